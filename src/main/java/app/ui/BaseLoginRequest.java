/*
 * Binds BaseRequest4 to LoginResponse with a UserInfoPayload, and passes that same payload as its
 * second type.
 */
package app.ui;

public abstract class BaseLoginRequest extends BaseRequest4<LoginResponse<UserInfoPayload>, UserInfoPayload> {
}
