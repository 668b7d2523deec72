/*
 * Shows the more-options sheet for one course video in the management list, anchored to the tapped
 * icon. onClick first reads the item's edit permission. That permission sets the edit entry's
 * color and decides whether tapping it re-edits the video or shows a tip. It then puts three
 * entries, edit, move to top and delete, into one section and shows the sheet. The sheet appears
 * only when the cell's context resolves to an activity, but the edit-video report at the end is
 * sent on every click.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.tiktok.lite.R

class CourseItemMoreAction(
    private val cell: CourseVideoListCell,
    private val item: MusicPeelVideoItem,
    private val anchorView: LiveIconView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val cell = cell
        val item = item
        val anchorView = anchorView

        // With no manage view model, editStatus stays null, which gives an empty tip and an edit
        // entry that is not editable.
        val editStatus = if (cell.manageVm != null) {
            PcsCourseManageVM.getEditStatus(item.aweme)
        } else {
            null
        }

        val isEditable = editStatus == EditPermission.CAN_EDIT

        // Only these three states get a tip; CAN_EDIT, null and any other state yield an empty
        // string.
        val tipsStr = when (editStatus) {
            EditPermission.BAD_AWE -> DisplayUtils3.getString(R.string.x_h)
            EditPermission.ADMIN_PROCESSING -> DisplayUtils3.getString(R.string.x_f)
            EditPermission.CONTENT_EDITTING -> DisplayUtils3.getString(R.string.x_g)
            else -> ""
        }

        val context = cell.context
        if (context != null) {
            val activity = context.findActivityOrNull()
            if (activity != null) {
                BottomSheetBuilder(context).apply {
                    this.cancelable = true
                    this.config.position = PopupPosition4.BOTTOM

                    val spanStr = SpannableString(DisplayUtils3.getString(R.string.x_e))
                    // The text color here and the icon tint below both pick esf when editable and
                    // esi otherwise, so the entry's text and icon always follow the same
                    // permission.
                    val colorAttr = if (isEditable) R.attr.esf else R.attr.esi
                    val color = ThemeAttributeResolver.resolveThemeColor(colorAttr, context)
                    val colorSpan = ForegroundColorSpan(color)
                    // A failing span only leaves the text uncolored
                    try {
                        spanStr.setSpan(colorSpan, 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }

                    val actionEdit = PublishEditAction(isEditable, activity, tipsStr, cell, item)
                    val editIconTint: () -> Int = {
                        ThemeAttributeResolver.resolveThemeColor(
                            if (isEditable) R.attr.esf else R.attr.esi,
                            context
                        )
                    }
                    val actionTop: () -> Unit = {
                        cell.manageVm?.toTop(item)
                        CourseEventReportUtil.reportVideoItemToTop(
                            CoursePageSourceUtil.transSourceToModel(cell.manageVm?.source),
                            item, "more_operation", "click"
                        )
                    }
                    val actionDelete: () -> Unit = {
                        DeleteVideoAction(cell, item).invoke()
                    }

                    val firstItem = MenuAction3(
                        text = spanStr,
                        action = actionEdit,
                        iconTint = editIconTint,
                        showRedDot = true
                    )

                    // The red dot on the move-to-top entry appears only when the cell has no
                    // border.
                    val secondItem = MenuAction3(
                        text = DisplayUtils3.getString(R.string.xaq),
                        action = actionTop,
                        icon = R.raw.icon_arrow_to_top_fill,
                        showRedDot = !cell.showBorder
                    )

                    val thirdItem = MenuAction3(
                        text = DisplayUtils3.getString(R.string.x_d),
                        action = actionDelete,
                        icon = R.raw.icon_trash_bin_fill,
                        iconHint = 1
                    )

                    val actions = arrayOf(firstItem, secondItem, thirdItem)
                    // All three entries go into a single section in the order edit, move to top,
                    // delete.
                    val menuAction = ListUtils9.toSection(actions)
                    addSection(listOf(menuAction))

                    this.config.anchorView = anchorView
                    this.config.showArrow = false

                    // The panel-shown report follows build().show(), so it is sent only when the
                    // sheet was actually shown.
                    build().show()
                    CourseEventReportUtil.reportVideoItemMoreOptionPanel(
                        cell.defaultSource,
                        "",
                        "show"
                    )
                }
            }
        }

        // This report runs outside the context checks, so it fires even when no sheet could be
        // shown.
        val vm = cell.manageVm
        CourseEventReportUtil.reportEditVideoItem(vm?.source, item, "more_operation", "click")
    }
}
