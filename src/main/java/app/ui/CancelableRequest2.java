/*
 * Wraps a TaskResult3 so that completing the handle closes that result; same behaviour as
 * CancelableDecode.
 */
package app.ui;

public final class CancelableRequest2 implements PreloadCallback19 {
    public final TaskResult3<Object> result;


    @Override
    public void onComplete() {
        result.close();
    }

    public CancelableRequest2(TaskResult3<Object> result) {
        this.result = result;
    }
}
