package app.ui

import android.text.format.DateUtils
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS175S0000000_1

object LiveActionBarStore {
    val lazyKeva = LazyFactory2.lazyOf(AFwS175S0000000_1.`get$arr$`(239))

    /**
     * 保存点击行为
     */
    fun saveActionBarClickTime() {
        val keva = getKeva()
        val userId = ServiceLocator15.instance.getAccountService2().curUserId ?: ""
        val timeMillis = System.currentTimeMillis()
        keva.storeLong(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("action_bar_live_button_click_time").append(userId)
            ),
            timeMillis
        )
    }

    /**
     * 记录一次点击次数
     */
    fun incrementActionBarClickCount() {
        val keva = getKeva()
        val userId = ServiceLocator15.instance.getAccountService2().curUserId ?: ""
        val count = getActionBarClickCount() + 1
        keva.storeInt(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("action_bar_live_button_click_count").append(userId)
            ),
            count
        )
    }

    /**
     * 返回开播弹窗的展示次数
     */
    fun getOpenDialogShowTimes() =
        getKeva().getInt(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("open_live_dialog_show_times")
                    .append(ServiceLocator15.instance.getAccountService2().curUserId ?: "")
            ),
            0
        )

    /**
     * 返回点击次数
     */
    fun getActionBarClickCount() =
        getKeva().getInt(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("action_bar_live_button_click_count")
                    .append(ServiceLocator15.instance.getAccountService2().curUserId ?: "")
            ),
            0
        )

    /**
     * 记录直播入口的展示次数，每天最多记录一次
     */
    fun recordActionBarShow() {
        val keva = getKeva()
        val userId = ServiceLocator15.instance.getAccountService2().curUserId ?: ""
        val timeMillis = System.currentTimeMillis()
        val preShowTime = keva.getLong(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("action_bar_live_button_last_show_time").append(userId)
            ),
            0L
        )
        if ((timeMillis - preShowTime) > DateUtils.DAY_IN_MILLIS) {
            keva.storeLong(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("action_bar_live_button_last_show_time").append(userId)
                ),
                timeMillis
            )
            keva.storeInt(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("action_bar_live_button_show_times").append(userId)
                ),
                getActionBarShowTimes() + 1
            )
        }
    }

    /**
     * 返回直播入口的展示次数
     */
    fun getActionBarShowTimes() =
        getKeva().getInt(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("action_bar_live_button_show_times")
                    .append(ServiceLocator15.instance.getAccountService2().curUserId ?: "")
            ),
            0
        )

    /**
     * 设置入口是否是固定的
     */
    fun setFixActionBarPosition(fix: Boolean) {
        val keva = getKeva()
        val userId = ServiceLocator15.instance.getAccountService2().curUserId ?: ""
        keva.storeBoolean(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("fix_action_bar_live_button_position").append(userId)
            ),
            fix
        )
    }

    fun getKeva(): Keva = lazyKeva.value
}
