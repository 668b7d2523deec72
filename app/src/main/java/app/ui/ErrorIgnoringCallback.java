/*
 * Implements the content-update callback so that nothing happens: kind selects one of four static
 * handlers for onError and for onSuccess, and every handler has an empty body. Errors and results
 * are dropped whatever the kind.
 */
package app.ui;

public class ErrorIgnoringCallback implements ContentUpdateCallback {
    /**
     * Selects the handler pair used by onError and onSuccess. Values outside 0 to 3 match no case,
     * which ends the same way because all handlers are empty.
     */
    public final int kind;

    public ErrorIgnoringCallback(int i) {
        this.kind = i;
    }

    public static final void ignoreErrorFirst(ErrorIgnoringCallback callback, ApiError2 err) {}
    public static final void ignoreErrorSecond(ErrorIgnoringCallback callback, ApiError2 err) {}
    public static final void ignoreErrorThird(ErrorIgnoringCallback callback, ApiError2 err) {}
    public static final void ignoreErrorFourth(ErrorIgnoringCallback callback, ApiError2 err) {}
    public static final void onSuccessFirst(ErrorIgnoringCallback callback, Object data) {}
    public static final void onSuccessSecond(ErrorIgnoringCallback callback, Object data) {}
    public static final void onSuccessThird(ErrorIgnoringCallback callback, Object data) {}
    public static final void onSuccessFourth(ErrorIgnoringCallback callback, Object data) {}

    @Override
    public final void onError(ApiError2 err) {
        switch (this.kind) {
            case 0: ignoreErrorFirst(this, err); break;
            case 1: ignoreErrorSecond(this, err); break;
            case 2: ignoreErrorThird(this, err); break;
            case 3: ignoreErrorFourth(this, err); break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.kind) {
            case 0: onSuccessFirst(this, data); break;
            case 1: onSuccessSecond(this, data); break;
            case 2: onSuccessThird(this, data); break;
            case 3: onSuccessFourth(this, data); break;
        }
    }
}
