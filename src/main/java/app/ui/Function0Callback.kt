/*
 * Adapts a Kotlin no-argument function to RepostCallback and runs it on each onCallback.
 */
package app.ui

class RepostCallback7(function0: Function0<Unit>) : RepostCallback {
    val function0 = function0
    override fun onCallback() {
        function0.invoke()
    }
}
