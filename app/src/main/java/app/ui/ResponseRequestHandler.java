/*
 * Empty concrete subclass of BaseRequest whose response type is plain Object.
 */
package app.ui;

public final class ResponseRequestHandler extends BaseRequest<RequestParams, Object> {
}
