/*
 * Connects ad-card load callbacks to the answer-text assem. When a load finishes, it stamps a
 * render start time and asks the assem to render the card into the held layout. When the card is
 * shown, it logs a chat ad event with the time elapsed since the assem's load start. The page and
 * load-progress callbacks do nothing.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text.CommerceAgentAnswerTextAssem

class CardAdEventListener(
    val answerTextAssem: CommerceAgentAnswerTextAssem,
    val layout: FrameLayout,
    val renderContext: LynxRenderContext,
    val accessKey: String,
    val channel: String,
    val schema: String
) : AdTrackListener {

    override fun onAdLoaded(result: GeckoResult) {
        val receiveEndTime = System.currentTimeMillis()

        // Stamped just before the render call, so it marks the moment rendering begins.
        answerTextAssem.renderStartTime = System.currentTimeMillis()
        answerTextAssem.renderAdCard(layout, renderContext, accessKey, channel, schema)
    }

    override fun onAdShown(result: GeckoResult) {
        // Only an explicit true counts: a missing message or a null flag is logged as 0.
        val isUserMessage = MessageExtractor2.messageOf(answerTextAssem.cardData)?.isUserMessage == true
        val awemeNative = CurrentAwemeHolder3.currentAweme
        var creativeId: String? = null
        var logExtra: String? = null
        // Creative id and log extra stay null when there is no current aweme or it has no raw ad;
        // the event is still logged.
        if (awemeNative != null) {
            val rawAd = awemeNative.awemeRawAd
            if (rawAd != null) {
                creativeId = rawAd.creativeIdStr
                logExtra = rawAd.logExtra
            }
        }
        // The duration is now minus loadStartTime; for example, a load start at 1000 and now at
        // 1450 log 450.
        AdChatLogger.logAdChatEvent(
            if (isUserMessage) 1 else 0,
            creativeId,
            logExtra,
            accessKey,
            channel,
            System.currentTimeMillis() - answerTextAssem.loadStartTime,
            0,
            "1",
            "new"
        )
    }
    override fun onLoadStart(url: String) {

    }

    override fun onLoadSuccess(url: String) {

    }

    override fun onLoadFailed(url: String) {
    }

    override fun onPageStart(url: String) {

    }

    override fun onPageFinish(url: String) {

    }
}
