/*
 * When asked to delay, waits two seconds and then logs the text-check result; otherwise it only
 * opens and closes its trace section.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.logCheckTextForSwitch
import kotlinx.coroutines.delay

suspend fun mobCheckTextInfoCoroutine(delayed: Boolean, model: VideoPublishEditModel, nleModel: NLEModel, checkRet: String) {
    TraceSection.begin("VideoEditMobHelperKt@d050.mobCheckTextInfo\$1");

    if (delayed) {
        // If the coroutine is cancelled during this wait, delay throws and the log call is
        // skipped.
        delay(2000L)
        logCheckTextForSwitch(model, nleModel, checkRet);
    }

    TraceSection.end("VideoEditMobHelperKt@d050.mobCheckTextInfo\$1");

}
