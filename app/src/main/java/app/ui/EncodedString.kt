package app.ui

/**
 * A string kept in its encoded form, as the app ships it, with what goes along with it. It is
 * passed on as it is.
 */
class EncodedString(val encoded: String, val extra: Any?)
