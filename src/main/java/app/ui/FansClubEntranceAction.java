/*
 * Captures the arguments of one fan club entrance click. When accepted, it forwards them to the
 * presenter's handleEntranceClick and ignores the accepted value.
 */
package app.ui;

import android.view.View;

import kotlin.Pair;

public final class FansClubEntranceAction<T> implements Consumer2 {
    public final FansClubAnimHolder presenter;
    public final FanClubEntranceTraceModel traceModel;
    public final Pair<Boolean, String> pair;
    public final String tag;
    public final View view;
    public final long timestamp;

    public FansClubEntranceAction(FansClubAnimHolder presenter, FanClubEntranceTraceModel traceModel, Pair<Boolean, String> pair, String tag, View view, long timestamp) {
        this.presenter = presenter;
        this.traceModel = traceModel;
        this.pair = pair;
        this.tag = tag;
        this.view = view;
        this.timestamp = timestamp;
    }

    @Override
    public void accept(Object it) {
        // The begin and end calls use the same label, so the trace section brackets exactly the
        // click handling.
        TraceLogger.begin("FansClubEntranceController@e036.<init>$5$1");
        this.presenter.handleEntranceClick(this.traceModel, this.pair, this.tag, this.view, this.timestamp);
        TraceLogger.end("FansClubEntranceController@e036.<init>$5$1");
    }
}
