/*
 * Routes key-down and activity-result events to every KeyEventHolder in the registry, visiting the
 * most recently added holder first.
 */
package app.ui

import android.content.Intent
import android.view.KeyEvent

class KeyEventDispatcher : ActivityRefHolder() {

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Each processor's result replaces the accumulator, so the value returned is the one from
        // the last processor visited. That is the earliest registered holder. A null result
        // becomes false.
        return foldProcessors<Boolean?>(false) { processor, _ -> processor.onKeyDown(keyCode, event) } ?: false
    }

    override fun onActivityResult2(requestCode: Int, data: Intent?) {
        foldProcessors<Any?>(null) { processor, _ ->
            processor.onActivityResult2(requestCode, data)
            null
        }
    }

    fun <T> foldProcessors(initial: T, apply: (KeyEventHolder, T) -> T): T {
        var acc = initial
        // The registry's items are filtered to KeyEventHolder and then reversed, so later
        // registrations run before earlier ones.
        for (item in registry.items.filterIsInstance<KeyEventHolder>().reversed()) {
            acc = apply(item, acc)
        }
        return acc
    }
}
