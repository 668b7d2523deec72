/*
 * Base class for node renderers. Subclasses only create the node view, while this class turns a
 * layout spec into RelativeLayout parameters inside the avatar component. createLayoutParams first
 * picks a size: a relative size, a square frame grown by the scale on both sides, or the spec's
 * own size. It then sets an alignment whose margins are reduced by the outline width and the
 * click-area inset. refreshNodeStyle and the companion helpers reapply those parameters to an
 * existing view and resize the inner content of outline wrappers, so a size change needs no
 * rebuild.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.tablet.api.ITabletService

abstract class AvatarNodeRenderer<VIEW : View> : AvatarViewBinderContract {

    /**
     * A zero margin on every side, used when a position gives no margin provider.
     */
    private val defaultPosition = lazy {
        AvatarNodeMargin(0, 0, 0, 0)
    }
    // 节点类型的层级顺序，决定 nodeView 的插入位置
    val nodeTypes: Set<AddressCacheKey> = AvatarTagRegistry.nodeTypes.value

    /**
     * clickTarget is the wrapped content or outline view, or null when the spec supplies no
     * content.
     */
    abstract fun createView(context: Context, clickTarget: View?, layoutSpec: StoryClip4?): VIEW

    /**
     * Starts from WRAP_CONTENT on both axes, applies a size, then adds alignment rules and
     * margins.
     */
    fun createLayoutParams(
        layoutSpec: StoryClip4?,
        view: AvatarComponentView,
        avatarSizeData: AvatarSizeData,
        nodeView: View
    ): ViewGroup.LayoutParams {
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Without a position, the size in the spec is not applied either, and the node stays
        // WRAP_CONTENT.
        if (layoutSpec == null || layoutSpec.position == null) {
            return lp
        }

        val carouselSettingSpec = layoutSpec as? AvatarNodeSpec
        val fromOutline = carouselSettingSpec != null
        val relativeSize = carouselSettingSpec?.relativeSize

        // A relative size is used only when it differs from frameSize. Otherwise a wrapped spec
        // gets a square frame, and every other spec uses its own size.
        if (relativeSize != null && relativeSize != carouselSettingSpec?.frameSize) {
            applyRelativeSize(
                lp, avatarSizeData, relativeSize
            )
        } else if (carouselSettingSpec?.wrapped == true) {
            val spec = layoutSpec as AvatarNodeSpec
            val frameSize = spec.frameSize
            val scale = if (fromOutline) spec.scale else null
            if (frameSize != null) {
                // A missing scale or width provider counts as 0. With no frameSize the params keep
                // WRAP_CONTENT.
                val scaleFactor = scale?.invoke(avatarSizeData.avatarSize) ?: 0f
                val baseSize = frameSize.widthProvider?.invoke(avatarSizeData) ?: 0f
                val totalSize = scaleFactor * 2 + baseSize
                // The scale is added on both sides and the total rounded up. A scale of 2.5 and a
                // width of 40.2 give 45.2, so 46 px square.
                val intSize = kotlin.math.ceil(totalSize.toDouble())
                lp.width = intSize.toInt()
                lp.height = lp.width
            }
        } else {
            applyRelativeSize(lp, avatarSizeData, layoutSpec.size)
        }

        layoutSpec.position?.let {
            val avatarView = view.avatar
            val gravity = it.alignment
            // Only an exact CENTER centres the node; no margins or edge rules are applied in that
            // case.
            if (gravity == Gravity.CENTER) {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            } else {
                val size = AvatarSizeHelper.fromView(view)

                val margin = it.margin?.invoke(size) ?: defaultPosition.value

                // Only dot UI data supplies an outline width. It is evaluated at the current
                // avatar size and truncated to whole pixels.
                val outlineWidthValue = (layoutSpec as? AvatarDotUIData)?.outlineWidth
                var outlineWidthInt = if (outlineWidthValue == null) {
                    0
                } else {
                    outlineWidthValue(size).toInt()
                }

                // For a click-area outline view, the inset is half the gap between the outer size
                // and the content size. An outer width of 60 and content of 40 give 10, which is
                // subtracted from the margin so that the content, not the padding, sits at the
                // margin.
                val bound = if (nodeView.getTag(1610612736) == "click_view_"
                    && nodeView is AvatarOutlineView) {
                    // 点击区域视图：按内部内容视图的尺寸居中
                    val clipParams = (nodeView as? FrameLayout)?.getChildAt(0)?.layoutParams
                    val clipWidth = clipParams?.width ?: 0 // 点击区域的实际宽度
                    val clipHeight = clipParams?.height ?: 0 // 点击区域的实际高度
                    val widthIn = (lp.width - clipWidth) / 2
                    val heightIn = (lp.height - clipHeight) / 2

                    widthIn to heightIn
                } else {
                    // For other outline specs, the outline width is replaced by the spec's scale
                    // at the current avatar size.
                    if (fromOutline) {
                        (layoutSpec as AvatarNodeSpec).scale?.let { scale ->
                            outlineWidthInt = scale.invoke(size.avatarSize).toInt()
                        }
                    }
                    0 to 0
                }

                val widthIn = bound.first
                val heightIn = bound.second

                val isFix = it.isFixed
                // In each `when` block only the first matching branch applies: END before START
                // before CENTER_HORIZONTAL, then BOTTOM before TOP.
                when {
                    // EndPosition
                    gravity and Gravity.END == Gravity.END -> {
                        // A fixed position aligns with the main avatar's edge; otherwise it aligns
                        // with the parent's edge.
                        if (isFix) lp.addRule(RelativeLayout.ALIGN_END, avatarView.id)
                        else lp.addRule(RelativeLayout.ALIGN_PARENT_END)

                        // Margin minus outline width minus inset: with an end margin of 8, an
                        // outline of 2 and no inset, marginEnd is 6. A negative result moves the
                        // node past the edge.
                        lp.marginEnd = margin.end - outlineWidthInt - widthIn
                    }
                    // StartPosition
                    gravity and Gravity.START == Gravity.START -> {
                        if (isFix) lp.addRule(RelativeLayout.ALIGN_START, avatarView.id)
                        else lp.addRule(RelativeLayout.ALIGN_PARENT_START)
                        lp.marginStart = margin.start - outlineWidthInt - widthIn
                    }

                    // Centring horizontally ignores the start and end margins.
                    gravity and Gravity.CENTER_HORIZONTAL == Gravity.CENTER_HORIZONTAL -> {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }
                when {
                    // BottomPosition
                    gravity and Gravity.BOTTOM == Gravity.BOTTOM -> {
                        if (isFix) lp.addRule(RelativeLayout.ALIGN_BOTTOM, avatarView.id)
                        else lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        // Vertical margins use the height inset, just as horizontal margins use
                        // the width inset.
                        lp.bottomMargin = margin.bottom - outlineWidthInt - heightIn
                    }
                    // TopPosition
                    gravity and Gravity.TOP == Gravity.TOP -> {
                        // A gravity with neither BOTTOM nor TOP set gets no vertical rule or
                        // margin.
                        if (isFix) lp.addRule(RelativeLayout.ALIGN_TOP, avatarView.id)
                        else lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        lp.topMargin = margin.top - outlineWidthInt - heightIn
                    }
                }
            }
        }

        return lp
    }

    /**
     * Recomputes the node's layout params, then, for an outline wrapper, resizes its first child
     * from the spec's frameSize.
     */
    open fun refreshNodeStyle(view: View?, rootView: AvatarComponentView, data: AvatarNodeFullData?) {
        applyNodeStyle(view, rootView, data)
        // Only the first child of the wrapper is resized, and only when its params are FrameLayout
        // params.
        if (view is AvatarOutlineView) {
            val layoutParams = (view as ViewGroup).getChildAt(0).layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                val clipClip = (data?.config?.holder as? AvatarNodeActive)?.layoutSpec
                if (clipClip is AvatarNodeSpec) {
                    applyFrameSize(
                        layoutParams,
                        AvatarSizeHelper.fromView(rootView),
                        clipClip.frameSize
                    )
                }
            }
        }
        val tabletService: ITabletService? = TabletServiceHolder.service
        if (tabletService != null) {
            val tabletLayout = tabletService.tabletLayout
            if (tabletLayout != null) {
                val tabletSearch = tabletLayout.tabletSearch
                if (tabletSearch != null && tabletSearch.isSearchEnabled) {
                    applyNodeStyle(view, rootView, data)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun applyNodeStyle(view: View?, avatarView: AvatarComponentView, nodeData: AvatarNodeFullData?) {
            // A null view is ignored, which lets callers pass a lookup result that may be missing.
            if (view == null) return
            applyNodeStyleInternal(view, avatarView, nodeData)
        }

        /**
         * Always builds the params through AvatarFrameBinder, whatever renderer created the view.
         * A holder that is not AvatarNodeActive, or a null layout spec, leaves the view unchanged.
         */
        private fun applyNodeStyleInternal(view: View, avatarView: AvatarComponentView, nodeData: AvatarNodeFullData?) {
            val holder = nodeData?.config?.holder
            if (holder is AvatarNodeActive) {
                holder.layoutSpec?.apply {
                    ViewExt.updateLayoutParams(
                        view,
                        AvatarFrameBinder.instance.createLayoutParams(
                            this,
                            avatarView,
                            AvatarSizeHelper.fromView(avatarView),
                            view
                        )
                    )
                }
            }
        }

        /**
         * 设置 FrameLayout.LayoutParams 的宽高
         */
        @JvmStatic
        fun applyFrameSize(
            lp: FrameLayout.LayoutParams,
            avatarSizeData: AvatarSizeData,
            layoutSpecSize: AvatarSize2?
        ) {
            // A null size spec leaves the params as they are. An axis without a provider becomes
            // WRAP_CONTENT, and provided values are truncated, so 39.9 becomes 39.
            if (layoutSpecSize == null) {
                return
            }
            val width = layoutSpecSize.widthProvider?.invoke(avatarSizeData)?.toInt()
            val height = layoutSpecSize.heightProvider?.invoke(avatarSizeData)?.toInt()

            lp.width = width ?: ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }

        /**
         * 设置 RelativeLayout.LayoutParams 的宽高
         */
        @JvmStatic
        fun applyRelativeSize(
            lp: RelativeLayout.LayoutParams,
            avatarSizeData: AvatarSizeData,
            layoutSpecSize: AvatarSize2?
        ) {
            // Same rules as applyFrameSize, but for RelativeLayout params: a null spec changes
            // nothing, and an axis without a provider becomes WRAP_CONTENT.
            if (layoutSpecSize == null) {
                return
            }
            val width = layoutSpecSize.widthProvider?.invoke(avatarSizeData)?.toInt()
            val height = layoutSpecSize.heightProvider?.invoke(avatarSizeData)?.toInt()

            lp.width = width ?: ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
