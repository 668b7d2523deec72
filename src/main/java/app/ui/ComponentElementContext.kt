/*
 * Carries the optional change ability that attach passes to the element holder.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.api.ComponentElementChangeAbility

data class ComponentElementContext(
    val changeAbility: ComponentElementChangeAbility?
)
