/*
 * Builds the feedbackSubmitSuccess function through SearchServiceDelegate when the request carries
 * a WebJsBridgeManager, and returns null when the manager is absent.
 */
package app.ui;

public final class FeedbackSubmitSuccessMethod2 extends FeedbackSubmitSuccessBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        WebJsBridgeManager manager = request.manager;
        if (manager != null) {
            return SearchServiceDelegate.delegate.create(manager, request.contextRef, methodName);
        } else {
            return null;
        }
    }
}
