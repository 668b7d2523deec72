/*
 * Scene event carrying the non-null outState bundle for saving state.
 */
package app.ui

import android.os.Bundle

data class OnSaveState(val outState: Bundle) : SceneEvent()
