package app.ui

import android.os.Bundle

/**
 * Saved states of main activities kept in memory, by the id that the activity writes into its
 * intent.
 */
object SavedStateCache {
    val bundles = HashMap<Int, Bundle>()
}
