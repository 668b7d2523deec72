/*
 * Declares what a host must supply to the cameo feature: event logging and reporting,
 * activity-result handling, cameo requests and creation, support checks, social text and invite
 * sending.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher

interface AITheaterCameoHost {

    fun logEvent(eventName: String, params: Map<String, String>)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, fragment: Fragment)

    fun reportCameoEvent(count: Int?, eventName: String, sceneName: String, enterFrom: String)

    /**
     * onSuccess and onFinish are untyped Function values, so callers and implementers must agree
     * on their parameters outside this signature.
     */
    fun requestCameos(
        requestId: String,
        items: List<*>,
        onSuccess: Function<*>,
        onFinish: Function<*>,
        extras: Map<*, *>
    ): CameoRequestHandle

    fun openCameoCreation(
        context: Context,
        enterParams: IAITheaterCreationLauncher.EnterParams,
        displayInfo: AIGCCameoDisplayInfo,
        onFinish: () -> Unit
    )

    fun isCameoSupported(id: String): Boolean

    fun getSocialText(socialModel: AIGCSocialModel): String

    /**
     * The LifecycleCoroutineScope parameter lets the implementation tie invite work to the
     * caller's lifecycle.
     */
    fun sendCameoInvite(
        scope: LifecycleCoroutineScope,
        context: Context,
        cameoId: String,
        enterFrom: String,
        withMention: Boolean,
        inputText: String,
        userIds: List<String>
    )
}
