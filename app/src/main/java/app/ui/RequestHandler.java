/*
 * Handler with a BridgeHandler<Object> superclass; super(null) can only match the Object
 * constructor, which ignores its argument.
 */
package app.ui;

public final class RequestHandler extends BridgeHandler<Object> {
    public RequestHandler() {
        super(null);
    }
}
