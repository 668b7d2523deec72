package app.ui

import android.os.Bundle

/**
 * One saved fragment entry of an activity's saved state: its key and its arguments.
 */
class SavedFragmentState(val key: String, val arguments: Bundle?)
