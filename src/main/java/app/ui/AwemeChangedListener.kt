/*
 * Adapts an AwemeChangedComponent to the AwemeChangeListener2 callback: every onAwemeChanged call
 * is forwarded unchanged to the component's onGlobalAwemeChanged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.follow.AwemeChangedComponent
import kotlin.jvm.internal.FunctionAdapter

/**
 * 作品变化监听器
 */
class AwemeChangedListener(val component: AwemeChangedComponent) : AwemeChangeListener2, FunctionAdapter {
    override fun onAwemeChanged(aweme: Aweme) {
        component.onGlobalAwemeChanged(aweme)
    }

    override val functionDelegate: Function<*>
        get() = component::onGlobalAwemeChanged

    // 以被包装的函数引用判等，便于按组件移除监听
    override fun equals(other: Any?): Boolean =
        other is AwemeChangeListener2 && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same bound reference that equals compares, so wrappers of one component stay
     * consistent in hash-based collections.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
