/*
 * Base layout node holding a visible flag, an empty default child list, and hooks subclasses
 * override to match data, name a container id and optionally supply a view or component type.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import kotlin.reflect.KClass

abstract class LayoutNode2<DATA, CONTEXT> {
    var visible: Boolean = false

    val childrenHolder = lazy {
        emptyList<LayoutNode2<DATA, CONTEXT>>()
    }

    open fun getChildren(): List<LayoutNode2<DATA, CONTEXT>> = childrenHolder.value

    open fun reset(viewGroup: ContainerBinding?) {
        visible = false
    }

    open fun layoutChildren(
        visible: Boolean,
        childrenConfig: List<String>,
        viewGroup: ContainerBinding?,
        entityImpl: () -> List<String>,
    ): ContainerBinding? {
        // Looks up this node's container by id and applies visibility to it; a null binding or an
        // unknown id is skipped, and the binding is returned unchanged.
        viewGroup?.viewMap?.get(getContainerId())?.let {
            VisibilityHelper.applyVisibility(it, visible, false)
        }
        return viewGroup
    }

    abstract fun matches(
        data: DATA,
        context: CONTEXT,
    ): Boolean

    open fun createView(context: Context): ViewGroup? = null

    open fun isAvatarSlot(): Boolean = this is UserAvatarSlot<*, *>

    open fun getComponentType(): KClass<*>? = null

    abstract fun getContainerId(): String
}
