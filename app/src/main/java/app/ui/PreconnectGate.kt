package app.ui

/** A switch that lets a preconnect (or another deferred step) through while it is open. */
class PreconnectGate @JvmOverloads constructor(private var open: Boolean = false) {
    fun isOpen(): Boolean = open

    fun isClosed(): Boolean = !open

    fun setOpen(open: Boolean) {
        this.open = open
    }

    fun getValue(): Boolean = open
}
