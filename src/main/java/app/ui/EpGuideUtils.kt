/*
 * Decides whether the editor guide may appear for a media item and sends the edit page show event.
 * shouldShowGuide runs an optional follower gate, caching a pass flag per user and threshold in
 * preferences, then defers to isGuideEnabled, which checks only the experiment, the index and the
 * selection.
 */
package app.ui

object EpGuideUtils {
    /**
     * EP引导入口
     * @param index 素材索引
     * @param hasVideo 是否已被选择
     * @return 是否展示EP引导操作指引
     */
    @JvmStatic
    fun shouldShowGuide(index: Int, hasVideo: Boolean): Boolean {

        // 为 true 时不校验粉丝数门槛
        val fansAttachEntry = EditorProFans.value

        // When EditorProFans.value is true the whole follower gate is skipped and only
        // isGuideEnabled decides.
        if (!fansAttachEntry) {
            // 未配置门槛，则不触发入口
            if (SettingsManager2.getPrimaryProvider().getIntValue(
                    31744,
                    0,
                    "add_ep_more_than_custom_fans",
                    true
                ) <= 0
            ) return false
            val accountService = ServiceLocator
                .locator()
                .accountService
            // 未登录时不触发入口
            if (!accountService.isLogin) return false
            // The pass flag key holds both the user ID and the threshold, e.g. user 42 with
            // threshold 1000 uses 42_HAS_REACHED_1000_FANS, so a new threshold needs a new pass.
            val currentUserID = accountService.currentUserID
            //可配置的粉丝数门槛
            val fansLimit = SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "add_ep_more_than_custom_fans",
                true
            )
            // 是否已达标
            val reachLimit = EditorProPrefs.prefs.getBoolean(
                "${currentUserID}_HAS_REACHED_${fansLimit}_FANS",
                false
            )
            // 尚未记录达标时按当前粉丝数判断
            if (!reachLimit) {
                val currentUser = accountService.currentUser
                if (currentUser != null) {
                    // 粉丝数不小于门槛则记录达标标记，反之不触发入口
                    if (currentUser.followerCount >= fansLimit) {
                        // Once stored, later calls skip the follower count, so a user who later
                        // drops below the threshold still passes.
                        EditorProPrefs.prefs.putBoolean(
                            "${currentUserID}_HAS_REACHED_${fansLimit}_FANS",
                            true
                        )
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }
        }

        return isGuideEnabled(index, hasVideo)
    }

    /*
     * EP引导是否开启
     * @param index 素材索引
     * @param hasVideo 是否已被选择
     * @return 是否满足引导条件
     */
    @JvmStatic
    fun isGuideEnabled(index: Int, hasVideo: Boolean): Boolean {
        // Example: index 0 with hasVideo false passes while the experiment is on; any other index
        // or an already chosen item fails.
        return EditorProExperiment.isEnabled() && index == 0 && !hasVideo
    }

    /*
     * 是否为 filter_anchor 场景
     * @param filter 场景标识
     * @param hasSelectCount 是否存在选中资源
     */
    @JvmStatic
    fun isFilterAnchor(
        filter: String?,
        hasSelectCount: Boolean,
    ): Boolean {
        // hasSelectCount alone suffices; otherwise only the exact value filter_anchor, never null,
        // gives true.
        return hasSelectCount || filter == "filter_anchor"
    }

    /*
     * edit页埋点
     */
    @JvmStatic
    fun reportShowEdit(
        enterFrom: String,
        shootWay: String?,
        creationId: String?,
    ) {
        val builder = EventMapBuilder()
        builder.appendParam("creation_id", creationId)
        builder.appendParam("shoot_way", shootWay)
        builder.appendParam("content_source", "upload")
        builder.appendParam("enter_from", enterFrom)
        // content_source and is_editor_pro are fixed, so only the three arguments vary between
        // calls.
        builder.appendIntParam(1, "is_editor_pro")
        ReportUtils.reportEvent("show_edit", builder.params)
    }
}
