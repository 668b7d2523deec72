/*
 * Carries settings for the social avatar floating notice; the entrance experiment picks its title
 * text resource whenever one is built.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class SocialAvatarProfileFloatingNoticeConfig(
    val isFromOthersPage: Boolean = false,
    val enterFrom: String = "personal_homepage",
    val textRes: Int = if (SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
        R.string.ijg
    } else {
        R.string.dnn
    }
)
