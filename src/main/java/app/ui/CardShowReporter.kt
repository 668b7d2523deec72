/*
 * Reports show events for a pre-register card's call-to-action button when it is run as a
 * Runnable. run wraps reportCardShow between TraceLogger begin and end calls. reportCardShow reads
 * the game info and the registration flag from the host's shared data map. It logs one
 * "livesdk_gamepad_btn_show" event for the register button, and for registered users a second one
 * for the pre-install button.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard
import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import java.util.concurrent.ConcurrentHashMap

class CardShowReporter(val card: GamePreRegisterCard) : Runnable {
    override fun run() {
        TraceLogger.begin("GamePreRegisterCard@ea5b.reportCardShowOnce\$1\$onPreDraw\$1")
        try {
            reportCardShow()
        } catch (th: Throwable) {
            // Throwables that the filter ignores are swallowed, so the trace still reaches its end
            // call; any other throwable is rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th
            }
        }
        TraceLogger.end("GamePreRegisterCard@ea5b.reportCardShowOnce\$1\$onPreDraw\$1")
    }

    fun reportCardShow() {
        val host = this.card.host
        val shareHandle = if (host != null) MixDataHelper.getShareHandle(host) else null
        // The shared data is used only when it is a ConcurrentHashMap; a null host, a missing
        // handle or any other type leaves gameInfo null.
        val map = shareHandle?.let { h -> h.host?.let { it.getAdapter().getData(h.key) } } as? ConcurrentHashMap<*, *>
        val gameInfo = map?.get("game_info") as? GameStationGameInfo
        val shareHandle2 = if (host != null) MixDataHelper.getShareHandle(host) else null
        val map2 = shareHandle2?.let { h -> h.host?.let { it.getAdapter().getData(h.key) } } as? ConcurrentHashMap<*, *>
        val map3 = map2?.get("is_registered_user")
        val tmpIsRegistered = map3 as? Boolean
        // A missing or non-Boolean "is_registered_user" value counts as not registered.
        val isRegistered = tmpIsRegistered == true
        val btnName = if (isRegistered) "registered" else "pre_register"
        val cta = gameInfo?.gameCtaInfo
        // The button is grey only when CTA info exists and its close reason is non-zero; for
        // example, reason 3 sends is_grey "1" and grey_reason 3.
        val isGray = cta != null && cta.gameCtaCloseReason != 0
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_btn_show")
        config0.putAllParams(
            ViewJsonUtils.toStringMap(
                MixDataHelper.getBaseData(if (host != null) MixDataHelper.getMixHandle(host) else null)
            )
        )
        config0.putValue(btnName, "btn_name")
        config0.putValue(if (isGray) "1" else "0", "is_grey")
        if (isGray) {
            val reason: Any = cta?.gameCtaCloseReason ?: ""
            config0.putValue(reason, "grey_reason")
        }
        config0.eventLogger()
        // This return only suppresses the second event, because the register button event has
        // already been logged by this point.
        if (cta != null) {
            if (cta.jumpLinkType == 0) {
                return
            }
        }
        // Registered users also get a "pre_install" show event that carries the same grey fields
        // as the first event.
        if (isRegistered) {
            val config1 = LiveEventFactory.createEvent("livesdk_gamepad_btn_show")
            config1.putAllParams(
                ViewJsonUtils.toStringMap(
                    MixDataHelper.getBaseData(if (host != null) MixDataHelper.getMixHandle(host) else null)
                )
            )
            config1.putValue("pre_install", "btn_name")
            config1.putValue(if (isGray) "1" else "0", "is_grey")
            if (isGray) {
                val reason: Any = cta?.gameCtaCloseReason ?: ""
                config1.putValue(reason, "grey_reason")
            }
            config1.eventLogger()
        }
    }
}
