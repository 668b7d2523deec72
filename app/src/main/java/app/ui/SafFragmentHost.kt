package app.ui

/**
 * Hosts the root scene in the activity's own fragment manager when there is no navigation scene.
 */
class SafFragmentHost(val activity: SafActivity2)
