/*
 * Shows one error text as a short toast through MainThreadExecutor; the text is resolved on first
 * use and reused afterwards.
 */
package app.ui

import android.content.Context
import android.widget.Toast

object CameoDraftUtils {
    val message: String by lazy { CameoDraftStrings.errorMessage() }

    fun showMessage(context: Context) {
        val text = message
        MainThreadExecutor.run {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
