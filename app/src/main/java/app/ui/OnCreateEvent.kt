package app.ui

import android.os.Bundle

/**
 * @param savedInstanceState Saved data bundle from the host Activity.
 */
data class OnCreate(val savedInstanceState: Bundle?) : SceneEvent()
