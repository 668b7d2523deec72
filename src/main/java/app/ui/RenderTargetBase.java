/*
 * Completes the FollowRequestBuilder contract by returning itself from both build and
 * asFollowRequest.
 */
package app.ui;

public final class RenderTargetBase extends FollowRequestBuilder {
    @Override
    public final BaseRequestBuilder build() {
        return this;
    }

    @Override
    public final FollowRequestBuilder asFollowRequest() {
        return this;
    }
}
