package Y

import X.AuthListRefreshSubscriber
import X.BitmapBlur2
import X.BitmapSaver5
import X.CameraBitmapSubscriber
import X.CameraLayoutComponent2
import X.CameraLayoutRegistrar
import X.CameraLayoutRootComponent
import X.CameraLayoutToolbarComponent
import X.ChatServiceProvider
import X.Conversation3
import X.DiffCalculator
import X.DiffUpdateResult
import X.EmptyResult10
import X.AnimatedDiffRequest
import X.ApiCall2
import X.IoScheduler2
import X.ListDiffCallback6
import X.ObjectContainerBuilderKt
import X.PhotoToolbarView
import X.ResultMapper4
import X.ThemeAttrResolver2
import X.ToolbarSection
import X.ToolbarStateDisabled

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.setting.model.AuthAppInfoListResponse
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel

import app.event.ToolbarItemConfig

import kotlin.jvm.internal.AFwS264S0000000_28

import toolbar.ToolbarListView

// One mapping function per kind; target holds the object the mapping works on.
class SwitchingFunction(
    var target: Any?,
    val kind: Int
) : ResultMapper4 {
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = value as AuthAppInfoListResponse?
                ApiCall2.just(AuthListRefreshSubscriber(response, target as AuthListViewModel))
            }
            1 -> {
                val param = (target as CameraLayoutRootComponent).getLayoutStateComponent3().getCurrentLayout()
                param?.getLabel() ?: ""
            }
            2 -> {
                val equals = value !is ToolbarStateDisabled
                val param = (target as CameraLayoutToolbarComponent).getLayoutStateApi().getCurrentLayout()
                Pair(equals, param)
            }
            3 -> {
                val enabled = value as Boolean
                (target as CameraLayoutComponent2).getCameraNLEComponent2().updateVisibility(enabled)
                if (enabled) {
                    ApiCall2.just(
                        CameraBitmapSubscriber(target as CameraLayoutComponent2)
                    )
                        .subscribeOn(IoScheduler2.IO)
                        .flatMap(SwitchingFunction(target as CameraLayoutComponent2, 5))
                } else {
                    ApiCall2.justValue(Pair(false, null))
                }
            }
            4 -> {
                val pair = value as Pair<*, *>
                val layoutEnabled = pair.first as Boolean
                val blurPath = pair.second as String?
                val layout = target as CameraLayoutComponent2

                if (layoutEnabled) {
                    CameraLayoutRegistrar.logDebug(
                        "CameraLayoutGridComponent",
                        "turn on layout, blur bitmap path: $blurPath"
                    )

                    if (blurPath != null) {
                        layout.getCameraNLEComponent2().applyBlurBitmap(
                            blurPath,
                            layout.getLayoutCaptureFlowComponent3().getCaptureSize()
                        )
                    }

                    layout.setPlayEnabled(true)
                    layout.flagRelay.onNext(true)

                    layout.getCameraGestureComponent2().registerListener(layout.stateHolder)
                    layout.getLayoutCaptureFlowComponent3().enableCapture()
                    return CameraLayoutRegistrar.convertLiveDataToFlow(
                        layout.getLayoutStateComponent4().getLayoutLiveData(),
                        layout
                    )
                }

                CameraLayoutRegistrar.logDebug("CameraLayoutGridComponent", "turn off layout")
                layout.flagRelay.onNext(false)
                layout.setPlayEnabled(false)
                layout.getCameraGestureComponent2().unregisterListener(layout.stateHolder)
                layout.getLayoutCaptureFlowComponent3().disableCapture()
                layout.setLayoutState(AFwS264S0000000_28.`get$arr$`(254))
                layout.getCameraNLEComponent2().clearBlur()
                EmptyResult10.EMPTY
            }
            5 -> {
                val original = value as Bitmap
                val blurred = BitmapBlur2.blurBitmapScaled(original, 0.5f, 24f, true)
                if (blurred != null) {
                    val canvas = Canvas(blurred)
                    val rect = Rect(0, 0, blurred.width, blurred.height)
                    val paint = Paint()
                    val color = ThemeAttrResolver2.resolveColor(
                        com.ss.android.ugc.tiktok.lite.R.attr.yj,
                        ObjectContainerBuilderKt.getContext(target as CameraLayoutComponent2)
                    )
                    paint.color = color ?: 0
                    paint.alpha = 165
                    canvas.drawRect(rect, paint)
                    val path = (target as CameraLayoutComponent2)
                        .getLayoutWorkspaceComponent3()
                        .resolvePath(false)
                    BitmapSaver5.save(blurred, path, Bitmap.CompressFormat.JPEG, 100)
                    if (!blurred.isRecycled) {
                        blurred.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(blurred)
                    }
                    ApiCall2.justValue(Pair(true, path))
                } else {
                    ApiCall2.justValue(Pair(false, null))
                }
            }
            6 -> (target as ToolbarListView)
                .addBatchViewStateListener(value as AnimatedDiffRequest)
            7 -> (target as ToolbarListView)
                .addBatchViewStateListener(value as AnimatedDiffRequest)
            8 -> {
                val items = value as AnimatedDiffRequest
                val selfInstance = target as PhotoToolbarView
                val all = items.toolbarItems
                val normal = ArrayList<ToolbarItemConfig>()
                for (item in all) {
                    if ((item as ToolbarItemConfig).visible) normal.add(item)
                }
                val grouped = LinkedHashMap<ToolbarSection, MutableList<ToolbarItemConfig>>()
                for (item in normal) {
                    grouped.getOrPut(item.section) { ArrayList() }.add(item)
                }

                val oldNormalList = selfInstance.normalList
                val oldSlideList = selfInstance.slideList
                val oldSlideLeftList = selfInstance.slideLeftList
                val oldSlideRightList = selfInstance.slideRightList
                val oldFixedList = selfInstance.fixedList

                val newNormalList =
                    ArrayList<ToolbarItemConfig>(grouped[ToolbarSection.FIXED].orEmpty())
                val newSlideList = ArrayList<ToolbarItemConfig>(grouped[ToolbarSection.SLIDE].orEmpty())
                val newSlideLeftList = ArrayList<ToolbarItemConfig>()
                for (item in newSlideList) {
                    if (selfInstance.hasExpanded ||
                        (item.tag != "ai_live_photo" && item.tag != "image_video_separate_switch")
                    ) {
                        if (selfInstance.hasExpanded &&
                            (item.tag == "ai_live_photo" || item.tag == "image_video_separate_switch")
                        ) {
                            continue
                        }
                        if (item.tag == "more_expand" ||
                            item.tag == "more_collapse" ||
                            item.tag == "next_step"
                        ) {
                            continue
                        }
                        newSlideLeftList.add(item)
                    }
                }

                val newSlideRightList = ArrayList<ToolbarItemConfig>()
                for (item in ArrayList<ToolbarItemConfig>(grouped[ToolbarSection.SLIDE].orEmpty())) {
                    if (!selfInstance.hasExpanded &&
                        (item.tag == "ai_live_photo" || item.tag == "image_video_separate_switch")
                    ) {
                        newSlideRightList.add(item)
                    }
                }

                val newFixedList = ArrayList<ToolbarItemConfig>()
                for (item in ArrayList<ToolbarItemConfig>(grouped[ToolbarSection.SLIDE].orEmpty())) {
                    if (selfInstance.hasExpanded &&
                        (item.tag == "ai_live_photo" || item.tag == "image_video_separate_switch")
                    ) {
                        newFixedList.add(item)
                    }
                }

                val newLeftListFromSlide = ArrayList<ToolbarItemConfig>(grouped[ToolbarSection.SLIDE].orEmpty())

                selfInstance.normalList = newNormalList
                selfInstance.slideList = newSlideLeftList
                selfInstance.slideLeftList = newSlideRightList
                selfInstance.slideRightList = newFixedList
                selfInstance.fixedList = newLeftListFromSlide

                // The diff of the first list is computed but not part of the result.
                DiffCalculator.calculate(
                    ListDiffCallback6(oldNormalList, newNormalList),
                    true
                )
                val diff2 = DiffCalculator.calculate(
                    ListDiffCallback6(oldSlideList, newSlideLeftList),
                    true
                )
                val diff3 = DiffCalculator.calculate(
                    ListDiffCallback6(oldSlideLeftList, newSlideRightList),
                    true
                )
                val diff4 = DiffCalculator.calculate(
                    ListDiffCallback6(oldSlideRightList, newFixedList),
                    true
                )
                DiffUpdateResult(
                    oldNormalList,
                    newNormalList,
                    oldSlideList,
                    newSlideLeftList,
                    oldSlideLeftList,
                    newSlideRightList,
                    oldSlideRightList,
                    newFixedList,
                    oldFixedList,
                    newLeftListFromSlide,
                    diff2,
                    diff3,
                    diff4
                )
            }
            9 -> {
                val conversation = value as Conversation3
                (target as ChatServiceProvider).conversationStore.save(conversation.getConversationId())
                conversation
            }
            10 -> (target as (Any?) -> Any?).invoke(value)
            else -> null
        }
    }
}
