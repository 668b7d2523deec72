package com.ss.android.ugc.aweme.social.creation.mediapicker.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The social media picker's view model, as the build's callers use it: the story album's draft
 * entrance, with the number of drafts, the space that clearing them frees, and whether it shows.
 */
class SocialMediaPickerViewModel : ViewModel() {
    @JvmField
    val draftCount = MutableLiveData(0)

    @JvmField
    val draftFreeUpSpace = MutableLiveData(0L)

    @JvmField
    val draftEntranceVisible = MutableLiveData(false)
}
