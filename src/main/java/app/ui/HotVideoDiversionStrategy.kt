/*
 * Recognises mall extra info from one outside source with diversion type "2" and turns it into the
 * click's extra parameter map, using the group id as the identifying value. buildExtraParams does
 * not re-check the source, so it relies on matches having picked this strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

/**
 * 热门视频导流策略：首页热门视频来源的商品点击，mall_out_source = "homepage_hot_video"
 */
object HotVideoDiversionStrategy : DiversionStrategy {

    override fun matches(info: MallExtraInfo, enterMethod: String?): Boolean {
        // Both the source string and the diversion type must match; enterMethod is ignored.
        return info.mallOutSource == "homepage_hot_video" && info.getDiversionType() == "2"
    }

    override fun buildExtraParams(
        info: MallExtraInfo,
        enterMethod: String?,
        enterFrom: String?
    ): Map<String, String> {

        // A null group id or vtScores is passed as an empty string; the third argument is always
        // null.
        return DiversionUtils.defaultParams(
            DiversionUtils.getFrom(
                mallOutSource = info.mallOutSource,
                enterFrom = enterFrom
            ),
            info.groupId ?: "",
            null,
            DiversionUtils.buildExtra(info, null),
            info.vtScores ?: ""
        )
    }

}
