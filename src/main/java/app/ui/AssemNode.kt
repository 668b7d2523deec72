/*
 * Binds layout nodes to reusable UI components: reset hides the node, finds the mounted child
 * matching getComponentType(), and passes it to bindAssem, which notifies toggle listeners and
 * then sets visibility only when it differs.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem

abstract class AssemNode<DATA, CONTEXT> : LayoutNode2<DATA, CONTEXT>() {
    /**
     * 将已挂载的对应组件切换为隐藏状态
     */
    final override fun reset(viewGroup: ContainerBinding?) {
        visible = false
        if (viewGroup == null) return
        val children = viewGroup.assembly?.children ?: return
        // Picks the first child whose class is the component type or one of its supertypes; a null
        // type matches nothing, so reset only clears visible.
        val target = children.find {
            val type = getComponentType()
            type != null && it.javaClass.isAssignableFrom(type.java)
        }
        if (target != null) {
            bindAssem(target, false, viewGroup)
        }
    }

    fun bindAssem(
        assem: AssemContextHolder,
        show: Boolean,
        viewGroupContext: ContainerBinding,
    ) {
        if (assem is ReusedUIAssem<*>) {
            LongPressMapUtils.refresh()
            if (assem is ToggleListener4) {
                assem.onToggle(show)
            }
            // AuthorInfoTitleContainerSpec nodes get only the toggle callback, never a visibility
            // change.
            if (this is AuthorInfoTitleContainerSpec) return
            if (assem.uiVisible == show) return
            AssemVisibilityHelper.setVisible(assem, show)
        }
    }
}
