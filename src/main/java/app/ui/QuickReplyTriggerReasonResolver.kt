/*
 * Maps an entrance string to the EntranceType7 entry whose etString matches exactly, or to
 * UNKNOWN.
 */
package app.ui

object QuickReplyTriggerReasonResolver {
  fun fromEtString(etString: String): EntranceType7 {
    val type =
      EntranceType7.entries.firstOrNull { it.etString == etString }
        ?: EntranceType7.UNKNOWN
    // An unmatched string under the performance switch triggers a toast naming it; with no top
    // fragment the toast is skipped.
    if (type == EntranceType7.UNKNOWN && PerformanceSwitch2.isEnabled()) {
      val context = ActivityStack2.top()?.fragment ?: return type
      ToastBuilder6(context)
        .show(
          StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
              .append('[')
              .append(etString)
              .append("] is not added to QuickReplyTriggerReason. Please add it or contact @sam.lee!!!")
          )
        )
    }
    return type
  }
}
