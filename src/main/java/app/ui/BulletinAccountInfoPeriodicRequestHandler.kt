/*
 * Sets up the periodic handler to poll account info for one newly created channel. It takes its
 * timing from the create-channel config and tags every report with the channel id and poll
 * settings.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestConfig
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse

class BulletinAccountInfoPeriodicRequestHandler(
    private val channelId: Long,
    override val callback: ((response: BulletinAccountInfoResponse) -> Unit),
) : AbstractBulletinPeriodicRequestHandler<BulletinAccountInfoResponse>() {
    private val dispatcher by lazy { FoldUtils1.getAwemeSettingFirstAsType(287) }
    override val handlerName: String = "BulletinAccountInfoPeriodicRequestHandler"
    /**
     * `config` is declared above `params`, so it is already set when that map reads its interval
     * and total time.
     */
    override val config: BulletinPeriodicRequestConfig = BulletinCreateChannelPeriodConfig.CONFIG

    /**
     * Built once at construction, so reports keep the values read then; a null interval or total
     * appears as the text "null".
     */
    override val params: MutableMap<String, String> =
        mutableMapOf(
            "trigger_type" to "create_channel",
            "poll_interval" to config.syncInterval.toString(),
            "poll_total_time" to config.syncTotalTime.toString(),
            "channel_id" to channelId.toString()
        )

    override val fetcher: (suspend () -> BulletinAccountInfoResponse?)? = AccountInfoRequestFunction(this)
}
