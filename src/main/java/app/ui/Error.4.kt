package app.ui

/**
 * Mirror event with two codes and a message that may be null.
 */
data class Error(
    val what: Int,
    val errorCode: Int,
    val msg: String?
) : MirrorEvent()
