package app.ui

import android.view.View
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.interaction.InteractionFeaturesDialog
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS579S0100000_17

class InteractionFeaturesClickListener2(@JvmField val dialog: InteractionFeaturesDialog) :
    ViewClickDebounceListener(0) {
    @Override
    override fun handleClick(v: View) {
        val broadcastService = ServiceManager.getService(IBroadcastService::class.java)
        val dataChannel = dialog.dataChannel
        val tracks = AFwS245S0000000_17.`get$arr$`(260)
        broadcastService.disableFunctionAccordingLevel(dataChannel, tracks, AwS579S0100000_17(dialog, this, 639), AFwS245S0000000_17.`get$arr$`(261), dialog.getString(R.string.nm3), true)
    }
}
