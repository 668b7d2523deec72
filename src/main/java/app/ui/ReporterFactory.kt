/*
 * Hands out the EventReporter companion object, resolved lazily on first request.
 */
package app.ui

object ReporterFactory {
  private val instance by lazy { EventReporter }

  fun getInstance(): EventReporter = instance
}
