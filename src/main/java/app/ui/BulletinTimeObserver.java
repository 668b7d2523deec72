/*
 * Lifecycle listener that writes the time elapsed since the page start into the container's
 * metrics on each timestamp. Nothing is written when the page params or pageStartTime is null. For
 * example, a start of 1000 and a timestamp of 1450 store 450.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem;

public final class BulletinTimeObserver implements BulletinLifecycleManager {
    public final BulletinPageListAssem assembly;
    public final LynxContainer container;

    public BulletinTimeObserver(BulletinPageListAssem assembly, LynxContainer container) {
        this.assembly = assembly;
        this.container = container;
    }

    @Override
    public final void onTimestamp(long timestamp) {
        BulletinPageParams listValue = (BulletinPageParams) this.assembly.pageParams.getValue();
        if (listValue != null) {
            Long start = listValue.pageStartTime;
            if (start != null) {
                this.container.metrics.elapsedTime = timestamp - start;
            }
        }
    }

    /**
     * Observer events are ignored.
     */
    @Override
    public final void onEvent(ObserverEvent event) {
    }
}
