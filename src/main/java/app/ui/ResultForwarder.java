package app.ui;

/** Passes a successful result string on to the adjust panel. */
public final class ResultForwarder implements ResultCallback20 {

    public final ImageAdjustScene2 owner;

    public ResultForwarder(ImageAdjustScene2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String result) {
        // The result is passed on unchanged, and the panel is looked up again on every success.
        owner.getAdjustPanel().setResult(result);
    }
}
