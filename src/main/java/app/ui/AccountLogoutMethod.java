/*
 * Builds a new AccountLogoutResult for each call and ignores the request's contents.
 */
package app.ui;

public final class AccountLogoutMethod extends AccountLogoutBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        return new AccountLogoutResult();
    }
}
