/*
 * Unchecked exception holding a message and a node-type string; the popup coroutines pass it to
 * ThrowableFormatter.format.
 */
package app.ui;

/**
 * 用于记录弹窗堆栈的异常
 */
public final class PopupStackException extends RuntimeException {
    public final String nodeType;

    public final String getNodeType() {
        return this.nodeType;
    }

    public PopupStackException(String message, String nodeType) {
        super(message);
        this.nodeType = nodeType;
    }
}
