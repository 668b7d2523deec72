/*
 * Declares an immutable configuration item that holds a set of adjust targets.
 */
package app.ui

import java.util.EnumSet

data class Config(val elements: EnumSet<AdjustTarget>) : Item
