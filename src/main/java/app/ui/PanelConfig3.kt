/*
 * Carries an optional panel host type as configuration for a UI slot assem; equality, hashing and
 * the text form all depend on panelType alone, so any other state is ignored.
 */
package app.ui

import com.bytedance.assem.arch.view.UISlotAssem

data class PanelConfig3<T : PanelPolicyBase> constructor(
    val panelType: AssemHost<T>? = null,
) : AssemConfig2<UISlotAssem>() {
    override fun toString(): String {
        return "PanelConfig(panelType=$panelType)"
    }

    override fun hashCode(): Int {
        // A null panelType hashes to 0, which matches two null-typed configs comparing equal.
        return panelType?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelConfig3<*>) return false
        if (panelType != other.panelType) return false
        return true
    }
}
