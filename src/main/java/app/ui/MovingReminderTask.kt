/*
 * Shows the moving reminder as a global popup task beside an anchor view. It first checks that the
 * top toolbar ability allows showing. It then measures the anchor on screen, registers a
 * page-change listener that reports scrolls, and builds a MovingReminderPopWindow. The window is
 * placed according to side and layout direction. The result goes into PopupManager4.popupWindow,
 * which MovingReminderStateListener later reads to hide, pause or dismiss it.
 */
package app.ui

import android.graphics.Rect
import android.view.Gravity
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS587S0100000_25

@BoostTask("global_top_moving_reminder")
class MovingReminderTask(
    val host: HostActivity?,
    val anchor: ReminderAnchor,
    val controller: ReminderController,
    val onShown: Function0<Unit>
) : GlobalPopupTaskBase() {

    /**
     * Priority value given to the popup framework through GlobalPopupTaskBase.
     */
    override val priority: Int = 2000

    /**
     * Lazily resolved, so the toolbar ability is only looked up when showPopup first reads it.
     */
    val toolBarAbility =
        LazyFactory2.createLazy(
            AwS552S0100000_25(this, 1361)
        )

    override fun buildPopupRequest(): PopupRequest? {
        // Without a host activity no request is built; otherwise the host serves as both of the
        // first two arguments.
        host ?: return null
        return PopupRequest(host, host, null)
    }

    override fun showPopup(request: PopupRequest): Any? {
        // Stops, with a log entry, when the ability is missing or its shouldShow() returns
        // anything but true.
        if (!((toolBarAbility.value as IMFToolBarAbility?)?.shouldShow() == true)) {
            Logger3.log("MovingReminderPopWindowTask", "topToolBarAbility is null or should not show")
            return null
        }

        // Called before the anchor view is checked, so it runs even when the method then returns
        // null for a missing view.
        controller.onShowPopup()
        val anchor = anchor
        val view = anchor.view ?: return null
        // A sideCode of 3 selects LEFT; every other code selects RIGHT.
        val side = if (anchor.sideCode == 3) {
            ReminderSide.LEFT
        } else {
            ReminderSide.RIGHT
        }
        val onScroll = AwS552S0100000_25(this, 1360)
        val rect = Rect()
        // The global visible rect gives the anchor's on-screen edges, used for the vertical
        // offset, the edge check and the END-gravity x offsets.
        view.getGlobalVisibleRect(rect)
        val pageScrollState = PageScrollState()
        if (host != null) {
            // The view-pager ability is found through the ability tree or the older scope lookup,
            // depending on the switch. If neither yields one, no scroll listener is added.
            val viewPagerAbility: HomePageViewPagerAbility? = if (AbilityTreeSwitch.isEnabled()) {
                val abilityScope = AbilityScopes.findScope(
                    AbilityTree.of(host, null),
                    MainActivityScope::class.java
                )
                val ability = abilityScope?.getAbility(HomePageViewPagerAbility::class.java)
                ability as? HomePageViewPagerAbility
            } else {
                val scope = MainActivityScopes.of(host)
                if (scope != null) HomePageAbilities.viewPagerAbility(scope) else null
            }
            viewPagerAbility?.addPageChangeListener(
                ReminderPageChangeListener(onScroll, pageScrollState, 0)
            )
        }
        val position = IntArray(2)
        view.getLocationOnScreen(position)

        // Vertical center of the anchor minus px(18). For example, top 100 and bottom 196 give
        // center 148, and a px(18) of 54 makes 94.
        val yOffset = (rect.bottom -
                (rect.bottom - rect.top) / 2) - DensityUtils9.px(
            18.toDouble()
        )
        // The last argument is true when the anchor lies within edgeThreshold of either screen
        // edge. For example, screen 1080, right 1060 and threshold 40 leave a gap of 20, which is
        // below 40.
        PopupManager4.popupWindow = MovingReminderPopWindow(
            request.context,
            anchor.text,
            anchor.startPadding,
            anchor.endPadding,
            AwS587S0100000_25(this, 306),
            side,
            AwS587S0100000_25(this, 307),
            AwS552S0100000_25(this, 1359),
            onScroll,
            rect.left < PopupManager4.edgeThreshold ||
                    PopupManager4.screenWidth - rect.right <
                    PopupManager4.edgeThreshold
        )

        // In RTL with RIGHT, x is the anchor's center minus px(12) and startPadding. In the other
        // END-gravity cases, x is the gap between the anchor's right edge and the screen width,
        // less the side's padding.
        if (RtlUtils6.isRtl()) {
            if (side == ReminderSide.RIGHT) {
                val iconCenterX =
                    rect.centerX() - DensityUtils9.px(12.toDouble())
                ViewUtils5.showPopupAt(
                    PopupManager4.popupWindow,
                    view,
                    0,
                    iconCenterX - anchor.startPadding,
                    yOffset
                )
            } else {
                ViewUtils5.showPopupAt(
                    PopupManager4.popupWindow,
                    view,
                    Gravity.TOP or Gravity.END,
                    (PopupManager4.screenWidth - rect.right -
                            anchor.startPadding).toInt(),
                    yOffset
                )
            }
        } else {
            if (side == ReminderSide.LEFT) {
                val xOffset = position[0] - anchor.startPadding
                ViewUtils5.showPopupAt(
                    PopupManager4.popupWindow,
                    view,
                    0,
                    xOffset,
                    yOffset
                )
            } else {
                ViewUtils5.showPopupAt(
                    PopupManager4.popupWindow,
                    view,
                    Gravity.TOP or Gravity.END,
                    (PopupManager4.screenWidth - rect.right -
                            anchor.endPadding).toInt(),
                    yOffset
                )
            }
        }
        // The same window stored globally is returned to the task framework.
        return PopupManager4.popupWindow
    }
}
