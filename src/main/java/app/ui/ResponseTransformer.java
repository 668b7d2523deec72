/*
 * Converts an ApiCall of one response type into a CallbackSource of another.
 */
package app.ui;

public interface ResponseTransformer<Upstream, Downstream> {
    CallbackSource<Downstream> transform(ApiCall<Upstream> call);
}
