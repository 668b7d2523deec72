/*
 * Describes one component to register: its implementation class, its marker API class, its attach
 * mode, the slot it fills and that slot's default visibility. Attach timing can come from a
 * LiveDataSource, a Boolean predicate, or neither, since both default to null.
 */
package app.ui

data class ComponentInfo2(
    val featureName: String?,
    val clazz: Class<BaseComponent2<*>>,
    val apiClazz: Class<out ComponentMarker>,
    val componentApiInfo: ComponentApiInfo?,
    val attachOption: RegisterMode2,
    val attachTiming: LiveDataSource<Boolean>? = null,
    val attachAllowTiming: (() -> Boolean)? = null,
    val uiClazz: Class<*>? = null,
    val slotId: Int,
    val defaultVisibility: SlotVisibility?
) {
    /**
     * The text names the type ComponentInfo, not ComponentInfo2, and lists every field in
     * declaration order.
     */
    override fun toString(): String =
        "ComponentInfo(featureName=$featureName, clazz=$clazz, apiClazz=$apiClazz, componentApiInfo=$componentApiInfo, " +
            "attachOption=$attachOption, attachTiming=$attachTiming, attachAllowTiming=$attachAllowTiming, " +
            "uiClazz=$uiClazz, slotId=$slotId, defaultVisibility=$defaultVisibility)"
}
