/*
 * Builds a login request that sends its outcome to one of two handlers: a success counts only when
 * the response carries user info, and any other success or any error goes to the failure handler.
 */
package app.ui

inline fun DualCallbackHandler(
    noinline failureHandler: (LoginResponse2<UserInfoPayload>?) -> Unit,
    noinline successHandler: (LoginResponse2<UserInfoPayload>?) -> Unit
): BaseLoginRequest {
    return object : BaseLoginRequest() {
        override fun onSuccess(response: LoginResponse2<UserInfoPayload>?) {
            if (response?.data?.userInfo != null) successHandler.invoke(response) else failureHandler.invoke(response)
        }

        override fun onError(response: LoginResponse2<UserInfoPayload>?, error: Int) { failureHandler.invoke(response) }
    }
};
