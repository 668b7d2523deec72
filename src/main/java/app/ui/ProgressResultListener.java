/*
 * Adapts a ChunkHook to ResultListener16: completion or failure closes the hook, and each value
 * passes through unchanged.
 */
package app.ui;

public final class ProgressResultListener implements ResultListener16<Object> {

    public final ChunkHook progressListener;

    public ProgressResultListener(ChunkHook progressListener) {
        this.progressListener = progressListener;
    }


    @Override
    public void onComplete() {
        progressListener.close();
    }

    @Override
    public void onFailed() {
        progressListener.close();
    }

    @Override
    public Object onNext(Object value) {
        return value;
    }

}
