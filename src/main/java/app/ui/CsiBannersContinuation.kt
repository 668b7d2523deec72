/*
 * Writes the given banner data, even when null, into the profile view model's csiData state.
 */
package app.ui

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileViewModel

private suspend fun CsiBannersContinuation(
    model: ProfileViewModel,
    csiData: SearchCSIBannerItemModel?
) {
    model.setState{ this.copy(csiData = csiData) }
}
