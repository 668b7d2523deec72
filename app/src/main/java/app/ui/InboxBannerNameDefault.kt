/*
 * Defines named inbox banner identities: each companion constant wraps one snake_case tag string
 * in an InboxBannerNameDefault. Because it is a data class, equality and hashing go by tag alone,
 * so a separately built InboxBannerNameDefault("dm_push") equals DM_PUSH. Callers that need a
 * plain string name read the tag field.
 */
package app.ui

/**
 * Inbox banner 的默认名称
 */
data class InboxBannerNameDefault(val tag: String) {
    companion object {

        /**
         * M2SignalReceiveCoroutine passes this tag as the bannerName of the InboxBannerItemData it
         * builds, so every banner shown from an M2 signal carries this name.
         */
        val REDIRECT_TO_M2_BANNER = InboxBannerNameDefault("redirect_to_m2_banner")

        val DM_AGE_GRADUATION_GUIDE = InboxBannerNameDefault("dm_age_graduation_guide")

        // 公告板引导
        val BULLETIN_BOARD_GUIDE = InboxBannerNameDefault("bulletin_board_guide")

        // 私信 AI 合照引导
        val DM_AI_GROUP_PHOTO_GUIDE = InboxBannerNameDefault("dm_ai_group_photo_guide")
        val STREAK_RECOMMEND_GUIDE_BANNER = InboxBannerNameDefault("streak_recommend_guide_banner")

        // 开启消息通知
        val DM_TURN_ON_NOTIFICATION_BAR_V2 = InboxBannerNameDefault("dm_turn_on_notification_bar_v2")

        // 私信推送
        val DM_PUSH = InboxBannerNameDefault("dm_push")

        // 频道授权引导
        val UG_CHANNEL_AUTH_GUIDE = InboxBannerNameDefault("ug_channel_auth_guide")

        // 直播迁移引导
        val LIVE_MIGRATE_GUIDE = InboxBannerNameDefault("live_migrate_guide")

        // 电商迁移引导
        val SHOP_MIGRATE_GUIDE = InboxBannerNameDefault("shop_migrate_guide")


        val AI_LIVE_PHOTO_GUIDE = InboxBannerNameDefault("ai_live_photo_guide")

        // 推荐创建群聊引导
        val RECOMMEND_CREATE_GROUP_GUIDE = InboxBannerNameDefault("recommend_create_group_guide")

        // 同步未读数引导
        val SYNC_UNREAD_COUNT_GUIDE = InboxBannerNameDefault("sync_unread_count_guide")

        // 消息tab父banner
        val PARENT_INBOX_BANNER = InboxBannerNameDefault("parent_inbox_banner")

        // 自动归档会话引导
        val DM_AUTO_ARCHIVE_GUIDE = InboxBannerNameDefault("dm_auto_archive_guide")

        // 粉丝合并引导
        val FOLLOWER_MERGE_GUIDE = InboxBannerNameDefault("follower_merge_guide")

        // 消息请求提示
        val MESSAGE_REQUEST_PROMPT = InboxBannerNameDefault("message_request_prompt")
    }
}
