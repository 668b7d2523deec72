/*
 * View state holding the header's item node list, which is a new empty ArrayList by default.
 */
package app.ui

import java.util.ArrayList

data class PdpHeaderState(
    val itemNodeList: List<ItemNode> = ArrayList()
) : ViewState
