/*
 * Self-typed builder base; setUserId stores the id, calls the build() hook, then returns the
 * builder cast to T for chaining.
 */
package app.ui;

public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> {
    public long userId;

    public abstract T build();

    public final T setUserId(long userId) {
        this.userId = userId;
        build();
        return (T) this;
    }
}
