/*
 * Supplies the request context for a network task.
 */
package app.ui;

public interface RequestInfoProvider {
    RequestContext3 getRequestInfo();
}
