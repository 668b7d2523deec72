/*
 * Turns a favorite-count response into per-tab counts. For each tab in the list, it looks up the
 * tab's count key in the response map, defaulting to 0, and records the count in the CountHelper's
 * tabCounts under the tab's mob key. It then pushes the count into the tab's LiveData and attaches
 * an observer bound to the helper's lifecycle owner. Case 0 attaches a CountObserver carrying the
 * tab's index, then calls the optional onDone and onResult(true). Case 1 attaches a
 * RemovableCountObserver carrying a callback, then calls onDone.
 */
package Y;

import androidx.lifecycle.LiveData;

import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.ThreeArgCallback;
import app.ui.FavoriteTabBase;
import app.ui.CountObserver;
import app.ui.RemovableCountObserver;
import app.ui.CountHelper;
import app.ui.ListUtils16;

import com.ss.android.ugc.aweme.favorites.business.FavoriteCountResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FavoriteCountConsumer implements Consumer2 {
    /**
     * Picks the case in accept; the meaning of onResult and helper depends on it.
     */
    public final int switchId;

    /**
     * A List of FavoriteTabBase in both cases.
     */
    public Object tabs;
    public Object onDone;
    /**
     * A Function1 in case 0, but the CountHelper in case 1.
     */
    public Object onResult;
    /**
     * The CountHelper in case 0, but the ThreeArgCallback in case 1.
     */
    public Object helper;

    public FavoriteCountConsumer(Object tabs, Object onDone, Object onResult, Object helper, int switchId) {
        this.switchId = switchId;
        this.tabs = tabs;
        this.onDone = onDone;
        this.onResult = onResult;
        this.helper = helper;
    }

    public static final void acceptCase0(FavoriteCountConsumer consumer, Object value) {
        TraceLogger.begin("FavoriteTabCountHelper@8c64.setupV2$1");
        FavoriteCountResponse response = (FavoriteCountResponse) value;
        // i is the tab's position, starting at 0, and is handed to CountObserver. A negative value
        // means the counter wrapped past Integer.MAX_VALUE.
        int i = 0;
        for (Object element : (List) consumer.tabs) {
            int i2 = i + 1;
            // index overflowed past Integer.MAX_VALUE
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            FavoriteTabBase tab = (FavoriteTabBase) element;
            // A null response, a null map or a missing key all leave 0, so every tab gets a count.
            // For example, a map holding 7 under the tab's key gives 7, and no entry gives 0.
            int countValue = 0;
            if (response != null && response.count != null) {
                HashMap<String, Integer> countMap = response.count;
                Integer countResult = countMap != null ? countMap.get(tab.getTab().tabCountKey) : null;
                if (countResult != null) {
                    countValue = countResult.intValue();
                }
            }
            Integer index = Integer.valueOf(countValue);
            ((CountHelper) consumer.helper).tabCounts.put(tab.getTab().mobKey, index);
            LiveData liveCount = tab.count;
            // The value is set before observe is called, so the observer is attached with the new
            // count already in place. LiveData.setValue must be called on the main thread.
            liveCount.setValue(index);
            liveCount.observe(((CountHelper) consumer.helper).lifecycleOwner, new CountObserver<>(((CountHelper) consumer.helper), i, tab));
            i = i2;
        }
        // Both callbacks are optional here. Once the loop finishes, onResult always receives TRUE.
        Function0 function0 = (Function0) consumer.onDone;
        if (function0 != null) {
            function0.invoke();
        }
        Function1 function1 = (Function1) consumer.onResult;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        TraceLogger.end("FavoriteTabCountHelper@8c64.setupV2$1");
    }

    public static final void acceptCase1(FavoriteCountConsumer consumer, Object value) {
        TraceLogger.begin("FavoriteTabCountHelper@8c64.setupV2Removable$1");
        FavoriteCountResponse response = (FavoriteCountResponse) value;
        int i = 0;
        for (Object element : (List) consumer.tabs) {
            int i2 = i + 1;
            // index overflowed past Integer.MAX_VALUE
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            FavoriteTabBase tab = (FavoriteTabBase) element;
            int countValue = 0;
            if (response != null && response.count != null) {
                HashMap<String, Integer> countMap = response.count;
                Integer countResult = countMap != null ? countMap.get(tab.getTab().tabCountKey) : null;
                if (countResult != null) {
                    countValue = countResult.intValue();
                }
            }
            Integer index = Integer.valueOf(countValue);
            ((CountHelper) consumer.onResult).tabCounts.put(tab.getTab().mobKey, index);
            LiveData liveCount = tab.count;
            liveCount.setValue(index);
            liveCount.observe(((CountHelper) consumer.onResult).lifecycleOwner, new RemovableCountObserver<>(((CountHelper) consumer.onResult), tab, (ThreeArgCallback) consumer.helper));
            i = i2;
        }
        ((Function0) consumer.onDone).invoke();
        TraceLogger.end("FavoriteTabCountHelper@8c64.setupV2Removable$1");
    }

    @Override
    public final void accept(Object value) {
        switch (switchId) {
            case 0: acceptCase0(this, value); break;
            case 1: acceptCase1(this, value); break;
        }
    }
}
