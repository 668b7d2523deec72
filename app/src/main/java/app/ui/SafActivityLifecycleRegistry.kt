package app.ui

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle registry of a single-activity host, with its stage checks.
 */
class SafActivityLifecycleRegistry(owner: LifecycleOwner) : LifecycleState(owner)
