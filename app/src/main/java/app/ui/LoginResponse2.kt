package app.ui

/** An account request's answer: its data, or the error code and message that the server gave. */
class LoginResponse2<T> {
    @JvmField var errorCode: Int = 0
    @JvmField var errorMessage: String? = null
    @JvmField var errorDetail: String? = null
    @JvmField var data: T? = null
}
