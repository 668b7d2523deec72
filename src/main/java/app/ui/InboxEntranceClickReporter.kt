/*
 * Reports an inbox entrance click by entrance and click type. runCatching drops both the result
 * and any failure of the call.
 */
package app.ui

internal class InboxEntranceClickReporter(private val entranceType: Int, private val clickType: Int) {
  suspend fun report() {
    TraceLogger.begin("OpenCreateGroupPanelRoute@d8d5.reportInboxEntranceClick$1")
    runCatching { AwemeDetailRepository.inboxApi.value
          .inboxEntranceUpdate(entranceType, clickType) }
    TraceLogger.end("OpenCreateGroupPanelRoute@d8d5.reportInboxEntranceClick$1")
  }
}
