/*
 * Resolves the weak reference to a page record's host. It returns the activity reference when
 * hasActivity is set, otherwise the fragment reference when hasFragment is set, otherwise null.
 * The activity wins when both flags are true.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class HostProvider extends LambdaBase implements Function0<WeakReference<?>> {
    public final PageRecord source;

    public HostProvider(PageRecord pageRecord) {
        super(0);
        this.source = pageRecord;
    }

    @Override
    public final WeakReference<?> invoke() {
        PageRecord pageRecord = this.source;
        if (pageRecord.hasActivity) {
            return pageRecord.activityRef;
        }
        if (pageRecord.hasFragment) {
            return pageRecord.fragmentRef;
        }
        return null;
    }
}
