package app.ui

/** A new, empty builder. */
fun stringBuilder(): StringBuilder = StringBuilder()

/** The text built so far. */
fun StringBuilder.text(): String = toString()
