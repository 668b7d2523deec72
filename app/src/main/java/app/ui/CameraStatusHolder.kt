/*
 * Exposes one lazily created, shared instance of an otherwise empty holder class.
 */
package app.ui

class CameraStatusHolder {

    companion object {
        @JvmField
        val instance = lazy { CameraStatusHolder() }
    }
}
