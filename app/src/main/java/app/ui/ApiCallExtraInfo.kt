package app.ui

/**
 * What the privacy checks are told of a sensitive call besides its arguments: whether it is
 * static, its signature, and its token.
 */
class ApiCallExtraInfo(val isStatic: Boolean, val signature: String, val token: ApiCallToken)
