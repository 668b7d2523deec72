package app.ui

import android.os.Bundle

/**
 * The cold-start trackers of the older main activity, told of each of its steps.
 */
interface LegacyTrackers {
    fun beforeAttachBaseContext()
    fun beforeCreate(savedInstanceState: Bundle?)
    fun afterCreate()
    fun beforeResume()
    fun beforeNewIntent()
}
