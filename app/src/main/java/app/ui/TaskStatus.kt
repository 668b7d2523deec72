package app.ui

/** Where an inference task for a notice stands: still inferring, or done with its replies. */
enum class TaskStatus {
    INFERENCING,
    SUCCESS,
}
