/*
 * Records whether something can show, with an optional reason and reason parameters for when it
 * cannot. The timestamp defaults to the construction time in milliseconds.
 */
package app.ui

data class Output(
        val canShow: Boolean,
        val notShowReason: String? = null,  // 不展示原因
        val notShowParam: Map<String, String>? = null,  // 不展示原因参数
        val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        const val VERSION = 0
    }
}
