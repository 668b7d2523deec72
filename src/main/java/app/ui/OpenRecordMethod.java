/*
 * Builds a new RecordBridgeMethod for each request, using only the weak context reference.
 */
package app.ui;

public final class OpenRecordMethod extends OpenRecordBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        return new RecordBridgeMethod(request.contextRef);
    }
}
