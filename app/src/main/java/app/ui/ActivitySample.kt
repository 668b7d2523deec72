package app.ui

/**
 * One sample of the activity scenario, taken when it was built.
 */
class ActivitySample {
    val time: Long = System.currentTimeMillis()
}
