/*
 * Holds the default banner frequency limits, 3 shows a day and a 7-day interval after 7 no-action
 * shows, and wraps that default in a lazy setting.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.banner.FeedBannerLemon8FreqParams

object FeedBannerParams {
    val DEFAULT = FeedBannerLemon8FreqParams(
        oneDayMaxCnt = 3,//一天最多3次
        circleInterval = 7,//至少隔7天再接下来看到
        oneCircleUnclickCnt = 7//1天内无点击跳转>=7次时间触发间隔曝光>= circle interval 天
    )
    val lazyParams = lazy(
        mode = "lemon8FeedBannerParams",
        defaultValue = { DEFAULT },
        isFileBacked = false,
        notifyServer = true
    )
}
