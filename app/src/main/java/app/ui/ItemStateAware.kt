/*
 * Lets a list item receive a state listener, or null on detach.
 */
package app.ui

import kotlin.jvm.internal.AwS530S0100000_3

interface ItemStateAware {
    fun setStateListener(controller: AwS530S0100000_3?)
}
