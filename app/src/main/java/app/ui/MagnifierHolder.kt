/*
 * Creates a magnifier holder whose construction runs MagnifierCreateTask on API 29 or later,
 * discarding any exception the task throws.
 */
package app.ui

import android.os.Build
import android.view.View
import android.widget.Magnifier

class MagnifierHolder(
    val anchorView: View?,
    val config: MagnifierConfig
) {
    var magnifier: Magnifier? = null

    init {
        val task = MagnifierCreateTask(this)
        // The magnifier is only available from API 29 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                task.invoke()
            } catch (e: Exception) {
            }
        }
    }
}
