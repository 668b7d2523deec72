/*
 * Copies non-null guide data into the profile view model's guideCreateData state.
 */
package app.ui

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileViewModel

private suspend fun GuideCreateEffectContinuation(
    model: ProfileViewModel,
    guideData: GuideCreateVideoWithEffectModel?
) {
    // Null input leaves the existing guideCreateData unchanged.
    if (guideData != null) {
        model.setState{ copy(guideCreateData = guideData) }
    }
}
