/*
 * Base request holding the user id copied from its builder at construction.
 */
package app.ui;

public class BaseFollowRequest {
    public final long userId;

    public BaseFollowRequest(BaseRequestBuilder builder) {
        this.userId = builder.userId;
    }
}
