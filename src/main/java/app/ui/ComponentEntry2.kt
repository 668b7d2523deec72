/*
 * Pairs a component key with its composable function; toString prints the pair under the
 * ComponentManager label.
 */
package app.ui

import com.ss.android.ugc.aweme.components.model.ComponentKey

/**
 * 组件条目（存储组件key和函数）
 */
data class ComponentEntry(
    val componentKey: ComponentKey,
    val componentFunction: ComponentComposableFunction
) {
    override fun toString(): String =
        "ComponentManager(componentKey=$componentKey, componentComposableFunction=$componentFunction)"
}
