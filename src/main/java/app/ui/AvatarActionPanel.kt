/*
 * Stores avatar click listeners in three lazily created, insertion-ordered sets keyed by an
 * integer type, plus one optional node-click callback. getClickListener hands back a single
 * listener that forwards a click to every listener of the requested type.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.avatar.AvatarComponentView

/**
 * 头像组件的点击控制器：按类型保存点击监听器，
 * 为头像组件提供对应类型的点击回调和节点点击回调。
 */
class AvatarActionPanel : AvatarComponentController {

    @JvmField
    var avatarComponentView: AvatarComponentView? = null

    @JvmField
    val primaryListeners: LazyValue<MutableSet<View.OnClickListener>> =
        LazyFactory2.lazy { LinkedHashSet<View.OnClickListener>() }

    @JvmField
    val secondaryListeners: LazyValue<MutableSet<View.OnClickListener>> =
        LazyFactory2.lazy { LinkedHashSet<View.OnClickListener>() }

    @JvmField
    val tertiaryListeners: LazyValue<MutableSet<View.OnClickListener>> =
        LazyFactory2.lazy { LinkedHashSet<View.OnClickListener>() }

    @JvmField
    var onNodeClickListener: ((AddressCacheKey, BusinessState) -> Unit)? = null

    /**
     * The choice is made at call time: with no callback set now, the result stays a no-op;
     * otherwise it reads the field on each call, so later replacements take effect.
     */
    override fun getOnNodeClickListener(): (AddressCacheKey, BusinessState) -> Unit {
        if (onNodeClickListener == null) {
            return { _, _ -> }
        }
        return { node, state -> onNodeClickListener?.invoke(node, state) }
    }

    override fun setAvatarComponentView(avatarComponentView: AvatarComponentView) {
        this.avatarComponentView = avatarComponentView
    }

    /**
     * Only 2 and 3 have their own sets; every other index, including 1, 0 or a negative value,
     * goes to the primary set, and a duplicate listener is kept once.
     */
    override fun setClickListener(index: Int, listener: View.OnClickListener) {
        when (index) {
            2 -> secondaryListeners.getValue().add(listener)
            3 -> tertiaryListeners.getValue().add(listener)
            else -> primaryListeners.getValue().add(listener)
        }
    }

    /**
     * The returned listener reads its set when clicked, but the type-2 fallback is fixed now: if
     * the secondary set is empty at this call, the result keeps firing primary listeners.
     */
    override fun getClickListener(index: Int): View.OnClickListener {
        // 类型 2 没有监听器时退回默认类型的回调
        return when (index) {
            2 -> if (secondaryListeners.getValue().isEmpty()) {
                View.OnClickListener { v -> primaryListeners.getValue().forEach { it.onClick(v) } }
            } else {
                View.OnClickListener { v -> secondaryListeners.getValue().forEach { it.onClick(v) } }
            }
            3 -> View.OnClickListener { v -> tertiaryListeners.getValue().forEach { it.onClick(v) } }
            else -> View.OnClickListener { v -> primaryListeners.getValue().forEach { it.onClick(v) } }
        }
    }

    override fun hasTertiaryListeners(): Boolean {
        return !tertiaryListeners.getValue().isEmpty()
    }

    override fun setOnNodeClickListener(onNodeClickListener: ((AddressCacheKey, BusinessState) -> Unit)?) {
        this.onNodeClickListener = onNodeClickListener
    }

    /**
     * Only roles 1 to 3 clear anything, although setClickListener files other indices as primary.
     */
    override fun clearListeners(role: Int) {
        when (role) {
            1 -> primaryListeners.getValue().clear()
            2 -> secondaryListeners.getValue().clear()
            3 -> tertiaryListeners.getValue().clear()
        }
    }
}
