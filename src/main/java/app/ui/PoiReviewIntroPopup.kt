/*
 * Shows an introduction bottom sheet for the reviews navigation assem as a tagged popup task.
 * showPopup fills an IntroSheetBuilder with an icon, a title and four pre-selected cells, then
 * shows the sheet and returns it. One integer setting decides which set of four strings the cells
 * use. The sheet can be cancelled and dismissed with back but not hidden, and its listeners and
 * button do nothing.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsNavAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * The tag string names this popup to the popup framework, and the assem doubles as its owner.
 */
@PopupTag("poi_review_intro_pop")
class PoiReviewIntroPopup(
    assem: PoiReviewsNavAssem,
    val fragmentManager: FragmentManager,
    actionCallback: NoOpActionCallback
) : ScenedBasePopupTask(assem) {
    override val owner: PopupOwner = assem

    /**
     * The no-op callback passed in is kept under the review intro callback type.
     */
    val introActionCallback: ReviewIntroActionCallback = actionCallback

    /**
     * Fixed at 10, against 40 for the takeout popup.
     */
    override val priority: Int
        get() = 10

    override fun showPopup(request: Request): Any {
        // 设置数据
        val sheetBuilder = IntroSheetBuilder().apply {
            iconBuilder = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bubble_ellipsis_right
                primaryColorAttrRes = R.attr.a0r
            }
            iconType = 3
            title = request.context.getString(R.string.q68)
            // Reads the "poi_review_enrich_review" setting with a default of 0.
            val action = SettingsManager.getPrimaryProvider().getInt(
                31744,
                0,
                "poi_review_enrich_review",
                false
            )
            // Only the value 2 selects the rec to ref strings. Any other value, including the
            // default 0, uses the q65 to q67 set.
            if (action == 2) {
                setCells(
                    ActionItem(
                        title = request.context.getString(R.string.rec),
                        isSelected = true
                    ),
                    ActionItem(
                        title = request.context.getString(R.string.red),
                        isSelected = true
                    ),
                    ActionItem(
                        title = request.context.getString(R.string.ree),
                        isSelected = true
                    ),
                    ActionItem(
                        title = request.context.getString(R.string.ref),
                        isSelected = true
                    )
                )
            } else {
                setCells(
                    ActionItem(
                        title = request.context.getString(R.string.q65),
                        isSelected = true
                    ),
                    ActionItem(
                        title = request.context.getString(R.string.q64),
                        isSelected = true
                    ),
                    ActionItem(
                        title = request.context.getString(R.string.q66),
                        isSelected = true
                    ),
                    ActionItem(
                        title = request.context.getString(R.string.q67),
                        isSelected = true
                    )
                )
            }
            draggable = true
            // The button has an empty action.
            setPrimaryButton(request.context.getString(R.string.tyl)) {
            }
        }
        val sheetInfo = sheetBuilder.build()
        val sheet = sheetInfo.sheet

        sheet.cancelable = true

        sheet.hideable = false

        sheet.dismissOnBackPress = true

        // 下面是一些设置dialog的监听器，包含取消和消失
        sheet.dismissListener = {

        }

        // The returned sheet is the popup result handed back to the task framework.
        sheet.show(fragmentManager, "poi_review_intro")
        return sheet
    }
}
