/*
 * Adapts the alpha gift player to the BaseMarker3 contract: getType reports
 * EngineType5.ALPHA_PLAYER, bindView and updateLayout do nothing, and start and stop hand their
 * work to PoolManager.startup.
 */
package app.ui

import org.json.JSONObject
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26

class AlphaGiftRenderer(
    val host: VideoRenderItem,
    val decoderCallback: DecoderCallback,
    val state: AlphaGiftState
) : BaseMarker3 {
    var player: GiftPlayerView? = null

    override fun getType() = EngineType5.ALPHA_PLAYER

    override fun bindView(view: RenderView2?, listener: RenderConfig?) {
    }

    override fun updateLayout(layout: JSONObject) {
    }

    override fun start() {
        val target = host
        val view = target.renderTarget.renderView
        // start needs the host's render view; without one it reports code -18 to the host listener
        // and schedules nothing.
        if (view == null) {
            target.listener.onError(EngineType5.LYNX, PlayResult2(-18, "renderView is null", null))
        } else {
            PoolManager.startup(AwS420S0200000_26(this, view, 146))
        }
    }

    override fun stop() {
        PoolManager.startup(AwS553S0100000_26(this, 907))
    }
}
