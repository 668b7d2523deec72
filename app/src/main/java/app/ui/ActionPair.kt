/*
 * Pairs start and stop callbacks and keeps a shared counter.
 */
package app.ui

class ActionPair(val onStart: ()->Unit, val onStop: ()->Unit) {
    companion object {
        var count = 0
    }
}
