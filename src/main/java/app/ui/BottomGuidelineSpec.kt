package app.ui

import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

/**
 * 底部引导线规格类
 *
 * 根据视频是否横屏调整视频底部引导线的位置。
 *
 * Bottom guideline specification
 * Adjusts the position of the video bottom guideline depending on whether the video is horizontal.
 */
class BottomGuidelineSpec(host: LayerContext, scope: SectionScope) : ElementSpecImpl(R.id.video_bottom_guideline) {

    /**
     * 视频布局状态
     *
     * Video layout state
     */
    val guidelineState = SectionLayoutState(host)

    init {
        addSceneObserver(GuidelineObserver(this))
        addSceneObserver(VisibilityObserver(this, scope))
        addSceneObserver(SceneBindObserver(this, scope))
        addSceneObserver(InsetObserver(this))

        // Positions the guideline as soon as it attaches, before any observer has fired.
        onAttach { updateGuideline(it) }
    }

    /**
     * 更新引导线位置
     *
     * 横屏视频时引导线顶部对齐到视频底部，否则连接到父布局底部
     *
     * @param property 引导线的约束属性
     */
    fun updateGuideline(property: ConstraintProperty) {
        // Both sides are cleared first so that switching between horizontal and vertical video
        // never leaves the other branch's constraint in place.
        property.apply {
            // 移除已有约束
            removeConstraints(4)
            removeConstraints(3)

            val state = guidelineState
            if (state.isVideoHorizontal) {
                connect(3, 0, 3, state.videoBottomMargin)
            } else {
                // 非横向视频直接连接到底部
                connect(4, 0, 4, 0)
            }

            // 应用所有约束设置
            apply()
        }
    }
}
