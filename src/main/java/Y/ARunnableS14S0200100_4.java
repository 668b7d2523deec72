/*
 * Records and reports search card holder timings chosen by kind. Kind 2 stores a create cost in
 * PlaybackTimingState.createCostMap under a key produced by a Function0. Kinds 0 and 1 send a
 * search_card_monitor event through AppLogNewUtils with the bind cost and the stored create cost
 * for the key. Kind 0 gets its key by invoking a Function0, while kind 1 holds the key object
 * directly. PlaybackTimingState also records bound types, so first_bind is true only on the first
 * report of each type.
 */
package Y;

import X.ExceptionFilter;
import X.PlaybackTimingState;
import X.TraceLogger;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

import org.json.JSONObject;

public class ARunnableS14S0200100_4 implements Runnable {
    public final int kind;
    /**
     * Holds the Function0 for kind 0, the PlaybackTimingState for kind 2, or the key object itself
     * for kind 1.
     */
    public Object Map;
    /**
     * Holds the PlaybackTimingState for kinds 0 and 1, or the key-producing Function0 for kind 2.
     */
    public Object play_trash_log;
    /**
     * The bind cost reported by kinds 0 and 1, or the create cost stored by kind 2.
     */
    public long duration;


    public ARunnableS14S0200100_4(long timeMillis, PlaybackTimingState state, Function0 HomeLynxVideoCardAutoPlayManager, int kind) {
        this.kind = kind;
        // Lays out the slots as runCreateHolderEnd expects for nonzero kinds, and swapped as
        // reportBindFromProvider expects for kind 0.
        if (kind != 0) {
            this.Map = state;
            this.play_trash_log = HomeLynxVideoCardAutoPlayManager;
            this.duration = timeMillis;
            return;
        }
        this.Map = HomeLynxVideoCardAutoPlayManager;
        this.play_trash_log = state;
        this.duration = timeMillis;
    }

    /**
     * Used for kind 1, where the first argument is the key itself.
     */
    public ARunnableS14S0200100_4(Object feedPluginManager, PlaybackTimingState state, long duration, int kind) {
        this.kind = kind;
        this.Map = feedPluginManager;
        this.play_trash_log = state;
        this.duration = duration;
    }

    public static final void runBindHolderEnd(ARunnableS14S0200100_4 runnable4) {
        TraceLogger.begin("SearchCardMonitor@506d.bindHolderEnd$1");
        try {
            runnable4.reportBindFromProvider();
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("SearchCardMonitor@506d.bindHolderEnd$1");
    }

    public static final void runBindHolderEndForKey(ARunnableS14S0200100_4 runnable4) {
        TraceLogger.begin("SearchCardMonitor@506d.bindHolderEnd$2");
        try {
            runnable4.reportBindForKey();
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("SearchCardMonitor@506d.bindHolderEnd$2");
    }

    public static final void runCreateHolderEnd(ARunnableS14S0200100_4 runnable4) {
        TraceLogger.begin("SearchCardMonitor@506d.createHolderEnd$1");
        try {
            HashMap createCosts = (HashMap) ((PlaybackTimingState) runnable4.Map).createCostMap;
            Object key = ((Function0) runnable4.play_trash_log).invoke();
            Long cost = runnable4.duration;
            // A later create for the same key replaces the stored cost, so bind reports see the
            // most recent one.
            createCosts.put(key, cost);
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("SearchCardMonitor@506d.createHolderEnd$1");
    }

    public final void reportBindFromProvider() {
        try {
            Object key = ((Function0) this.Map).invoke();
            // A key that is not a String is never moved to the shared lynx entry.
            String keyString = key instanceof String ? (String) key : null;

            // All lynx card types share one create-cost entry
            Object key1 = keyString == null || !a0.LJJIIJZLJL(keyString, "lynx", false) ? key : "lynx";
            long createCost = 0L;
            HashMap createCosts = (HashMap) ((PlaybackTimingState) this.play_trash_log).createCostMap;
            // A missing entry leaves create cost at 0, for example when a bind is reported before
            // any create for that key.
            Long createCostTime = (Long) createCosts.get(key1);
            if (createCostTime != null) {
                createCost = createCostTime.longValue();
            }

            JSONObject json = new JSONObject();
            long duration = this.duration;
            PlaybackTimingState monitor = (PlaybackTimingState) this.play_trash_log;
            String type = key.toString();
            json.put("type", type);
            json.put("cost", duration);
            json.put("create_cost", createCost);
            // HashSet.add returns true only when the type was absent. The type is the raw key, not
            // the shared lynx key, so each lynx card type gets its own first_bind.
            json.put("first_bind", ((HashSet) monitor.boundTypes).add(type));

            AppLogNewUtils.onEventV3("search_card_monitor", json);
        } catch (Throwable t) {
            // Any failure, including JSON errors, is rethrown unchecked for the ExceptionFilter
            // check in runBindHolderEnd.
            throw rethrow(t);
        }
    }

    public final void reportBindForKey() {
        try {
            // Unlike reportBindFromProvider, this method uses the stored object itself as the key
            // and invokes no Function0.
            Object key0 = this.Map;
            String keyString = key0 instanceof String ? (String) key0 : null;

            // All lynx card types share one create-cost entry
            Object key1 = keyString == null || !a0.LJJIIJZLJL(keyString, "lynx", false) ? this.Map : "lynx";
            long createCost = 0L;

            HashMap createCosts = (HashMap) ((PlaybackTimingState) this.play_trash_log).createCostMap;
            Long createCostTime = (Long) createCosts.get(key1);

            if (createCostTime != null) {
                createCost = createCostTime.longValue();
            }

            JSONObject json = new JSONObject();
            Object key = this.Map;
            long duration = this.duration;
            PlaybackTimingState monitor = (PlaybackTimingState) this.play_trash_log;
            String type = key.toString();
            json.put("type", type);
            json.put("cost", duration);
            json.put("create_cost", createCost);
            json.put("first_bind", ((HashSet) monitor.boundTypes).add(type));

            AppLogNewUtils.onEventV3("search_card_monitor", json);
        } catch (Throwable t) {
            // Rethrown unchecked so runBindHolderEndForKey can apply its ExceptionFilter check.
            throw rethrow(t);
        }
    }


    @Override
    public final void run() {
        // Kinds other than 0 to 2 do nothing.
        switch (this.kind) {
            case 0:
                runBindHolderEnd(this);
                break;
            case 1:
                runBindHolderEndForKey(this);
                break;
            case 2:
                runCreateHolderEnd(this);
        }

    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
