package app.ui

import android.os.Bundle

/**
 * How the scene environment readies a saved bundle before its scenes read it.
 */
interface StateSaveStrategy {
    fun prepare(bundle: Bundle)
}
