/*
 * Fetches the bot setting inside a named trace section and ignores the result.
 */
package app.ui

suspend fun updateBotDisclaimer() {
    TraceSection.beginSection("TakoBotSetting@84d0.updateBotDisclaimer\$1")
    HistoryFetcher.fetchBotSetting()
    TraceSection.endSection("TakoBotSetting@84d0.updateBotDisclaimer\$1")
}
