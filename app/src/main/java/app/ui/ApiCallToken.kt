package app.ui

/**
 * The privacy token of a sensitive call, in its encoded form, with what goes along with it.
 */
class ApiCallToken(val token: String, val extra: Any?)
