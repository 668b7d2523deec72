package app.ui;

public final class EmptyCallbackA implements ResponseCallback, Stoppable {
    @Override
    public void stop() {
    }

    @Override
    public final void onError(int code, String message) {

    }

    @Override
    public final void onSuccess(String response) {

    }
}
