/*
 * For tag 0, this LynxViewClient reports first-screen timing and render metrics of a
 * GamePartnershipGamePinCardWidget to PartnershipIntroLogBatcher. For tag 1, it sends a click
 * event with the owner's map as parameters when a tap arrives. Other tags, and callbacks a tag
 * does not handle, defer to the base class. onFirstScreen clears widget.firstLoad after reporting
 * it, so only the first render after firstLoad is set reports first_load as 1.
 */
package app.ui

import X._0yIe
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget
import com.zenlafen.tasm.LynxViewClient

class FloatingGameCardLynxClient(
    owner: Any,
    private val tag: Int,
) : LynxViewClient() {
    private val owner: Any = owner

    override fun onFirstScreen() {
        when (tag) {
            0 -> {
                Logger.debug("PartnershipAudience", "FloatingGameCard onFirstScreen")
                val widget = owner as GamePartnershipGamePinCardWidget
                // Time since the card was shown: with lastShowTime 1000 and a current time of
                // 1450, 450 is reported as first_screen.
                val currentTimeMillis = System.currentTimeMillis() - widget.lastShowTime
                Logger.debug(
                    "PartnershipAudience",
                    "FloatingGameCard on first screen : " + currentTimeMillis + " , firstLoad = " + widget.firstLoad,
                )
                PartnershipIntroLogBatcher.addPartnershipParam(
                    currentTimeMillis,
                    "first_screen",
                )
                // firstLoad is reported as 1 or 0 and then cleared, so later calls report 0 until
                // something sets it to true again.
                PartnershipIntroLogBatcher.addPartnershipParam(
                    (if (widget.firstLoad) 1 else 0).toLong(),
                    "first_load",
                )
                widget.firstLoad = false
            }
            else -> super.onFirstScreen()
        }
    }

    override fun onTimingSetup(timing: Map<String?, Any?>?) {
        when (tag) {
            // Any exception is swallowed; if one occurs after fcp is reported, lynx_fcp is not
            // sent.
            0 -> try {
                val metrics = timing?.get("metrics")
                val metricsMap = if (metrics is Map<*, *>) metrics else null
                // "as? Long" yields null for a value that is not a Long, such as an Int or a
                // Double, and null is reported as 0.
                val fcp = metricsMap?.get("fcp") as? Long

                // Extract lynx_fcp from timing["metrics"]["lynx_fcp"]
                val lynxMetrics = timing?.get("metrics")
                val lynxMetricsMap = if (lynxMetrics is Map<*, *>) lynxMetrics else null
                val lynxFcp = lynxMetricsMap?.get("lynx_fcp") as? Long
                Logger.debug(
                    "PartnershipAudience",
                    "FloatingGameCard onTimingSetup  fcp=" + fcp + "  lynxFcp=" + lynxFcp,
                )

                // Report fcp and lynx_fcp
                PartnershipIntroLogBatcher.addPartnershipParam(fcp ?: 0L, "fcp")
                PartnershipIntroLogBatcher.addPartnershipParam(lynxFcp ?: 0L, "lynx_fcp")
            } catch (throwable: Throwable) {
                // Errors while reporting timing are ignored
            }
            else -> super.onTimingSetup(timing)
        }
    }

    override fun LJIILL(event: _0yIe) {
        when (tag) {
            1 -> {
                // Only events whose event.LIZ.LIZIZ equals "tap" go on to build and send the
                // event.
                if (event.LIZ.LIZIZ != "tap") {
                    return
                }
                val shorttouchEntranceClickEvent = LiveEventFactory.createEvent(
                    "livesdk_shorttouch_entrance_click",
                )
                // The event is started, filled with all of owner's entries and then sent, in that
                // order.
                shorttouchEntranceClickEvent.startEvent()
                @Suppress("UNCHECKED_CAST")
                shorttouchEntranceClickEvent.putAllParams(owner as MutableMap<String, Any?>)
                shorttouchEntranceClickEvent.send()
            }
            else -> super.LJIILL(event)
        }
    }
}
