/*
 * Abstract base for a card view. Subclasses implement loading, container id lookup, event
 * handling, data updates and release. The base keeps the card's name, its start and end timestamps
 * and an optional load callback. The constructor turns on fixed sizing and wraps the outcome in a
 * result value, catching any throwable.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public abstract class BaseCardView extends ViewGroupWrapper {

    public String name;
    public long startTime;
    public long endTime;
    public CardLoadCallback loadCallback;

    public BaseCardView(Context context) {
        super(context, null, 0);
        this.name = "";
        // A value of -1 marks a time that has not been recorded yet; CardLoadReporter checks
        // startTime against -1 before it computes a duration.
        this.startTime = -1L;
        this.endTime = -1L;
        // A throwable from setEnableFixedSize is caught and wrapped in a failure result, so
        // construction goes on; the result object is not kept.
        try {
            setEnableFixedSize(true);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    public abstract void loadCard(String str);

    /**
     * Does nothing by default; SparkCardView overrides it to add a Lynx client once.
     */
    public void attachLynxClient(Map<String, String> map) {
    }

    public abstract String getCardContainerId();

    public abstract void handleEvent(String str, JSONObject jSONObject);

    /**
     * Visibility hooks that do nothing by default; SparkCardView forwards them to its KitView.
     */
    public void onHide() {
    }

    public void onShow() {
    }

    public abstract void onRelease();

    public abstract void updateCardData(Map<String, ? extends Object> map);

    public final void setName(String str) {
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(long j) {
        this.endTime = j;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final CardLoadCallback getLoadCallback() {
        return this.loadCallback;
    }

    public final void setLoadCallback(CardLoadCallback cardLoadCallback) {
        this.loadCallback = cardLoadCallback;
    }
}
