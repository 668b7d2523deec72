/*
 * Listens to Lynx view lifecycle callbacks for a card container and logs each one with the spark
 * view hash (0 when absent) and the source id. Only first screen and page update do more than log.
 * Both refresh the container's cached size from the spark view and then reset its wrap-content
 * layout, in that order.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;

public final class LynxViewEventClient3 extends LynxViewClient {
    public final DynamicCardContainer host;
    public final String sourceId;

    public LynxViewEventClient3(DynamicCardContainer host, String sourceId) {
        this.host = host;
        this.sourceId = sourceId;
    }

    /**
     * Data updates, with or without a change, only log and leave the cached size as it is.
     */
    @Override
    public final void onDataUpdated() {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onDataUpdated(").append(host.sparkView != null ? host.sparkView.hashCode() : 0)
                        .append(", ").append(sourceId).append(')')
        );
    }

    @Override
    public final void onFirstScreen() {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onFirstScreen(").append(host.sparkView != null ? host.sparkView.hashCode() : 0)
                        .append(", ").append(sourceId).append(')')
        );
        host.updateCachedSize(host.sparkView);
        DynamicCardContainer.resetWrapContent(host.sparkView, sourceId);
    }

    @Override
    public final void onPageUpdate() {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onPageUpdate(").append(host.sparkView != null ? host.sparkView.hashCode() : 0)
                        .append(", ").append(sourceId).append(')')
        );
        // A page update repeats the first-screen steps, so the cached size follows later layout
        // changes.
        host.updateCachedSize(host.sparkView);
        DynamicCardContainer.resetWrapContent(host.sparkView, sourceId);
    }

    @Override
    public final void onUpdateDataWithoutChange() {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onUpdateDataWithoutChange(").append(host.sparkView != null ? host.sparkView.hashCode() : 0)
                        .append(", ").append(sourceId).append(')')
        );
    }
}
