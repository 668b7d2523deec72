/*
 * Wraps a TaskResult3 so that completing the handle closes that result; DecodeFetchStarter returns
 * it from fetch.
 */
package app.ui;

public final class CancelableDecode implements PreloadCallback19 {
    public final TaskResult3<Object> result;


    @Override
    public void onComplete() {
        result.close();
    }

    public CancelableDecode(TaskResult3<Object> result) {
        this.result = result;
    }
}
