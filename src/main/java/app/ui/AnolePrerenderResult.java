/*
 * Prerender outcome holding an error code (AnolePrerenderResultHandler treats 0 as success), a
 * message, and the render output whose view is used on success.
 */
package app.ui;

public final class AnolePrerenderResult {
    public int errorCode;
    public String errorMsg;
    public RenderOutput renderOutput;
}
