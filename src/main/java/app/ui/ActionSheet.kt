/*
 * Immutable description of one action sheet: its card list, optional header, background and
 * height, tracking parameters, and dismissal and overlay flags.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.NavBarDO

data class ActionSheet(
    val id: String,
    val trackingParams: Map<String, Any?>?,
    val cardList: List<CardDO>,
    val background: BackgroundDO?,
    val header: NavBarDO?,
    val height: String?,
    val dismissible: Boolean,
    val hasOverlay: Boolean
)
