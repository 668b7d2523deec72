package app.ui

/**
 * How a page was recovered after the process was recreated.
 */
enum class RecoveryType {
    NOT_SET
}
