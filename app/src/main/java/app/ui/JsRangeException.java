package app.ui;

public final class JsRangeException extends Exception {
    public JsRangeException() {
    }

    /**
     * Message constructors prefix the text with "JavaScript RangeError: ". The Throwable-only
     * constructor takes its message from the cause's toString.
     */
    public JsRangeException(String str) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("JavaScript RangeError: ").append(str)));
    }

    public JsRangeException(Throwable th) {
        super(th);
    }

    public JsRangeException(String str, Throwable th) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("JavaScript RangeError: ").append(str)), th);
    }
}
