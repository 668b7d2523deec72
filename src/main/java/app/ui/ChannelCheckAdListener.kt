/*
 * Reports, for each channel of one ad, how a resource check and update went, as CHANNEL_CHECK
 * success or failure events. After a check, each channel that is found in neither result map under
 * channelKey is logged as invalid_channel. A failed check logs check_server_fail for every
 * channel. The update callbacks log success or update_fail for the named channel.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/**
 * Gecko更新广告资源的回调
 * check接口失败、失败回调、成功回调 都上报
 */
class ChannelCheckAdListener(
    val ad: AwemeRawAd,
    val channels: List<String>,
    val channelKey: String
) : GeckoChannelListener() {

    override fun onChannelCheckResult(
        channelMap: Map<String, List<Pair<String, Long>>>?,
        packageMap: Map<String, List<UpdatePackage>>?
    ) {
        for (channel in channels) {
            // A channel counts as present if either map's list under channelKey holds it. A null
            // map or a missing key counts as absent, so channels [a, b] with only a listed give
            // one invalid_channel event, for b.
            if (channelMap?.get(channelKey)?.any { it.first == channel } == true) {
                continue
            }
            if (packageMap?.get(channelKey)?.any { it.channel == channel } == true) {
                continue
            }
            logChannelEvent(channel, "invalid_channel")
        }
    }

    override fun onCheckServerFail(throwable: Throwable?, params: Map<*, *>?) {
        for (c in channels) {
            logChannelEvent(c, "check_server_fail")
        }
    }

    /**
     * A null channel logs nothing.
     */
    override fun onUpdateSuccess(fileSize: Long, channel: String?) {
        channel?.let {
            TopViewAdEventLogger.getAdLogger().logAd(AdLogTypes.CHANNEL_CHECK_SUCCESS, ad) {
                putSafely<Any>(AdItemKeys.SPLASH_CREATIVE_TYPE, channel)
            }
        }
    }

    override fun onUpdateFail(channel: String?, throwable: Throwable?) {
        channel?.let {
            logChannelEvent(channel, "update_fail")
        }
    }

    fun logChannelEvent(channel: String, failCode: String) {
        TopViewAdEventLogger.getAdLogger().logAd(AdLogTypes.CHANNEL_CHECK_FAIL, ad) {
            putSafely<Any>(AdItemKeys.SPLASH_CREATIVE_TYPE, channel)
            putSafely<Any>(AdItemKeys.FAIL_CODE, failCode)
        }
    }
}
