package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.api.brand.likeeffect.ILikeEffectService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS573S0100000_11

object LikeEffectTracker {
    @JvmField
    val serviceLazy = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(358))

    @JvmStatic
    fun getService(): ILikeEffectService? {
        return serviceLazy.getValue() as ILikeEffectService?
    }

    @JvmStatic
    fun logLikeEffectViewFail(
        aweme: Aweme?,
        enterFrom: String?,
    ) {
        val url = aweme?.let { AwemeAdUtils.getLikeEffectRawAd(it) }?.adStyleActionModel?.likeEffect?.effectImgUrl?.url
        val failReason = if (url.isNullOrEmpty()) "no_data" else "image_load_fail"
        if (aweme != null && aweme.isAd()) {
            getService()?.bindLikeEffect(aweme, failReason)
            return
        }
        ParamsBuilder().apply {
            putSanitized("author_id", aweme?.getAuthorUid())
            putSanitized("group_id", aweme?.aid)
            putSanitized("enter_from", enterFrom)
            putSanitized("fail_reason", failReason)
            putInt(2, "nova_like_effect_type")
            EventTracker43.trackEventAll("nova_like_effect_view_fail", params)
        }
    }

    @JvmStatic
    fun logLikeButtonEffectView(aweme: Aweme?, enterFrom: String?) {
        if (AwemeAdUtils.isBrandAd(aweme)) {
            getService()?.clearLikeEffect(aweme)
            return
        }
        EventTracker43.trackEventAll(
            "nova_like_button_effect_view",
            EventParams7().apply {
                putString("author_id", AwemeAdUtils.getAuthorId(aweme))
                putString("group_id", aweme?.aid)
                putString("enter_from", enterFrom)
                putInt(1, "nova_like_button_effect")
            }.params,
        )
    }

    @JvmStatic
    fun logLikeEffectView(aweme: Aweme?, enterFrom: String?) {
        if (aweme != null && aweme.isAd()) {
            getService()?.onLikeEffectShow(aweme)
            return
        }
        ParamsBuilder().apply {
            putSanitized("author_id", aweme?.getAuthorUid())
            putSanitized("group_id", aweme?.aid)
            putSanitized("enter_from", enterFrom)
            putInt(2, "nova_like_effect_type")
            EventTracker43.trackEventAll("nova_like_effect_view", params)
        }
    }

    @JvmStatic
    fun prepareEffect(
        context: Context?,
        aweme: Aweme?,
        callback: (Boolean) -> Unit,
    ) {
        if (getService()?.getLikeIcon(context, aweme) != null) {
            callback(true)
        } else {
            val wrapped = AwS573S0100000_11(callback, 461)
            val likeEffect = AwemeAdUtils.getLikeEffectIcon(aweme)
            val url = likeEffect?.url
            val uri = likeEffect?.uri
            if (context == null || url.isNullOrEmpty() || uri.isNullOrEmpty()) {
                return
            }
            getService()?.startLikeEffect(context, url, uri, LikeEffectCallback(wrapped))
        }
    }
}
