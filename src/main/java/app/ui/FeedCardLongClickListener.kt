package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.fallback.EcSearchFallbackCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS388S0200000_29

class FeedCardLongClickListener(
    val first: Any,
    val second: Any,
    val kind: Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        return when (kind) {
            0 -> openPersonalizedPanel(v)
            1 -> invokeDraftItemClick(v)
            2 -> bindLynxCard(v)
            3 -> bindCardFallback(v)
            4 -> fallbackLongClick(v)
            else -> false
        }
    }

    private fun openPersonalizedPanel(v: View?): Boolean {
        val card = first as FeedEcCardData
        val aweme = second as Aweme
        EcCardEventReporter.reportSearchCardStep(
            "open_personalized_panel",
            null,
            AwS388S0200000_29(card, aweme, 4),
        )
        val map = LinkedHashMap<String, String>()
        map["request_id"] = card.config?.searchCardInfo?.mallRequestId ?: ""
        map["sub_request_id"] = aweme.getRequestId() ?: ""
        PersonalizedConsentHelper.showConsent(
            null,
            ConsentType.TT_DSA_RECOMMENDATION_CONSENT,
            map,
            AFwS210S0000000_29.`get$arr$`(11),
            AFwS210S0000000_29.`get$arr$`(12),
            false,
        )
        return true
    }

    private fun invokeDraftItemClick(v: View?): Boolean {
        val adapter = first as DraftListAdapter2
        adapter.itemClickHandler((second as DraftItem3).item)
        return true
    }

    private fun bindLynxCard(v: View?): Boolean {
        val debugEnabled = DebugFlags14.enabled
        val container = first as ViewGroup
        val data = second as CardDataBinder
        CardTracker.bindCard(container, data, false, null, null, 28)
        return true
    }

    private fun bindCardFallback(v: View?): Boolean {
        val debugEnabled = DebugFlags14.enabled
        val container = first as ViewGroup
        val data = second as CardDataBinder
        CardTracker.bindCard(container, data, false, null, null, 28)
        return true
    }

    private fun fallbackLongClick(v: View?): Boolean {
        val card = first as EcSearchFallbackCardData
        val aweme = second as Aweme
        val map = LinkedHashMap<String, String>()
        map["request_id"] = card.cardConfig?.searchCardInfo?.mallRequestId ?: ""
        map["sub_request_id"] = aweme.getRequestId() ?: ""
        PersonalizedConsentHelper.showConsent(
            null,
            ConsentType.TT_DSA_RECOMMENDATION_CONSENT,
            map,
            AFwS210S0000000_29.`get$arr$`(459),
            AFwS210S0000000_29.`get$arr$`(460),
            false,
        )
        return true
    }
}
