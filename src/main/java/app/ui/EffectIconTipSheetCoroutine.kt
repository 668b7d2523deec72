/*
 * Shows a full-screen guide sheet for the edited effect icon. It picks a theme-matched background,
 * fetches it on the IO dispatcher, and only after a successful fetch builds a card pairing the
 * user's icon with that background and shows it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.EffectImgCreator.Output
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem
import kotlinx.coroutines.withContext

/**
 * 展示图标编辑指导弹窗的协程入口实现。
 *
 * 协程内先请求背景图资源，若拿不到背景图直接中断；拿到资源后构建弹窗内容与参数并展示弹窗。
 */
private suspend fun EffectEditIconV2Assem.showIconTipSheetInternal(
    context: Context,
    output: Output,
    effectIconType: EffectIconType,
) {
    // Dark and light themes use different backgrounds, and the same URL is later given to the
    // card, so it matches the image that was fetched.
    val backgroundUrl = if (ThemeUtils.isDark(context)) {
        "https://cdn.example/obj/aulpsj_lth_rvarpa/ljhwZthlaukjlkulzlp/images/ame_publish_icon_tip/guide_submit_back_dark.png"
    } else {
        "https://cdn.example/obj/aulpsj_lth_rvarpa/ljhwZthlaukjlkulzlp/images/ame_publish_icon_tip/guide_submit_back_light.png"
    }
    val fetchSuccess = withContext(CoroutineDispatchers.io) {
        val success = EffectEditIconCoroutineHelper.fetchForBackgroundImage(backgroundUrl)
            .takeIf { it }
            ?: return@withContext false
        success
    }
    if (!fetchSuccess) {
        return
    }

    val effectImageInfo = EffectImageInfo(
        userImageUrl = output.effectIconPath,
        effectImageUrl = backgroundUrl,
    )
    // With no activity found, no sheet is shown even though the image was already fetched.
    val activity = findActivity()
    if (activity != null) {
        val builder = SheetConfig(false, 0)
        builder.setStyle(1)
        val sheet = builder.sheet
        sheet.fullScreen = true
        sheet.useAltSheetLayout = false
        val view = CategoryCardView(activity).apply {
            bind(effectImageInfo)
        }
        sheet.contentView = view
        // The height is fixed at 461 dp, converted to pixels.
        sheet.fixHeightPx = px(DimensionUtils.dpToPx(461))
        // Cancelling hands this assem, the icon type and the output back to the helper.
        sheet.cancelListener = CoroutineFunction {
            EffectEditIconCoroutineHelper.onIconTipSheetCancel(this@showIconTipSheetInternal, effectIconType, output)
        }
        sheet.show(activity.supportFragmentManager, "EffectEditIconV2Assem")
    }
}
