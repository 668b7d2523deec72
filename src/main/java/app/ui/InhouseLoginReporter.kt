/*
 * Reports an in-house login; runCatching drops the result and any failure.
 */
package app.ui

internal class InhouseLoginReporter {
  suspend fun report() {
    TraceLogger.begin("ImInhouseHelper@136a.reportLogin$1")
    runCatching { AwemeDetailRepository.loginApi.value.reportInhouseLogin() }
    TraceLogger.end("ImInhouseHelper@136a.reportLogin$1")
  }
}
