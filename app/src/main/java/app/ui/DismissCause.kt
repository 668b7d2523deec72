package app.ui

/**
 * Why a dialog or panel was dismissed.
 */
enum class DismissCause
