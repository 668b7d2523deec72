/*
 * Reports the collection's event type under the key "enter_from" to the reporter chosen by the
 * entry source each time the lifecycle signals an entry; stopping does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent;

public final class CollectionEnterFromListener implements LifecycleListener {
    public final BaseFeedCollectionViewPagerComponent component;

    public CollectionEnterFromListener(BaseFeedCollectionViewPagerComponent component) {
        this.component = component;
    }

    @Override // app.ui.LifecycleListener
    public final void onEnterFrom(String enterFrom) {
        CountReporter innerLogger = EventLoggers.getReporter(enterFrom);
        String eventType;
        // Nothing is reported when no reporter exists for this source or when the bound params
        // carry no event type; the binding is read again on every entry.
        if (innerLogger != null && (eventType = this.component.requireBinding().params.param.getEventType()) != null) {
            innerLogger.report("enter_from", eventType);
        }
    }

    @Override // app.ui.LifecycleListener
    public final void onStop(String enterFrom) {
    }
}
