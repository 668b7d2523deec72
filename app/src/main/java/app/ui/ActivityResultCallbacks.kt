/*
 * Contract through which a host forwards back presses and activity results, and registers a
 * no-argument result callback.
 */
package app.ui

import android.content.Intent

interface ActivityResultCallbacks {
    fun onBackPressed()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun setResultCallback(callback: () -> Unit)
}
