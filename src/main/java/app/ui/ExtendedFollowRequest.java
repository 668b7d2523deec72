/*
 * Request subclass built from a BaseMutableBuilder, adding nothing to MutableFollowRequest.
 */
package app.ui;

public final class ExtendedFollowRequest extends MutableFollowRequest {
    public ExtendedFollowRequest(BaseMutableBuilder builder) {
        super(builder);
    }
}
