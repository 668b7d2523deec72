/*
 * Handles the attachment of a rendered Spark page for an answer text card: it places the page's
 * view in the card container, caches it for reuse, and logs load timing.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text.CommerceAgentAnswerTextAssem

class AnswerTextClickHandler(
    val assem: CommerceAgentAnswerTextAssem,
    val container: FrameLayout,
    val sourceTag: String,
    val logTag: String,
    val extraTag: String
) : SparkPageCallback {
    override fun onPageEvent(bridgeName: String, event: String) = Unit

    override fun onPageAttached(container: ContainerModel) {
        // If the view is not a SparkView, a null view is passed to attachView and nothing is
        // cached.
        val sparkView = container.realView as? SparkView
        CommerceAgentAnswerTextAssem.attachView(this.container, sparkView?.kitView?.view)
        sparkView?.let {
            assem.kitViewCache[sourceTag] = LynxViewReuseData(it, extraTag)
        }

        val isLiveAd = MessageExtractor2.messageOf(assem.cardData)?.isLiveAd == true
        val awemeRawAd: CommonAdData? = CurrentAwemeHolder3.currentAweme?.awemeRawAd
        // Durations come from the assem timestamps: with loadStartTime 1000, pageCreatedTime 1300
        // and now 1500, durationMillis is 300 and reusePageDurationMillis is 200. sourceTag is
        // sent as errorCode.
        AdChatLogger.logAdChatEvent(
            isLiveAd = isLiveAd,
            creativeId = awemeRawAd?.creativeIdStr,
            logExtra = awemeRawAd?.logExtra,
            eventName = logTag,
            errorCode = sourceTag,
            durationMillis = assem.pageCreatedTime - assem.loadStartTime,
            reusePageDurationMillis = System.currentTimeMillis() - assem.pageCreatedTime,
            status = "0",
            type = "new"
        )
    }
}
