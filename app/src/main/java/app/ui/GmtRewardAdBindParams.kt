/*
 * Pairs a container ViewGroup with a slot name, and equality compares both.
 */
package app.ui

import android.view.ViewGroup

data class GmtRewardAdBindParams(@JvmField val container: ViewGroup, @JvmField val slotName: String)
