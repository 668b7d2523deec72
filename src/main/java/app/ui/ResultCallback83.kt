/*
 * Listens for the end of a DataSource. On success or failure it logs a message under the given tag
 * through TaskRunner8 and then invokes the callback.
 */
package app.ui

import android.util.Log

class ResultCallback(
    val logMessage: Function0<Unit>, val tag: String
) : RenderableAgent<Void>() {
    override fun onSuccess(dataSource: DataSource<Void?>) {
        TaskRunner8.run { Log.d(tag, "success") }
        // The callback runs on both outcomes and is not told which one occurred.
        logMessage.invoke()
    }

    override fun onFailure(dataSource: DataSource<Void?>) {
        TaskRunner8.run { Log.d(tag, "failure") }
        logMessage.invoke()
    }
}
