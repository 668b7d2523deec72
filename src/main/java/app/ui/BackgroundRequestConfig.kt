/*
 * Holds background request filter strategies: a fixed strategy listing request paths, a default
 * strategy, and a strategy read from settings that falls back to the default when the setting is
 * missing.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.net.experiment.BackgroundRequestFilterStrategy
import com.ss.android.ugc.aweme.net.experiment.Strategy

object BackgroundRequestConfig {
  /**
   * The path array is converted to a list before construction; paths added here change only
   * allowlistStrategy, which lazyFilter never reads.
   */
  val allowlistStrategy: BackgroundRequestFilterStrategy =
    BackgroundRequestFilterStrategy(
      true,
      setOf(
        Strategy(
          true,
          1,
          emptySet(),
          arrayOf(
            "/service/2/app_log",
            "/aweme/v2/feed",
            "/aweme/v1/upload/authkey/",
            "/top/v1/",
            "/upload/v1/",
            "/aweme/v1/create/aweme/",
            "/upay/i18n/parameter/get_unified_bin_detail",
            "/webcast/room/ping/anchor/",
            "/webcast/room/check_room_id/",
            "/webcast/room/check_alive/",
            "/webcast/guide/trigger",
            "/webcast/im/fetch/",
            "/webcast/room/im_registry/",
            "/webcast/room/live_room_id/",
            "/webcast/room/collect_unread/",
            "/webcast/feed/v2/",
            "/cloudpush/callback/client_pre_receive/",
            "/v1/message/get",
            "/v2/message/get_by_user_init",
            "/v2/conversation/get_info_list",
          ).toList()
        )
      )
    )
  /**
   * Shared default instance, passed as the fallback to getValue in lazyFilter.
   */
  val defaultFilterStrategy = BackgroundRequestFilterStrategy()
  /**
   * Reads the filter strategy stored under the BackgroundRequestFilterNewExp key and maps it onto
   * BackgroundRequestFilterStrategy.
   */
  val lazyFilter: LazyValue<BackgroundRequestFilterStrategy> = createLazy {
    SettingsManager.instance()
      .getValue(BackgroundRequestFilterNewExp.getKey(),
        BackgroundRequestFilterStrategy::class.java, defaultFilterStrategy)
  }
}
