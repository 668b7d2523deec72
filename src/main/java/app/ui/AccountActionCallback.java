/*
 * Abstract ReactiveCallbackBase fixed to AccountLoginResult values, adding no members.
 */
package app.ui;

public abstract class AccountActionCallback extends ReactiveCallbackBase<AccountLoginResult> {
}
