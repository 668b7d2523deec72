/*
 * Shows a bottom sheet about the category icon once its theme-matched background image is
 * confirmed available. The dark or light background URL is checked on a background dispatcher. It
 * is then paired with the effect icon path in a CoverData2 that is bound to a CategoryCardView.
 * The sheet opens only when the assem's host activity is found. It is sized to 461dp and shown
 * through that activity's fragment manager.
 */
package app.ui

import android.content.Context

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.EffectImgCreator.Output
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem

import kotlinx.coroutines.withContext

suspend fun showIconTipSheet(
    context: Context,
    assem: EffectPublishCategoryIconAssem,
    fetchData: Output,
    cancelListener: EffectIconCancelListener
) {
    val coverUrl = if (ThemeModes.isDarkMode(context))
        "https://static.example/icon_tip/guide_submit_back_dark.png"
    else
        "https://static.example/icon_tip/guide_submit_back_light.png"
    val available = withContext(DispatcherHolder.background) {
        CategoryIconConfig.fetchCategoryIconBackground(coverUrl)
    }
    // When the background check fails, nothing is shown and the caller's cancel listener is never
    // attached.
    if (!available) return
    val coverData = CoverData2(fetchData.effectIconPath, coverUrl)
    val c = AssemHosts.findHostActivity(assem)
    if (c != null) {
        val builder = SheetBuilder(false, 0)
        builder.setCollapse(1)
        val sheet: TuxSheet = builder.sheet
        sheet.fullHeight = true
        sheet.useAltLayout = false
        val cardView = CategoryCardView(c)
        cardView.bind(coverData)
        builder.sheet.content = cardView
        val sheetHeight = Rounding.toInt(Dimens.dpToPx(461))
        val shownSheet: TuxSheet = builder.sheet
        shownSheet.height = sheetHeight
        shownSheet.cancelListener = IconTipSheetListener(assem, cancelListener, fetchData)
        shownSheet.show(c.supportFragmentManager, "EffectPublishCategoryIconAssem")
    }
}
