/*
 * Contract for a popup host across its lifecycle: attaching a tag and a view, checking and
 * requesting permission, deciding display, applying experiment rules, tracking results and events,
 * pausing, resuming and releasing, limits, saved records and binding to a PopupBinder with a
 * Context. The interface fixes no call order itself. Implementers decide how states such as
 * loading, paused, visible, expired and cached relate to each other.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.experiment.Rules;

import java.util.HashMap;
import java.util.List;

public interface PopupHost3 {
    void setTag(String tag);
    void attachView(View view);
    void onAttach();
    void onRelease();
    boolean hasPermission();
    void requestPermission();
    boolean isEnabled();
    boolean isLoading();
    boolean shouldDisplay();
    boolean canRetry();
    void hide();
    List<Rules> getRules();
    boolean isRuleApplied();
    void applyRules();

    @StrategyMarker
    void onResult(String s, String result, boolean flag);
    HashMap<String, String> getExtras();
    boolean matchesKey(String key);
    void trackEvent(long duration, String eventName, String eventValue);
    boolean isReady();
    String getTitle(Context context);
    void dismiss();
    void reset();
    void resume();
    void setLimit(int limit);
    long getDurationMillis();
    void saveRecord(String key, String value, String extra, boolean flag);
    boolean isExpired();
    boolean isPaused();
    boolean isVisible();
    int getLimit();
    void clearState();
    void onCancel();
    void release();
    void pause(boolean force);
    void refresh();
    boolean isCached();
    void bindTo(PopupBinder binder, Context context);
}
