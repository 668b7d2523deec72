/*
 * Reports JavaScript console errors from an extension host's web view to SparkLogger, with
 * message, line and source. Other console handling is passed to the superclass only when
 * ConsoleLogSwitch is on.
 */
package app.ui

import android.webkit.ConsoleMessage

class ExtensionChromeClient(@JvmField val extension: ChromeExtensionHost) : ExtensionWebChromeClient() {
  override fun getExtension(): ExtensionBase2<*> = extension

  override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
    if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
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
      "onConsoleMessage: " + consoleMessage?.message()
      return super.onConsoleMessage(consoleMessage)
    }
    // Returning true marks the message as handled, so it is not passed on when the switch is off.
    return true
  }
}
