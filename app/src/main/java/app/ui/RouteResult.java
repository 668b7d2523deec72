/*
 * Immutable pair of status and detail strings that each route processor returns.
 */
package app.ui;

public final class RouteResult {

    public final String detail;

    public final String status;

    public RouteResult(String status, String detail) {
        this.status = status;
        this.detail = detail;
    }
}
