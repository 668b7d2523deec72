/*
 * Adapts a MinisHost into a StageSource by keeping it and handing back that same instance.
 */
package app.ui;

public final class ShareDelegateWrapper implements StageSource {
    public final MinisHost provider;

    public ShareDelegateWrapper(MinisHost minisHost) {
        this.provider = minisHost;
    }

    @Override
    public final MinisHost getStageHandle() {
        return this.provider;
    }
}
