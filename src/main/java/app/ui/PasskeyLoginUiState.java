/*
 * PasskeyLoginState that carries a success flag and a token; the no-argument constructor gives
 * false and null.
 */
package app.ui;

/**
 * Passkey 登录 UI 状态。
 */
public final class PasskeyLoginUiState extends PasskeyLoginState {
    public final boolean isSuccess;  // 登录是否成功
    public final String token;       // 登录返回的 token

    public PasskeyLoginUiState(boolean isSuccess, String token) {
        this.isSuccess = isSuccess;
        this.token = token;
    }

    public PasskeyLoginUiState() {
        this(false, null);
    }
}
