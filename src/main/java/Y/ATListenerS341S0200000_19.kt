/*
 * Dispatches touch events by type code to four handlers. Types 0 and 1 are identical: they dim a
 * themed icon tint on press and restore it on lift or cancel. Type 2 handles touches on a tip
 * popup. A touch outside the popup's container and title is passed on to the activity's decor
 * view. Otherwise, config levels 2 and 4 build and show a dislike bottom sheet for the Aweme
 * before the popup is dismissed. Type 3 hands the raw event to the input bar's touch callback.
 */
package Y

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.ConfigLevel
import app.ui.DislikeReporter
import app.ui.EllipsizingEditText
import app.ui.ModelBuilder
import app.ui.ObjectHolder
import app.ui.SheetConfig7
import app.ui.StateHolder10
import app.ui.SwitchDismissListener
import app.ui.TakoInputBarView
import app.ui.ThemeAttrResolver2
import app.ui.TipPopupWindow
import app.ui.TuxDialogHelper
import app.ui.TuxIconConfig
import app.ui.ViewUtils9
import app.ui.VoiceInputView2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS427S0200000_33
import kotlin.jvm.internal.AwS539S0100000_12

// Touch listener whose behaviour is selected by [type].
class ATListenerS341S0200000_19(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val type: Int,
) : View.OnTouchListener {
    /**
     * Types 0 to 2 assert a non-null event with !!, while type 3 passes the event on even when it
     * is null. Unknown types return false.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (type) {
            0 -> onTouch0(view, event!!)
            1 -> onTouch1(view, event!!)
            2 -> onTouch2(view, event!!)
            3 -> onTouch3(view, event)
            else -> false
        }
    }

    private fun onTouch0(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The tint color comes from a theme attribute resolved against the icon's context,
                // and a null result leaves the tint unchanged.
                val tm = (target as TuxIconView).context
                val resolveThemedColor =
                    ThemeAttrResolver2.resolveThemedColor(R.attr.cw, tm)
                // The pressed tint is the resolved color with the voice input view's
                // iconPressedAlpha applied.
                if (resolveThemedColor != null) {
                    (target as TuxIconView).setTintColor(
                        ViewUtils9.getColorWithAlpha(
                            (extra as VoiceInputView2).iconPressedAlpha,
                            resolveThemedColor
                        )
                    )
                }
            }

            // UP and CANCEL both restore the full color, so an interrupted press does not leave
            // the icon dimmed. MOVE and other actions change nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tm = (target as TuxIconView).context
                val resolveThemedColor =
                    ThemeAttrResolver2.resolveThemedColor(R.attr.cw, tm)
                if (resolveThemedColor != null) {
                    (target as TuxIconView).setTintColor(resolveThemedColor)
                }
            }
        }
        return false
    }

    /**
     * Identical to onTouch0, including the attribute, the alpha source and the restore on UP or
     * CANCEL.
     */
    private fun onTouch1(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val tm = (target as TuxIconView).context
                val resolveThemedColor =
                    ThemeAttrResolver2.resolveThemedColor(R.attr.cw, tm)
                if (resolveThemedColor != null) {
                    (target as TuxIconView).setTintColor(
                        ViewUtils9.getColorWithAlpha(
                            (extra as VoiceInputView2).iconPressedAlpha,
                            resolveThemedColor
                        )
                    )
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tm = (target as TuxIconView).context
                val resolveThemedColor =
                    ThemeAttrResolver2.resolveThemedColor(R.attr.cw, tm)
                if (resolveThemedColor != null) {
                    (target as TuxIconView).setTintColor(resolveThemedColor)
                }
            }
        }
        return false
    }

    private fun onTouch2(view: View?, event: MotionEvent): Boolean {
        val container = (target as TipPopupWindow).container
        // Both hit tests use raw screen coordinates. Only a touch outside both the container and
        // the title view is forwarded.
        if (!TipPopupWindow.isTouchInsideView(event.rawX, event.rawY, container) &&
            !TipPopupWindow.isTouchInsideView(
                event.rawX,
                event.rawY,
                (target as TipPopupWindow).titleView
            )
        ) {
            // A copy of the event is built with the raw coordinates as its x and y, and the decor
            // view's result becomes this listener's return value. In this path the popup is not
            // dismissed.
            return (target as TipPopupWindow).activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    event.rawX,
                    event.rawY,
                    event.pressure,
                    event.size,
                    event.metaState,
                    event.xPrecision,
                    event.yPrecision,
                    event.deviceId,
                    event.edgeFlags
                )
            )
        }
        // Levels 2 and 4 build the same sheet and differ only in their action codes, the dismiss
        // listener code (5 or 4) and whether the reasons are shown in full or compact form. Every
        // other level skips straight to dismissing the popup.
        if (ConfigLevel.level() == 2) {
            val popup = target as TipPopupWindow
            val activity = popup.activity
            val aweme = extra as Aweme
            val enterFrom = popup.enterFrom
            val innerTestForAd = popup.enterMethod
            val stateHolder = StateHolder10(activity, aweme, enterFrom, innerTestForAd)
            // The holder starts empty so that the close icon and the reason actions can be created
            // before the sheet exists. It is filled before the sheet is shown, so those actions
            // can reach the sheet when they run.
            val sheetRef = ObjectHolder<Any?>()
            val sheetConfig = SheetConfig7(false, 0)
            val navActions = ModelBuilder()
            navActions.add(TuxIconConfig().apply {
                setDefaults()
                iconRes = R.raw.icon_x_mark_small
                setClickAction(AwS539S0100000_12(sheetRef, 1342))
            })
            navActions.setThemeColor(stateHolder.themeColor)
            val sheet = sheetConfig.sheet
            sheet.navActions = navActions
            sheet.secondaryNavActions = null
            sheetConfig.setSheetMode(0)
            val rootView = stateHolder.rootView
            val configuredSheet = sheetConfig.sheet
            configuredSheet.contentView = rootView
            configuredSheet.useAltSheetLayout = false
            configuredSheet.dismissListener = SwitchDismissListener(stateHolder, 5)
            sheetRef.element = configuredSheet
            // The configured sheet is also kept in StateHolder10's shared currentSheet field.
            StateHolder10.currentSheet = configuredSheet
            val urlList = aweme.video?.cover?.urlList
            // A missing video or cover, or an empty URL list, gives an empty cover URL, and
            // otherwise the first URL is used.
            val thumbnail = if (urlList != null && urlList.isNotEmpty()) ListProtector.get(urlList, 0) else ""
            stateHolder.sectionView.setCoverUrl(thumbnail)
            stateHolder.reasonsView.bindDislikeReasons(stateHolder.dislikeReasons)
            stateHolder.showReasons()
            stateHolder.reasonSection.reset()
            val reasonSection = stateHolder.reasonSection
            reasonSection.onSecondaryClick = AwS539S0100000_12(sheetRef, 1343)
            reasonSection.onPrimaryClick = AwS427S0200000_33(stateHolder, sheetRef, 86)
            stateHolder.onKeywordsReady()
            val fragmentManager = TuxDialogHelper.dialogHost(activity)?.supportFragmentManager
            // Without a dialog host, the sheet is not shown and no show is logged, but the popup
            // is still dismissed below.
            if (fragmentManager != null) {
                (sheetRef.element as DialogFragment).show(
                    fragmentManager,
                    ""
                )
                DislikeReporter.logShow(aweme, enterFrom, innerTestForAd)
            }
        } else if (ConfigLevel.level() == 4) {
            // Same sequence as level 2, but with different action codes, dismiss listener code 4
            // and showReasonsCompact in place of showReasons.
            val popup = target as TipPopupWindow
            val activity = popup.activity
            val aweme = extra as Aweme
            val enterFrom = popup.enterFrom
            val innerTestForAd = popup.enterMethod
            val stateHolder = StateHolder10(activity, aweme, enterFrom, innerTestForAd)
            val sheetRef = ObjectHolder<Any?>()
            val sheetConfig = SheetConfig7(false, 0)
            val navActions = ModelBuilder()
            navActions.add(TuxIconConfig().apply {
                setDefaults()
                iconRes = R.raw.icon_x_mark_small
                setClickAction(AwS539S0100000_12(sheetRef, 1340))
            })
            navActions.setThemeColor(stateHolder.themeColor)
            val sheet = sheetConfig.sheet
            sheet.navActions = navActions
            sheet.secondaryNavActions = null
            sheetConfig.setSheetMode(0)
            val rootView = stateHolder.rootView
            val configuredSheet = sheetConfig.sheet
            configuredSheet.contentView = rootView
            configuredSheet.useAltSheetLayout = false
            configuredSheet.dismissListener = SwitchDismissListener(stateHolder, 4)
            sheetRef.element = configuredSheet
            StateHolder10.currentSheet = configuredSheet
            val urlList = aweme.video?.cover?.urlList
            val thumbnail = if (urlList != null && urlList.isNotEmpty()) ListProtector.get(urlList, 0) else ""
            stateHolder.sectionView.setCoverUrl(thumbnail)
            stateHolder.reasonsView.bindDislikeReasons(stateHolder.dislikeReasons)
            stateHolder.showReasonsCompact()
            stateHolder.reasonSection.reset()
            val reasonSection = stateHolder.reasonSection
            reasonSection.onSecondaryClick = AwS539S0100000_12(sheetRef, 1341)
            reasonSection.onPrimaryClick = AwS427S0200000_33(stateHolder, sheetRef, 85)
            stateHolder.onKeywordsReady()
            val fragmentManager = TuxDialogHelper.dialogHost(activity)?.supportFragmentManager
            if (fragmentManager != null) {
                (sheetRef.element as DialogFragment).show(
                    fragmentManager,
                    ""
                )
                DislikeReporter.logShow(aweme, enterFrom, innerTestForAd)
            }
        }
        (target as TipPopupWindow).dismiss()
        // Returns true for every touch inside the popup, whatever the level, so the view's own
        // handling never receives it.
        return true
    }

    /**
     * A null touch callback, or null inputCallbacks, skips the call. The method then returns false
     * so the edit text still handles the event.
     */
    private fun onTouch3(view: View?, event: MotionEvent?): Boolean {
        (target as TakoInputBarView).inputCallbacks?.touchCallback?.invoke(
            extra as EllipsizingEditText,
            event
        )
        return false
    }
}
