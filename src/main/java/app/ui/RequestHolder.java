/*
 * Holds one request scope, stored as a TaskScope and set once at construction.
 */
package app.ui;

public final class RequestHolder {

    public RequestHolder(RequestScope requestScope) {
        this.request = requestScope;
    }

    public final TaskScope request;
}
