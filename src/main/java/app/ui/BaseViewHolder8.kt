/*
 * Base for view holders that inflate one layout into a container and can later move or remove it.
 * The first attachTo inflates layoutResId with a themed host context, adds the view and calls
 * onBind; when rootView already exists, attachTo only reparents it. unbind detaches and hides the
 * view but keeps rootView, so the next attachTo takes the reparent path and onBind does not run
 * again. Subclasses supply the layout, the binding and a tag.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedCornerTechSwitchSetting

abstract class BaseViewHolder8 {
    var rootView: ViewGroup? = null

    var parentContainer: ViewGroup? = null

    var isAttached: Boolean = false

    var attachListener: AttachStateListener6? = null

    abstract fun layoutResId(): Int

    fun attachTo(container: ViewGroup) {
        // 1. 根容器已存在的处理逻辑
        rootView?.let { root ->
            // 避免重复操作
            if (root.parent === container) return
            
            // 移除旧父容器
            (root.parent as? ViewGroup)?.let { oldParent ->
                ViewUtils5.detachFromParent(root, oldParent)
            }
            
            // 添加到新容器
            this.parentContainer = container
            // On this reuse path parentContainer is updated and the view is added, but onBind is
            // not called and isAttached is left as it was.
            container.addView(root)
            return
        }

        // 2. 主题和上下文处理
        val context = HostPageUtil.getHostContextOrTop(container.context, true) ?: return

        // 配置父容器
        parentContainer = container

        // 构建带主题的视图
        val baseInflater = ViewUtils5.layoutInflaterFrom(context)
        // Cloning the inflater with a theme-wrapped context makes the inflated views resolve theme
        // attributes from that theme.
        val themedInflater = baseInflater.cloneInContext(
            LiveThemeUtils.wrapWithSettingTheme(baseInflater.context)
        )

        // 3. 视图创建和绑定
        rootView = ViewUtils5.inflate(
            inflater = themedInflater,
            resource = layoutResId(),
            parent = container,
            attachToRoot = false
        ) as? ViewGroup

        // 可选：绑定视图挂载状态监听
        if (LinkMicFeedCornerTechSwitchSetting.isEnable()) {
            // The listener exists only when the corner switch setting is on; unbind removes it
            // under the same check.
            attachListener = AttachStateListener6(this, 3)
            rootView?.addOnAttachStateChangeListener(attachListener)
        }

        // 4. 添加到父容器
        container.addView(rootView)

        // 5. 完成绑定（调用onBind）
        onBind(rootView)

        isAttached = true
    }

    /**
     * 执行具体的视图绑定逻辑
     * 子类在这里处理数据绑定和事件监听
     */
    abstract fun onBind(root: ViewGroup?)

    /**
     * 解绑视图
     */
    open fun unbind() {
        // 1. 安全移除父子关系
        rootView?.let { ViewUtils5.removeFromParent(it) }

        // 2. 移除监听器
        if (LinkMicFeedCornerTechSwitchSetting.isEnable()) {
            rootView?.removeOnAttachStateChangeListener(attachListener)
        }

        // 3. 隐藏视图并处理父容器
        rootView?.let { ViewHider.hide(it) }

        rootView?.let { ViewHider.hide(it) }

        // 4. 状态重置
        isAttached = false
    }

    open fun onShow() {}

    open fun onHide() {}

    abstract fun getLayoutTag(): String
}
