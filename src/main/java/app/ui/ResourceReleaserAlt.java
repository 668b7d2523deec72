/*
 * Cleanup whose release calls release on the stored ValueSink; the lifecycle wrapper argument is
 * ignored.
 */
package app.ui;

public final class ResourceReleaserAlt implements Cleanup {
    public final ValueSink resource;

    public ResourceReleaserAlt(LifecycleOwnerWrapper lifecycleOwnerWrapper, ValueSink valueSink) {
        this.resource = valueSink;
    }

    @Override // app.ui.Cleanup
    public final void release() {
        this.resource.release();
    }
}
