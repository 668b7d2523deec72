/*
 * Declares the operations for recording survey signals (room visits, watch and preview durations)
 * and for building a map of named feature values for requested keys.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public interface SurveyFeatureController {
    void addColdstartInnerWatchRoom(String str);

    void addColdstartPreviewDuration(long duration);

    void addInnerWatchRoom(String str);

    void addPreviewRoom(String str);

    void addWatchDuration(long duration, boolean z);

    /**
     * Each key in the list gets a value in the returned map; the function argument may supply a
     * value for a key before the implementation's own sources are consulted.
     */
    Map<String, Object> getFeatures(List<String> list, Function1<? super String, ? extends Object> function1);

    Set<String> getPreviewRoomIds();

    void reset();
}
