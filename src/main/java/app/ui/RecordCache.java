/*
 * Undoes one recorded no-click for the posting guide: it lowers the stored consecutive no-click
 * count by one, adjusts the two saved timestamps, and writes the serialized control back under the
 * posting guide key built from keySuffix.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.sensor.UserGlobalControl;

public final class RecordCache implements SuspendFunction3, FunctionMarker {
    @Override
    public final Object invoke(Object data, Object extra, Object continuation) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("onClick data=").append(data));
        UserGlobalControl control = PostingGuideControlStore.getUserGlobalControl();
        Integer currentCount = control.consecutiveNoClickCount;
        // A missing count is treated as 0, so the new count then becomes -1.
        int count = currentCount != null ? currentCount.intValue() : 0;
        Long cacheLastNoClickTime = control.cacheLastNoClickTime;
        Long lastNoClickTime = control.lastNoClickTime;
        // one no-click fewer: roll the stored timestamps back unless the count lands just below the limit
        int newCount = count - 1;
        Long previousTime;
        // With a limit of 3, a count of 3 lands on 2 here and passes null as the earlier time; a
        // count of 5 instead passes the cached time and moves the last time into the cache slot.
        if (newCount == PostingGuideControlStore.noClickLimit - 1) {
            previousTime = null;
        } else {
            previousTime = cacheLastNoClickTime;
            cacheLastNoClickTime = lastNoClickTime;
        }
        UserGlobalControl updated = UserGlobalControl.copyWithDefaults(control, newCount, previousTime, cacheLastNoClickTime, null, null, 24);
        PostingGuideControlStore.getRepo()
                .storeString(StringBuilderPool.release(StringBuilderPool.obtain().append("encouraging_posting_user_guide_control_")
                .append(PostingGuideControlStore.keySuffix)), updated.serialize());
        return new PassResult(null);
    }
}
