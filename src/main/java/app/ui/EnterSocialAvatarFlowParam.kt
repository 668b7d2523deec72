/*
 * Carries the inputs for starting the social avatar flow as one immutable value. Only context and
 * enterMethod must be given; the rest have defaults, such as source 3 and
 * DefaultLandingGenerationPage.
 */
package app.ui

import android.content.Context
import android.content.Intent

data class EnterSocialAvatarFlowParam(
    val context: Context,
    val enterMethod: String,
    val enterFrom: String = "",
    val exitRoute: String? = null,
    val exitIntent: Intent? = null,
    val exitBroadcastIntent: Intent? = null,
    val source: Int = 3,
    val enableRouteToFailurePageInFailureStatus: Boolean = true,
    val ignoreSocialAvatarQuota: Boolean = false,
    val generationScene: EntranceSource = EntranceSource.UNKNOWN,
    val preventGenerationPage: Boolean = false,
    val landingGenerationPage: LandingGenerationPage = DefaultLandingGenerationPage
)
