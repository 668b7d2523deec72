/*
 * Bundles a method callback, its call record and the hasTrigger flag; toString prints them under a
 * different class name.
 */
package app.ui

data class MethodCompletionWrapper(
    val callback: MethodCallback,
    val monitorBean: CallRecord,
    val hasTrigger: Boolean
) {
    override fun toString(): String =
        "TTKECMMKBridgeMethodCompletionBlockWrapper(callback=$callback, monitorBean=$monitorBean, hasTrigger=$hasTrigger)"
}
