package Y

import app.ui.AddYoursStickerEditView
import app.ui.AddYoursTopicViewHolder2
import app.ui.AdjustFunctionCollector
import app.ui.AdjustItemMapper
import app.ui.AppContextProvider
import app.ui.BaseStickerViewHolder2
import app.ui.DensityUtils5
import app.ui.DensityUtils6
import app.ui.DimensionUtils2
import app.ui.EditorPanelComponent
import app.ui.EventTracker43
import app.ui.FloatRange
import app.ui.GestureCallbacks
import app.ui.ImageAdjustScene
import app.ui.ImageCropScene
import app.ui.InfoStickerEditor2
import app.ui.InfoStickerTimelinePanel
import app.ui.InnerTextStickerView
import app.ui.InputMode
import app.ui.InstantClonePanelFragment
import app.ui.InterpolatorFactory3
import app.ui.LayoutSizes
import app.ui.LiveEventCountDownStickerView
import app.ui.MainHandlerUtils
import app.ui.PanelState13
import app.ui.PlaybackVisibility
import app.ui.PreviewPanelFragment
import ui.PreviewServiceProvider
import app.ui.QuickReplyViewHolder
import app.ui.TextTemplateFragment
import app.ui.ToastHelper7
import app.ui.VoiceClonePanelActions
import app.ui.ViewBoundsUtil
import app.ui.ViewCheckHelper
import app.ui.ViewUtils5
import app.ui.ViewVisibility4

import android.graphics.Rect
import android.util.Size
import android.view.MotionEvent
import android.view.View

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SpeedFragment
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

open class ATListenerS430S0100000_8(o: Any?, i: Int) : View.OnTouchListener {
    @JvmField
    val `$t`: Int = i

    @JvmField
    var l0: Any? = o

    // Dispatches to the touch handler selected by `$t`.
    final override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (`$t`) {
            0 -> `onTouch$0`(this, view, event)
            1 -> `onTouch$1`(this, view, event)
            2 -> `onTouch$2`(this, view, event)
            3 -> `onTouch$3`(this, view, event)
            4 -> `onTouch$4`(this, view, event)
            5 -> `onTouch$5`(this, view, event)
            6 -> `onTouch$6`(this, view, event)
            7 -> `onTouch$7`(this, view, event)
            8 -> `onTouch$8`(this, view, event)
            9 -> `onTouch$9`(this, view, event)
            10 -> `onTouch$10`(this, view, event)
            11 -> `onTouch$11`(this, view, event)
            12 -> `onTouch$12`(this, view, event)
            13 -> `onTouch$13`(this, view, event)
            14 -> `onTouch$14`(this, view, event)
            15 -> `onTouch$15`(this, view, event)
            16 -> `onTouch$16`(this, view, event)
            17 -> `onTouch$17`(this, view, event)
            18 -> `onTouch$18`(this, view, event)
            19 -> `onTouch$19`(this, view, event)
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun `onTouch$0`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val x = motionEvent.x
            val y = motionEvent.y
            val action = motionEvent.action
            if (action != 0) {
                val innerTextStickerView = listener.l0 as InnerTextStickerView
                if (action == 1 && Math.abs(innerTextStickerView.lastTouchY - y) < innerTextStickerView.touchSlop && Math.abs(innerTextStickerView.lastTouchX - x) < innerTextStickerView.touchSlop) {
                    innerTextStickerView.onEditEnd()
                }
            } else {
                val innerTextStickerView = listener.l0 as InnerTextStickerView
                innerTextStickerView.lastTouchX = x
                innerTextStickerView.lastTouchY = y
            }
            return false
        }

