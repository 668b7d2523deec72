/*
 * Returns a fresh CommonParamsBridgeMethod for each call and leaves the request argument unused.
 */
package app.ui;

public final class ApiParamMethod extends ApiParamBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        return new CommonParamsBridgeMethod();
    }
}
