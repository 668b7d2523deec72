/*
 * Bridges the multi-host refresh result into an observable emitter and logs each outcome with the
 * call source. Success emits the response and then completes; failure forwards the throwable.
 */
package app.ui;

public final class RefreshUserCallback implements ResultCallback29<MHRefreshUserResult> {
    public final String callSource;
    public final ResultEmitter<MHRefreshUserResult> emitter;

    @Override
    public final void onSuccess(CoHostResponse coHostResponse) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("callSource=");
        sb.append(this.callSource);
        sb.append(", ");
        sb.append("handleRefreshUser: refresh server api success");
        Logger26.log("CoHostRefreshUserHelper", StringBuilderUtils.build(sb));
        ((ResultObserver) this.emitter).onNext(coHostResponse);
        // Completion follows the single value, so subscribers see exactly one item for each
        // successful refresh.
        this.emitter.onComplete();
    }

    @Override
    public final void onError(MultiHostError multiHostError, Throwable error) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("callSource=");
        sb.append(this.callSource);
        sb.append(", ");
        sb.append("handleRefreshUser: refresh server api failed");
        Logger26.log("CoHostRefreshUserHelper", StringBuilderUtils.build(sb));
        // A null throwable sends no error, so this callback leaves the emitter with no terminal
        // event.
        if (error != null) {
            this.emitter.onError(error);
        }
    }

    public RefreshUserCallback(DefaultResultEmitter resultEmitter, String callSource) {
        this.callSource = callSource;
        this.emitter = resultEmitter;
    }
}
