/*
 * Within a trace section, takes the view's context and runs a task built from it, true and 8
 * through TaskRunner.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS96S0110000_10

class CreatorPanelToastCoroutine(
  private val view: View,
) {

  suspend fun execute() {
    Trace.beginSection("CreatorPanelViewModel@428e.onSubmitAndNotify\$1\$1\$1")
    val context = view.context
    TaskRunner.run(AwS96S0110000_10(context, true, 8))
    Trace.endSection("CreatorPanelViewModel@428e.onSubmitAndNotify\$1\$1\$1")
  }
}
