/*
 * Routes a MixStudio share intent to one of two edit screens, then reports three track fields from
 * the parser's model and finally hands control back to the parser. The config flag is read once
 * per call to pick the route, and onLaunched is only queued through MainHandlerUtils.post after
 * reporting, never called directly inside launch.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage

/**
 * MixStudio 分享跳转编辑页的入口。
 *
 * 分支：
 *  - isStoryNewEditPageEnabled == true  → 直接打开新版编辑页；
 *  - isStoryNewEditPageEnabled == false → 先预加载编辑页布局，再打开视频编辑页。
 * 之后上报 shoot_way / enter_from / enter_method，并通过 MainHandlerUtils 投递后续处理。
 */
object MixStudioShareLauncher {

    fun launch(context: Context, intent: Intent, parser: MixStudioShareParser) {
        val newEdit = StoryEditPageConfig.isStoryNewEditPageEnabled()

        if (newEdit) {
            StoryEditRouter.getInstance().openEditPage(context, intent, true)
        } else {
            // 读取 extras 可能抛异常，失败时按 null 处理
            pluggableSpi(ILayoutPreloadServiceForEditPage::class.java)?.preloadLayoutFiles(
                context,
                try {
                    // Extras are read separately for the preload and for the edit screen, each
                    // under its own guard, so one failed read does not stop the other call.
                    intent.extras
                } catch (e: Exception) {
                    null
                }
            )
            SceneRouter.openVideoEditForResult(
                context,
                try {
                    intent.extras
                } catch (e: Exception) {
                    null
                }
            )
        }

        val params = EventParamsBuilder()
        // Every step is null-safe, so a model without basic or track passes null for all three
        // keys to appendParam instead of throwing.
        params.appendParam("shoot_way", parser.model.basic?.track?.shootWay)
        params.appendParam("enter_from", parser.model.basic?.track?.enterFrom)
        params.appendParam("enter_method", parser.model.basic?.track?.enterMethod)
        pluggableSpi(IRecordMobService::class.java)?.reportShootParams(params.params)

        MainHandlerUtils.post { parser.onLaunched() }
    }
}
