/*
 * Outreach trigger data; lazyValue computes triggerId's length once, on first read.
 */
package app.ui

data class OutreachTriggerData(
    val outreachKey: String,
    val outreachType: OutreachType,
    val triggerId: String,
    val mustShow: Boolean,
    val forbidCount: Boolean
) {
    val lazyValue by lazy { triggerId.length }
}
