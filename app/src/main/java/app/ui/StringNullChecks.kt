package app.ui

/**
 * True when the string is neither null nor blank.
 */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
