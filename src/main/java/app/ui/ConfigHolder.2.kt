/*
 * Pairs a set of adjust targets with a toggle callback and a mutable target-to-card map.
 */
package app.ui

import java.util.EnumSet

class ConfigHolder(val elements: EnumSet<AdjustTarget>, val onToggle: (Boolean) -> Unit)
{
    val cards = mutableMapOf<AdjustTarget, SearchCardBase>()
}
