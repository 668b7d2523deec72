/*
 * Builds "livesdk_game_moment_increment" events for game moments and keeps per-key maps of moments
 * paired with Long stamps. DelayedIncrementTask reads pendingIncrements while holding this
 * object's lock and removes entries once they are reported. In both report methods,
 * host.appendMomentReportFields adds the moment's own fields to the event.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class GameMomentIncrementReporter {
    public final GameMomentTimeHelper host;
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public final Map<Integer, Pair<GameMomentData, Long>> recordedMoments;
    /**
     * Each value pairs a moment with a stamp. A scheduled task reports only if the stored stamp
     * still equals its own.
     */
    public final Map<Integer, Pair<GameMomentData, Long>> pendingIncrements;
    public final DisposableBag disposables;
    public Disposable4 listener;

    public GameMomentIncrementReporter(GameMomentTimeHelper host) {
        this.host = host;
        this.recordedMoments = new LinkedHashMap<>();
        this.pendingIncrements = new LinkedHashMap<>();
        this.disposables = new DisposableBag();
    }

    public final void reportIncrement(GameMomentData moment) {
        EventBuilder2 builder = EventFactory.createEvent("livesdk_game_moment_increment");
        // Same detail slot that reportCovered fills with its incrementType.
        builder.putValue("increment", "detail");
        host.appendMomentReportFields(moment, builder);
    }

    /**
     * Describes gameMomentData being replaced. The covered_by fields describe newMoment, while the
     * base fields come from the replaced moment.
     */
    public final void reportCovered(String incrementType, GameMomentData gameMomentData, GameMomentData newMoment) {
        EventBuilder2 builder = EventFactory.createEvent("livesdk_game_moment_increment");
        builder.putValue(incrementType, "detail");
        builder.putValue(newMoment.getMessageType(), "covered_by_message_type");
        builder.putValue(newMoment.getRecognitionEnd(), "covered_by_end");
        builder.putValue(newMoment.getRecognitionMethod(), "covered_by_method");
        host.appendMomentReportFields(gameMomentData, builder);
    }
}
