/*
 * Abstract ReactiveCallbackBase fixed to AccountSignupResult values, adding no members.
 */
package app.ui;

public abstract class AccountStateCallback extends ReactiveCallbackBase<AccountSignupResult> {
}
