/*
 * Concrete mutable builder whose build() and onChanged() just return itself, skipping the parent's
 * onChanged call; toRequest copies the current fields into a new MutableFollowRequest.
 */
package app.ui;

public final class FollowRequestBuilderImpl extends MutableRequestBuilder {
    @Override
    public final BaseRequestBuilder build() {
        return this;
    }

    @Override
    public final MutableFollowRequest toRequest() {
        return new MutableFollowRequest(this);
    }

    @Override
    public final MutableRequestBuilder onChanged() {
        return this;
    }
}
