/*
 * Signals a decrease by sending false to requests.
 */
package app.ui

suspend fun RefCountImpl.decrease() {
        requests.send(false)
    }
