/*
 * Creates a new FileSelectionBridgeMethod for each request from the request's weak context
 * reference and bridge.
 */
package app.ui;

public final class FileSelectionMethod extends FileSelectionBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        return new FileSelectionBridgeMethod(request.contextRef, request.bridge);
    }
}
