/*
 * Accepts the response produced for a request so it can be bound.
 */
package app.ui;

public interface RequestBindable {
    void bindResponse(ResourceResponse3 resourceResponse3);
}
