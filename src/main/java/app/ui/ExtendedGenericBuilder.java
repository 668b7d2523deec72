/*
 * Concrete builder whose build() and onChanged() hooks just return itself, so setters only store
 * fields; toRequest copies the current fields into a new ExtendedFollowRequest.
 */
package app.ui;

public final class ExtendedGenericBuilder<T extends BaseMutableBuilder<T>> extends BaseMutableBuilder {
    @Override
    public final BaseRequestBuilder build() {
        return this;
    }

    @Override
    public final MutableFollowRequest toRequest() {
        ExtendedFollowRequest request = new ExtendedFollowRequest(this);
        return request;
    }

    @Override
    public final MutableRequestBuilder onChanged() {
        return this;
    }
}
