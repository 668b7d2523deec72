/*
 * Contract for a performance session source. It reports int-typed numeric and text values, exposes
 * extras, tags, a session id and a duration, gives current and average scores, and adds or removes
 * listeners that receive score maps keyed by string.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PerformanceDataSource {
    void reportValue(int type, String value);

    Map<String, String> getExtras();

    void reportTextValue(int type, String value);

    float getAverageScore();

    void addScoreListener(Function1<? super Map<String, Float>, Unit> listener);

    void setCallback(RoomFunctionHandle roomFunctionHandle);

    Map<String, String> getTags();

    void removeScoreListener(Function1<? super Map<String, Float>, Unit> listener);

    String getSessionId();

    long getDuration(Long time);

    float getScore();
}
