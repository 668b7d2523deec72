/*
 * Implements AuthCallback2 by writing PasskeyLoginUiState values into the view model's state
 * holder. Success stores a state that carries the token, cancel leaves the state alone, and error
 * stores a default state with success false and a null token.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.passwordless.leaked.PasskeyAuthPageViewModel;

/**
 * Passkey 登录结果回调处理器，将结果写入 viewModel 的状态。
 */
public final class PasskeyLoginCallback implements AuthCallback2 {

    public final PasskeyAuthPageViewModel viewModel;

    public PasskeyLoginCallback(PasskeyAuthPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 登录成功回调
     * token: 登录成功后返回的 token
     */
    @Override
    public final void onSuccess(String token) {
        viewModel.state.setValue(new PasskeyLoginUiState(true, token));
    }

    /**
     * Cancelling writes nothing, so whatever state was last set stays visible.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * 登录失败回调：无论错误码如何，都重置为默认状态
     */
    @Override
    public final void onError(boolean showToast, Throwable error, boolean code) {
        viewModel.state.setValue(new PasskeyLoginUiState());

        PasskeyLoginErrors.PASSKEY_LOGIN_DEFAULT_EXCEPTION.getErrorCode();
        ErrorCodeParser.INSTANCE.getClass();
        // The error is parsed and the first component of the result is read as an int code.
        int parsedCode = ((Number) ErrorCodeParser.parseErrorCode(error).getFirst()).intValue();

        // Both branches write the same default state, so the parsed code does not change what
        // observers end up seeing.
        if (parsedCode == PasskeyLoginErrors.PASSKEY_LOGIN_NO_CREDENTIAL_EXCEPTION.getErrorCode()) {
            viewModel.state.setValue(new PasskeyLoginUiState());
        } else {
            viewModel.state.setValue(new PasskeyLoginUiState());
        }
    }
}
