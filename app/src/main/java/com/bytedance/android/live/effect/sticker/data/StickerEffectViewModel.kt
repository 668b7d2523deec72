package com.bytedance.android.live.effect.sticker.data

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model of the live room's stickers. Its steps put on [eventFlow] the states of the
 * sticker effects and the errors of its requests, which the sticker panels collect.
 */
class StickerEffectViewModel : ViewModel() {
    val eventFlow = MutableSharedFlow<Any>()
}
