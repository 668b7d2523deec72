/*
 * Concrete builder whose build() and onChanged() just return itself, so setters only store fields;
 * toRequest copies the current fields into a new MutableFollowRequest.
 */
package app.ui;

public final class GenericRequestBuilder<T extends MutableRequestBuilder<T>> extends MutableRequestBuilder {
    @Override
    public final BaseRequestBuilder build() {
        return this;
    }

    @Override
    public final MutableFollowRequest toRequest() {
        MutableFollowRequest request = new MutableFollowRequest(this);
        return request;
    }

    @Override
    public final T onChanged() {
        return (T) this;
    }
}
