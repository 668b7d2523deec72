package app.ui;

public final class EmptyCallbackA implements Stoppable {
    @Override
    public void stop() {}
}
