/*
 * Shows a balloon menu for a message, optionally tied to a selectable text anchor. Construction
 * builds the menu layout, wraps it in a Balloon, creates a magnifier holder, registers the scroll
 * callback and, with an anchor, hooks a selection listener and focus callback into it.
 * showAtAnchor and showAtTouch place the balloon against a view or touch point, each measuring
 * menuLayout unconstrained first so its size can feed the offsets.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.tiktok.lite.R

class MessageMenuPopup(
    context: Context,
    selectableView: SelectableView? = null,
    message: Message? = null,
    recyclerView: RecyclerView,
    focusable: Boolean,
    items: List<TakoMenuItemConfig>,
    onDismiss: (() -> Unit)? = null,
    scrollCallback: ScrollCallback? = null,
    dismissOnTouchOutside: Boolean = true,
    hasShadow: Boolean = false,
    balloonWidth: Int? = null
) {
    val anchor: SelectableView? = selectableView
    val actionItems: List<TakoMenuItemConfig> =
        MessageActionHelper.wrapWithReactions(items)
    /**
     * The layout class depends on SubMenuStyleConfig; both variants split actionItems by
     * isHorizontalItem into two config lists, and only the shadow variant receives hasShadow.
     */
    val menuLayout: LinearLayout = if (SubMenuStyleConfig.isModeThreeOrFour()) {
        SubMenuWithShadowView(context).apply {
            val horizontalConfigs = actionItems.filter { it.isHorizontalItem }.map { it.actionConfig }

            setHorizontalSubMenuActionConfigList(horizontalConfigs)

            val verticalConfigs = actionItems.filter { !it.isHorizontalItem }.map { it.actionConfig }

            setVerticalSubMenuActionConfigList(verticalConfigs)

            setItemClick(this@MessageMenuPopup::invokeAction)
            setHasShadow(hasShadow)
        }
    } else {
        DualSubMenuView(context).apply {
            val horizontalConfigs = actionItems.filter { it.isHorizontalItem }.map { it.actionConfig }
            setHorizontalSubMenuActionConfigList(horizontalConfigs)

            val verticalConfigs = actionItems.filter { !it.isHorizontalItem }.map { it.actionConfig }
            setVerticalSubMenuActionConfigList(verticalConfigs)
            setItemClick(this@MessageMenuPopup::invokeAction)
        }
    }

    /**
     * Declared after menuLayout since initializers run in order and the balloon takes that layout
     * as content.
     */
    val balloon: Balloon = BalloonFactory.createBalloon(
        context = context,
        content = menuLayout,
        canDismissByClick = focusable,
        onDismiss = { onDismiss?.invoke() },
        isOutsideTouchable = dismissOnTouchOutside,
        maxWidth = balloonWidth
    )

    val magnifierHolder: MagnifierHolder?
    var positionListener: PopupPositionListener? = null
    val dmtSpaceView9 = DimensionUtils.toPixelSize(
        DpConverter.dpToPx(9)
    )

    init {
        val menuEvents = MenuSelectionListener(this)

        magnifierHolder = MagnifierHolder(
            anchorView = anchor?.anchorView,
            config = MagnifierConfig(0).copyWithOverlay(
                if (message?.sender != null && message.sender?.isSelf == true) {
                    R.attr.z6
                } else {
                    R.attr.a13
                }
            )
        )

        // MenuPopupCallback removes this same scrollCallback from recyclerView, but only on a
        // timed-out dismiss.
        val focusCallback = MenuPopupCallback(this, scrollCallback, recyclerView)

        // Without an anchor, no selection listener or text observer is attached, so only the
        // explicit show methods place the balloon.
        anchor?.let {
            it.resetSelection()
            it.addSelectionListener(menuEvents)
            it.textSelector?.textObserver = focusCallback
        }
        scrollCallback?.let { callback ->
            recyclerView.addOnScrollListener(callback)
        }
    }

    /**
     * Fills a three-slot location from the anchor's text selector, uses slot 0 as x, and picks a y
     * from slot 2, a y from slot 1, or Balloon.LJIILLIIL.
     */
    fun updatePosition() {
        val targetView = anchor ?: return
        val anchorView = targetView.anchorView.rootView
        val position = IntArray(3)
        anchor?.textSelector?.getSelectionLocation(position)
        menuLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // Nothing is shown when slot 1 exceeds root height minus bottomMargin or slot 2 is under
        // topMargin.
        if (position[1] <= anchorView.height - BalloonFactory.bottomMargin &&
            position[2] >= BalloonFactory.topMargin
        ) {
            // For example, with root height 2000, bottomMargin 100, topMargin 50, dmtSpaceView9 27
            // and menu 300, this branch needs 50 < slot 2 < 1573 and passes y = slot 2 + 327.
            if (position[2] < anchorView.height - dmtSpaceView9 - menuLayout.measuredHeight - BalloonFactory.bottomMargin &&
                position[2] > BalloonFactory.topMargin
            ) {
                balloon.LJIILIIL(position[0], position[2] + dmtSpaceView9 + menuLayout.measuredHeight, anchorView)
            } else {
                // Slot 1 must exceed the menu height, spacing and 72 dp, else the fallback call is
                // used.
                if (position[1] > menuLayout.measuredHeight + dmtSpaceView9 +
                    DimensionUtils.toPixelSize(DpConverter.dpToPx(72)) &&
                    position[1] < anchorView.height - BalloonFactory.bottomMargin
                ) {
                    balloon.LJIILIIL((position[0]), (position[1] - dmtSpaceView9), anchorView)
                } else {
                    Balloon.LJIILLIIL(balloon, anchorView)
                }
            }
        }
    }

    /**
     * Runs the tapped item's action as given; nothing here dismisses the balloon.
     */
    private fun invokeAction(action: () -> Unit) {
        action.invoke()
    }

    fun showAtAnchor(targetView: View) {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        menuLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Status is 1 when the target's screen top is at or above menu height plus status bar plus
        // the 53 dp and minus 18 dp terms, e.g. 400 + 80 + 159 - 54 = 585 px. Otherwise it is 3,
        // which uses another call with a positive 12 dp y offset.
        val status = if (location[1] <= menuLayout.measuredHeight + ScreenUtils.getStatusBarHeight(targetView.context) + DimensionUtils.toPixelSize(DpConverter.dpToPx(53)) - DimensionUtils.toPixelSize(DpConverter.dpToPx(18))) 1 else 3
        when (status) {
            1 -> {
                balloon.LJIILIIL(
                    menuLayout.measuredWidth.div(2) - targetView.measuredWidth.div(2) - DimensionUtils.toPixelSize(DpConverter.dpToPx(4)),
                    DimensionUtils.toPixelSize(DpConverter.dpToPx(-12)), targetView
                )
            }

            3 -> {
                balloon.LJIILJJIL(
                    menuLayout.measuredWidth.div(2) - targetView.measuredWidth.div(2) - DimensionUtils.toPixelSize(DpConverter.dpToPx(4)),
                    DimensionUtils.toPixelSize(DpConverter.dpToPx(12)), targetView
                )
            }
            else -> {}
        }
    }

    fun showAtTouch(
        x: Float,
        y: Float,
        targetView: View
    ) {
        val touchOffset = BalloonFactory.touchOffset

        val location = IntArray(2)
        targetView.getLocationOnScreen(location)

        menuLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // For example, topMargin 50, menu 300 and target top 1500 give yClip = -1150, the floor
        // for the y offset in the overflow branch.
        val yClip = (BalloonFactory.topMargin + menuLayout.measuredHeight) - location[1]
        val showX = x.toInt() - menuLayout.measuredWidth.div(2)
        val showY = y.toInt() - targetView.height + touchOffset

        val screenHeight = DpConverter.screenHeight(targetView.context)

        // True when target top + touch y + menu height + bottomMargin exceeds screenHeight, e.g.
        // 1500 + 200 + 300 + 100 = 2100 > 2000.
        if ((location[1] + y.toInt() + menuLayout.measuredHeight + BalloonFactory.bottomMargin) > screenHeight) {
            val adjustedY = y.toInt() - touchOffset
            val adjustedX = ((x.toInt() - targetView.width.div(2))).coerceAtLeast(-((location[0] + targetView.width.div(2)) - menuLayout.measuredWidth.div(2)))
            balloon.LJIILJJIL(adjustedX, if (adjustedY < yClip) yClip else adjustedY, targetView)
        } else {
            val maxLeftX = -(location[0])
            // The final y is y - target height + twice touchOffset, since touchOffset is added in
            // showY and again here; x never goes below -location[0].
            balloon.LJIILL(targetView, showX.coerceAtLeast(maxLeftX), showY.plus(touchOffset))
        }
    }
}
