/*
 * Reports the progress of one ad's channels with CHANNEL_UPDATE success and failure events. Once
 * the check returns, any listed channel that neither map lists under channelKey is logged as
 * invalid_channel. A failed check logs check_server_fail once per channel. Update success and
 * failure are logged only for a non-null channel name.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/**
 * Gecko更新广告资源的回调.
 * 异常情况下的错误上报（check接口失败和更新失败）、成功率上报
 */
class ChannelUpdateAdListener(
    val ad: AwemeRawAd,
    val channels: List<String>,
    val channelKey: String
) : GeckoChannelListener() {

    override fun onChannelCheckResult(
        channelMap: Map<String, List<Pair<String, Long>>>?,
        packageMap: Map<String, List<UpdatePackage>>?
    ) {
        for (channel in channels) {
            if (channelMap?.get(channelKey)?.any { it.first == channel } == true) {
                continue
            }
            // A channel is skipped if the check map or the package map lists it under channelKey.
            // Null maps or lists never match, so all channels are then reported.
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

    override fun onUpdateSuccess(fileSize: Long, channel: String?) {
        channel?.let {
            TopViewAdEventLogger.getAdLogger().logAd(AdLogTypes.CHANNEL_UPDATE_SUCCESS, ad) {
                putSafely<Any>(AdItemKeys.SPLASH_CREATIVE_TYPE, channel)
            }
        }
    }

    override fun onUpdateFail(channel: String?, throwable: Throwable?) {
        channel?.let {
            logChannelEvent(channel, "update_fail")
        }
    }

    /**
     * Every failure goes through here, with the same event type and the channel and code attached.
     */
    fun logChannelEvent(channel: String, failCode: String) {
        TopViewAdEventLogger.getAdLogger().logAd(AdLogTypes.CHANNEL_UPDATE_FAIL, ad) {
            putSafely<Any>(AdItemKeys.SPLASH_CREATIVE_TYPE, channel)
            putSafely<Any>(AdItemKeys.FAIL_CODE, failCode)
        }
    }
}
