/*
 * Acts on a quota response: when generation is allowed, it builds entrance data with the
 * first-generation flag and starts the flow with the callback; otherwise it shows a toast, but
 * only if the param's context is an Activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.SocialAvatarQuotaResponse

suspend fun SocialAvatarServiceImpl.enterFlowResult(response: SocialAvatarQuotaResponse, impl: SocialAvatarServiceImpl, param: EnterSocialAvatarFlowParam, context: Context, status: AvatarStatus, function: () -> Unit) {
    TraceSection.beginSection("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1\$1")
    val isAllowed = response.isAllowed()
    // isAllowed can be null, and only an explicit true counts, so null is handled as a refusal.
    val isEnabler = isAllowed == true
    if (isEnabler) {
        // A null first-generation flag defaults to false.
        val isFirstGeneration = response.isFirstGeneration() ?: false
        val entranceData = impl.buildEntranceData(param, context, status, isFirstGeneration)
        impl.startSocialAvatarFlow(entranceData, function)
    } else {
        val activity = param.context
        if (activity is Activity) {
            // With the gate on, the message is formatted with the first-creation config; otherwise
            // a fixed string is used.
            val text = if (AvatarFirstCreationGate.isEnabled())
                activity.getString(R.string.m4z, TextFormatter.format(AvatarFirstCreationGate.avatarFirstCreationConfig()))
            else
                activity.getString(R.string.dno)

            val toast = ToastBuilder3(activity)
            toast.setText(text)
            toast.show()
        }
    }
    TraceSection.endSection("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1\$1")
}
