/*
 * Decides whether a carousel product can show the bot: it needs hintsConfig and aiBotEnable true,
 * and a null product yields false.
 */
@file:JvmName("CarouselBotChecker")

package app.ui

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct

/**
 *
 * Desc: 带货carousel智能小助手检查逻辑
 *
 */

// 当前商品是否能开启智能小助手
fun PhotoCarouselProductStruct?.isBotEnabled(): Boolean {
    return this?.hintsConfig != null && this.botConfig?.aiBotEnable == true
}