        @JvmStatic
        fun `onTouch$1`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            (listener.l0 as TextTemplateFragment).touched = true
            return false
        }

        @JvmStatic
        fun `onTouch$2`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                val addYoursTopicViewHolder2 = listener.l0 as AddYoursTopicViewHolder2
                val abilityContainer = addYoursTopicViewHolder2.abilityContainer
                if (abilityContainer.active && AddYoursStickerEditView.editEnabled) {
                    abilityContainer.active = false
                    addYoursTopicViewHolder2.modelSource.setBoolean(AFwS230S0000000_8.`get$arr$`(161), true)
                    (listener.l0 as AddYoursTopicViewHolder2).abilityContainer.inputMode = InputMode.MANUAL
                }
            }
            return false
        }

        @JvmStatic
        fun `onTouch$3`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            MainHandlerUtils.post(AwS535S0100000_8(listener.l0 as LayoutSizes, 268))
            return false
        }

        @JvmStatic
        fun `onTouch$4`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent?): Boolean {
            if (motionEvent != null) {
                val action = motionEvent.action
                if (action == 0) {
                    (listener.l0 as EditorPanelComponent).savedFloat = motionEvent.rawY
                } else if (action == 1 || action == 3) {
                    val rawY = motionEvent.rawY
                    val editorPanelComponent = listener.l0 as EditorPanelComponent
                    if (rawY - editorPanelComponent.savedFloat > editorPanelComponent.minHeightPx) {
                        editorPanelComponent.unitEvents.emit(Unit)
                        return true
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun `onTouch$5`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (!(listener.l0 as EditorPanelComponent).gate.predicate.invoke()) {
                return false
            }
            val previewService = PreviewServiceProvider.getPreviewService()
            if (previewService != null) {
                val previewPanelApi = previewService.previewPanelApi
                if (previewPanelApi != null) {
                    val editorPanelComponent = listener.l0 as EditorPanelComponent
                    val sizeLiveData = previewPanelApi.getSizeLiveData()
                    val size = if (sizeLiveData != null) sizeLiveData.currentValue() as Size? else null
                    val width = if (size != null) size.width.toFloat() else 0.0f
                    val pxToDp = DensityUtils6.pxToDp(previewPanelApi.getPreviewTop())
                    val screenHeight = DensityUtils6.screenHeight(AppContextProvider.getAppContext())
                    val rawX = motionEvent.rawX
                    val rawY = motionEvent.rawY
                    val f2 = (screenHeight - width) / 2
                    val floatRange = FloatRange(0.0f, f2)
                    val floatRange2 = FloatRange(f2 + width, screenHeight)
                    val bottomPanel = editorPanelComponent.getBottomPanel()
                    val panelHeight = if (bottomPanel != null) bottomPanel.getPanelHeight() else 0
                    val measuredHeight = (view.measuredHeight - panelHeight).toFloat()
                    val floatRange3 = FloatRange(pxToDp, measuredHeight)
                    // Touches on the areas beside or above the preview close the panel.
                    val z = floatRange.contains(rawX) || floatRange2.contains(rawX)
                    if ((0.0f <= rawY && rawY <= pxToDp) || (floatRange3.contains(rawY) && z)) {
                        if (motionEvent.action == 1) {
                            editorPanelComponent.unitEvents.emit(Unit)
                        }
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun `onTouch$6`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            return !(listener.l0 as CurveSpeedFragment).hasCurvePoints
        }

        @JvmStatic
        fun `onTouch$7`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val visibility = ((listener.l0 as InstantClonePanelFragment).getPanelStateHolder().state as PanelState13).visibility
            if (visibility == PlaybackVisibility.HIDE) {
                return false
            }
            val previewService = PreviewServiceProvider.getPreviewService()
            if (previewService != null) {
                val previewPanelApi = previewService.previewPanelApi
                if (previewPanelApi != null) {
                    val instantClonePanelFragment = listener.l0 as InstantClonePanelFragment
                    val sizeLiveData = previewPanelApi.getSizeLiveData()
                    val size = if (sizeLiveData != null) sizeLiveData.currentValue() as Size? else null
                    val width = if (size != null) size.width.toFloat() else 0.0f
                    val pxToDp = DensityUtils5.pxToDp(previewPanelApi.getPreviewTop())
                    val rawX = motionEvent.rawX
                    val rawY = motionEvent.rawY
                    val floatValue = ((instantClonePanelFragment.callbacksLazy.value as Number).toFloat() - width) / 2
                    val floatRange = FloatRange(floatValue, width + floatValue)
                    val panelHeight: Int
                    if (visibility == PlaybackVisibility.VOP_MODE) {
                        val voicePanel = instantClonePanelFragment.voicePanel
                        panelHeight = if (voicePanel != null) voicePanel.panelHeight else 0
                    } else {
                        val contentView = instantClonePanelFragment.contentView
                        panelHeight = if (contentView != null) contentView.height else 0
                    }
                    if (0.0f <= rawY && rawY <= pxToDp && (instantClonePanelFragment.screenHeightLazy.value as Number).toInt() - panelHeight >= pxToDp) {
                        if (motionEvent.action == 1) {
                            (instantClonePanelFragment.getVoiceActions() as VoiceClonePanelActions).hidePanel.invoke()
                        }
                        return true
                    }
                    // Between the preview's top and the panel's top.
                    val betweenPreviewAndPanel = rawY > pxToDp && rawY < (instantClonePanelFragment.screenHeightLazy.value as Number).toInt() - panelHeight
                    val z = floatRange.contains(rawX)
                    if (betweenPreviewAndPanel) {
                        if (z) {
                            return true
                        }
                        if (motionEvent.action == 1) {
                            (instantClonePanelFragment.getVoiceActions() as VoiceClonePanelActions).hidePanel.invoke()
                        }
                        return true
                    }
                    if (z) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun `onTouch$8`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (!((listener.l0 as InstantClonePanelFragment).getPanelStateHolder().state as PanelState13).visible) {
                return false
            }
            val view2 = (listener.l0 as InstantClonePanelFragment).settingsView
            if (view2 != null && view2.visibility == 0) {
                val x = DimensionUtils2.toPixelInt(motionEvent.rawX)
                val y = DimensionUtils2.toPixelInt(motionEvent.rawY)
                if (ViewCheckHelper.getViewBounds(view2).contains(x, y)) {
                    return false
                }
                if (motionEvent.action == 1) {
                    ((listener.l0 as InstantClonePanelFragment).getVoiceActions() as VoiceClonePanelActions).settingButtonClicked.invoke()
                }
                return true
            }
            return false
        }

        // Forwards touches near the progress bar to it, centred vertically and clamped to its width.
        @JvmStatic
        fun `onTouch$9`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val infoStickerTimelinePanel = listener.l0 as InfoStickerTimelinePanel
            val seekBar = infoStickerTimelinePanel.progressBar
            if (seekBar != null) {
                val rect = Rect()
                seekBar.getHitRect(rect)
                if (motionEvent.y >= rect.top - ViewVisibility4.dpToPx(20.0f, infoStickerTimelinePanel.context) && motionEvent.y <= rect.bottom + ViewVisibility4.dpToPx(20.0f, infoStickerTimelinePanel.context)) {
                    val top = (rect.top + rect.height() / 2).toFloat()
                    var x = motionEvent.x - rect.left
                    if (x < 0.0f) {
                        x = 0.0f
                    } else if (x > rect.width()) {
                        x = rect.width().toFloat()
                    }
                    val obtain = MotionEvent.obtain(motionEvent.downTime, motionEvent.eventTime, motionEvent.action, x, top, motionEvent.metaState)
                    return seekBar.onTouchEvent(obtain)
                }
            }
            return false
        }

        @JvmStatic
        fun `onTouch$10`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            if (action != 0) {
                if (action != 1 && action != 3) {
                    return false
                }
                ViewUtils5.setViewAlpha((listener.l0 as ImageAdjustScene).closeIcon, 1.0f)
                val imageAdjustScene = listener.l0 as ImageAdjustScene
                imageAdjustScene.saveAdjustDebounced(imageAdjustScene.adjustMap)
                return true
            }
            ViewUtils5.setViewAlpha((listener.l0 as ImageAdjustScene).closeIcon, 0.5f)
            (listener.l0 as ImageAdjustScene).saveAdjustDebounced(AdjustItemMapper.buildAdjustInfoMap())
            val model = (listener.l0 as ImageAdjustScene).getModel()
            EventTracker43.trackEventAll("adjust_compare", AdjustFunctionCollector.collect(model).payload)
            return true
        }

        @JvmStatic
        fun `onTouch$11`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                val rect = Rect()
                val rect2 = Rect()
                val rect3 = Rect()
                (listener.l0 as SpeedFragment).getSpeedTabs().getHitRect(rect)
                (listener.l0 as SpeedFragment).getViewPager().getHitRect(rect2)
                (listener.l0 as SpeedFragment).getNormalSpeedLayout().getHitRect(rect3)
                if (rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt()) || rect2.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    val hostActivity = (listener.l0 as SpeedFragment).activity
                    if (hostActivity != null) {
                        val creativeToastBuilder = CreativeToastBuilder()
                        creativeToastBuilder.messageRes(R.string.st4)
                        ToastHelper7.show(hostActivity, 3018, creativeToastBuilder)
                    }
                    return true
                }
                if (rect3.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun `onTouch$12`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent?): Boolean {
            if (motionEvent != null) {
                val action = motionEvent.action
                if (action == 0) {
                    (listener.l0 as DTResourcePanelFragment).touchStartY = motionEvent.rawY
                } else if (action == 1 || action == 3) {
                    val rawY = motionEvent.rawY
                    val dTResourcePanelFragment = listener.l0 as DTResourcePanelFragment
                    if (rawY - dTResourcePanelFragment.touchStartY > dTResourcePanelFragment.defaultCornerRadius) {
                        dTResourcePanelFragment.closePanel()
                        return true
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun `onTouch$13`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (!(listener.l0 as DTResourcePanelFragment).isOverlayAllowed()) {
                return false
            }
            val previewService = PreviewServiceProvider.getPreviewService()
            if (previewService != null) {
                val previewPanelApi = previewService.previewPanelApi
                if (previewPanelApi != null) {
                    val dTResourcePanelFragment = listener.l0 as DTResourcePanelFragment
                    val size = previewPanelApi.getSizeLiveData().currentValue() as Size?
                    val width = if (size != null) size.width.toFloat() else 0.0f
                    val pxToDp = DensityUtils6.pxToDp(previewPanelApi.getPreviewTop())
                    val screenHeight = DensityUtils6.screenHeight(AppContextProvider.getAppContext())
                    val rawX = motionEvent.rawX
                    val rawY = motionEvent.rawY
                    val f = (screenHeight - width) / 2
                    val floatRange = FloatRange(0.0f, f)
                    val floatRange2 = FloatRange(f + width, screenHeight)
                    val bottomBarHeight = dTResourcePanelFragment.getBottomBarHeight()
                    val measuredHeight = (view.measuredHeight - bottomBarHeight).toFloat()
                    val floatRange3 = FloatRange(pxToDp, measuredHeight)
                    // Touches on the areas beside or above the preview close the panel.
                    val z = floatRange.contains(rawX) || floatRange2.contains(rawX)
                    if ((0.0f <= rawY && rawY <= pxToDp) || (floatRange3.contains(rawY) && z)) {
                        if (motionEvent.action == 1) {
                            dTResourcePanelFragment.closePanel()
                        }
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun `onTouch$14`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == 0) {
                val quickReplyViewHolder = listener.l0 as QuickReplyViewHolder
                val clickCallback = quickReplyViewHolder.clickCallback
                if (clickCallback != null) {
                    clickCallback.invoke(quickReplyViewHolder)
                }
            }
            return false
        }

        // Forwards touches near the progress bar to it, centred vertically and clamped to its width.
        @JvmStatic
        fun `onTouch$15`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val infoStickerEditor2 = listener.l0 as InfoStickerEditor2
            val seekBar = infoStickerEditor2.progressBar
            if (seekBar != null) {
                val rect = Rect()
                seekBar.getHitRect(rect)
                if (motionEvent.y >= rect.top - ViewVisibility4.dpToPx(20.0f, infoStickerEditor2.context) && motionEvent.y <= rect.bottom + ViewVisibility4.dpToPx(20.0f, infoStickerEditor2.context)) {
                    val top = (rect.top + rect.height() / 2).toFloat()
                    var x = motionEvent.x - rect.left
                    if (x < 0.0f) {
                        x = 0.0f
                    } else if (x > rect.width()) {
                        x = rect.width().toFloat()
                    }
                    val obtain = MotionEvent.obtain(motionEvent.downTime, motionEvent.eventTime, motionEvent.action, x, top, motionEvent.metaState)
                    return seekBar.onTouchEvent(obtain)
                }
            }
            return false
        }

        @JvmStatic
        fun `onTouch$16`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val zoomAnimator = (listener.l0 as ImageCropScene).zoomAnimator
            if (zoomAnimator == null || !zoomAnimator.isRunning) {
                val imageCropScene = listener.l0 as ImageCropScene
                if (!imageCropScene.cropLocked) {
                    val cropAnimator = imageCropScene.cropView.cropAnimator
                    if (cropAnimator != null && cropAnimator.isRunning) {
                        return true
                    }
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun `onTouch$17`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            if (!(listener.l0 as BaseStickerViewHolder2).getState().enabled) {
                return true
            }
            when (motionEvent.action) {
                0 -> {
                    view.animate().setDuration(200L).scaleX(1.2f).scaleY(1.2f).setInterpolator(InterpolatorFactory3.getDefaultInterpolator()).start()
                    return true
                }
                1, 3 -> {
                    if (motionEvent.action == 1) {
                        view.performClick()
                    }
                    view.animate().setDuration(200L).scaleX(1.0f).scaleY(1.0f).setInterpolator(InterpolatorFactory3.getDefaultInterpolator()).start()
                    return true
                }
                else -> return true
            }
        }

        @JvmStatic
        fun `onTouch$18`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            if (action != 0) {
                if (action == 1 || action == 3) {
                    ((listener.l0 as PreviewPanelFragment).getGestureCallbacks() as GestureCallbacks).onContrastPreview.invoke(false)
                    return true
                }
                return true
            }
            ((listener.l0 as PreviewPanelFragment).getGestureCallbacks() as GestureCallbacks).onContrastPreview.invoke(true)
            return true
        }

        @JvmStatic
        fun `onTouch$19`(listener: ATListenerS430S0100000_8, view: View, motionEvent: MotionEvent): Boolean {
            val view2 = (listener.l0 as LiveEventCountDownStickerView).actionTextView
            if (view2 != null && ViewBoundsUtil.isInsideView(motionEvent.rawX.toInt(), motionEvent.rawY.toInt(), view2)) {
                val view3 = (listener.l0 as LiveEventCountDownStickerView).actionTextView
                if (view3 != null) {
                    view3.performClick()
                }
            } else {
                val liveEventCountDownStickerView = listener.l0 as LiveEventCountDownStickerView
                if (liveEventCountDownStickerView.isEmptyEvent) {
                    val dialogFragment = liveEventCountDownStickerView.selectionSheet
                    if (dialogFragment != null) {
                        dialogFragment.dismissAllowingStateLoss()
                    }
                    (listener.l0 as LiveEventCountDownStickerView).selectionSheet = null
                    return false
                }
            }
            return false
        }
    }
}
