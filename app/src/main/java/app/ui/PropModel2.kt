/*
 * Describes one applied prop for event reporting. PropEventParams joins the propId, enterFrom,
 * imprPosition, effectSource and resourceId of each stored prop into comma lists, and it checks
 * isDefaultProp, which defaults to "0", against "1".
 */
package app.ui

/**
 * Prop 实体类
 */
data class PropModel2(
    val propId: String = "",
    val enterFrom: String = "",
    val tabName: String = "",
    val tabKey: String = "",
    val imprPosition: String = "",
    val resourceId: String = "",
    val effectSource: String = "",
    val isDefaultProp: String = "0",
    val isAutoApplied: String = "",
    val propSelectedFrom: String = "",
    val isFromPropApplyEvent: Boolean = false
){
    /**
     * The output is labelled PropModel rather than PropModel2 and prints every field in
     * declaration order.
     */
    override fun toString(): String =
        "PropModel(propId=" + propId + ", enterFrom=" + enterFrom + ", tabName=" + tabName + ", tabKey=" + tabKey +
            ", imprPosition=" + imprPosition + ", resourceId=" + resourceId + ", effectSource=" + effectSource +
            ", isDefaultProp=" + isDefaultProp + ", isAutoApplied=" + isAutoApplied +
            ", propSelectedFrom=" + propSelectedFrom + ", isFromPropApplyEvent=" + isFromPropApplyEvent + ")"

    companion object {
        /**
         * Returns a new instance equal to prop except that propSelectedFrom becomes selectedFrom;
         * JvmStatic lets Java call it as a static method on PropModel2.
         */
        @JvmStatic
        fun copyWithSelectedFrom(prop: PropModel2, selectedFrom: String): PropModel2 = PropModel2(
                prop.propId,
                prop.enterFrom,
                prop.tabName,
                prop.tabKey,
                prop.imprPosition,
                prop.resourceId,
                prop.effectSource,
                prop.isDefaultProp,
                prop.isAutoApplied,
                selectedFrom,
                prop.isFromPropApplyEvent)
    }
}
