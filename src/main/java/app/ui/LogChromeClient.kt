/*
 * Sends JavaScript console errors from a web view to SparkLogger with message, line and source.
 * The default console handling runs only while ConsoleLogSwitch is on.
 */
package app.ui

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class LogChromeClient : WebChromeClient() {
  override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
      SparkLogger.logError(buildString {
        append("JS Error: ")
        append(consoleMessage.message())
        append(" -- From line ")
        append(consoleMessage.lineNumber())
        append(" of ")
        append(consoleMessage.sourceId())
      })
    }
    if (ConsoleLogSwitch.isEnabled()) {
      "onConsoleMessage: " + consoleMessage.message()
      return super.onConsoleMessage(consoleMessage)
    }
    // With the switch off, every message is reported as handled.
    return true
  }
}
