package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

/**
 * Immutable UI state of the media picker.
 */
internal data class SocialMediaPickerState(
    val selectedBucket: MediaBucket,
    val fullscreenPreviewMedia: SocMediaResource?,
)
