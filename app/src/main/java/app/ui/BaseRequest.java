/*
 * Empty abstract base class, generic over a request-parameter type and a response type.
 */
package app.ui;

public abstract class BaseRequest<REQ extends RequestParams, RESP> {
}
