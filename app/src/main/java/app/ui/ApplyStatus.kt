package app.ui

/** Where the apply of an ability stands: none yet, applying, started or not, finished, failed. */
enum class ApplyStatus {
    NONE,
    APPLYING,
    START_SUCCESS,
    START_FAIL,
    APPLY_FINISH,
    APPLY_FAILED
}
