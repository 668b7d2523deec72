package com.bytedance.android.live.effect.beauty.data

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model of the live room's small beauty items. Its steps put on [eventFlow] the states of
 * the beauty effects and the results of its requests, which the beauty panels collect.
 */
class LiveSmallItemBeautyViewModel : ViewModel() {
    val eventFlow = MutableSharedFlow<Any>()
}
