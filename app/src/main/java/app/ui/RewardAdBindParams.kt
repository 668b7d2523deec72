/*
 * Has the same shape as GmtRewardAdBindParams: a container ViewGroup plus a slot name.
 */
package app.ui

import android.view.ViewGroup

data class RewardAdBindParams(@JvmField val container: ViewGroup, @JvmField val slotName: String)
