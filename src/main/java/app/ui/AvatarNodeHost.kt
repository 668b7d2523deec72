/*
 * Declares what an avatar node host offers. It attaches to an AvatarComponentView, binds data,
 * state and style for each business tag, and observes a model through a lifecycle owner. It also
 * forwards drawing, sizing, visibility and layout parameters for its nodes.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.avatar.AvatarComponentView

interface AvatarNodeHost {
    fun isAttached(): Boolean

    fun setOnNodeChangeListener(listener: () -> Unit)

    fun addNodeListener(listener: AvatarNodeListener)

    fun getAllNode(): HashMap<AddressCacheKey, View>

    fun getUpdateExecutor(): AvatarNodeUpdater

    fun attach(context: Context, view: AvatarComponentView)

    fun getAllNodeState(): Map<BusinessTag2, StoryStateKey>

    /**
     * The default drawing is passed in as superDraw, so an implementation decides whether and when
     * it runs relative to its own drawing.
     */
    fun onDraw(canvas: Canvas, superDraw: () -> Unit)

    fun getNodeCount(): Int

    /**
     * Either size may be null, so a caller can pass one axis alone.
     */
    fun setNodesSize(width: Int?, height: Int?)

    fun updateNodeState(
        businessTag: BusinessTag2,
        event: AnimationEvent4,
        options: StateUpdateOptions,
        needUpdateUrgent: Boolean
    )

    fun updateAllNodeState(businessTag: BusinessTag2, update: (StoryStateKey) -> Unit)

    fun getNodeLayoutExecutor(): AvatarNodeLayoutExecutor

    fun getNodeVisibility(): Int

    fun observe(
        lifecycleOwner: LifecycleOwner,
        model: Any?,
        businessTag: String?,
        observer: (Any?) -> Unit,
        needUpdateSizeWithAnimation: Boolean,
        requestLayout: Boolean,
    )

    fun setNodeVisibility(visibility: Int)

    fun bindAnimation(animator: AvatarNodeAnimator)

    fun setNodeData(data: Any?, force: Boolean, businessTag: BusinessTag2)

    fun setNodeStyle(model: BusinessTag2, state: PersonState)

    fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int
    )

    fun setLayoutParams(layoutParams: ViewGroup.LayoutParams)
}
