/*
 * Decides whether to show a tooltip for a music item. shouldShow checks a stored guard, the
 * skipCheck callback and whether a DSP request can be built, and keeps that request in
 * tooltipResult. postShow runs the show action 300 ms later on the anchor's view, and does nothing
 * once the weakly held view or context is gone.
 */
package app.ui

import android.content.Context
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

class MusicDetailTooltip(
    anchor: MusicDetailTtToDspTooltip,
    context: WeakReference<Context>,
    val sourceType: AddToDspCallback,
    val music: Music,
    val skipCheck: Function0<Boolean>,
    val platformProvider: Function0<DspPlatform>
) : TooltipBase(anchor, context) {

    override val anchor: MusicDetailTtToDspTooltip = anchor

    override val contextRef: WeakReference<Context> = context

    val guard = MusicSpStore()

    var tooltipResult: DspOperationResult? = null

    override fun reportCheck(){
        EventLogger13.trackEventAll("tooltip_protection_check", buildTrackParams("4010").params)
    }

    override fun postShow(function0: Function0<Unit>) {
        anchor.viewRef?.get()?.let { view ->
            contextRef.get()?.let { ctx ->
                HandlerHook.viewPostDelay(view, Runnable { function0.invoke() }, 300L)
            }
        }
    }

    override fun shouldShow(): Boolean {
        if (guard.isGuardActive()) return false
        if (skipCheck.invoke() == true) return false

        // Built fresh on each check; a null request both blocks the tooltip and replaces any
        // earlier result.
        tooltipResult = AddToDspServiceProxy.instance.buildDspRequest(AddToDspCallback.MUSIC_DETAIL, sourceType, platformProvider.invoke(), music)
        return tooltipResult != null
    }
}
