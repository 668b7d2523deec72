/*
 * Wraps eleven one-argument bodies behind a single Function1. Invoke chooses the body by $id, and
 * every body reads the same startTimeMillis. Ids 0, 1, 9 and 10 add the milliseconds elapsed since
 * startTimeMillis to a LaneParams under "duration". The other ids are predicates that return a
 * Boolean comparing a number, a map entry's value or a number parsed from a string key against
 * startTimeMillis.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

// One-argument lambdas merged into a single class; $id selects the body.
public class DurationFilterFunction extends LambdaBase implements Function1 {
    /**
     * Set once by the constructor; ids outside 0 to 10 make invoke return null.
     */
    public final int $id;
    /**
     * Reference instant for every body, read as milliseconds because the duration bodies subtract
     * it from System.currentTimeMillis().
     */
    public long startTimeMillis;

    public DurationFilterFunction(long startMs, int filterId) { super(1); $id = filterId; this.startTimeMillis = startMs; }

    /**
     * Casts the argument to LaneParams and adds now minus start; with start 1000 and a clock of
     * 1250 it adds 250. Returns Unit.INSTANCE so Kotlin callers get a Unit result.
     */
    public static final Object appendDuration0(DurationFilterFunction self, Object state) {
        ((LaneParams) state).plusAssign("duration", System.currentTimeMillis() - self.startTimeMillis);
        return Unit.INSTANCE;
    }

    /**
     * Same body as appendDuration0, reached through id 1.
     */
    public static final Object appendDuration1(DurationFilterFunction self, Object arg0) {
        ((LaneParams) arg0).plusAssign("duration", System.currentTimeMillis() - self.startTimeMillis);
        return Unit.INSTANCE;
    }

    /**
     * True only when the entry's value is strictly below start: 999 against 1000 gives true, and
     * 1000 gives false. A null value fails on unboxing.
     */
    public static final Object isEntryBefore2(DurationFilterFunction self, Object arg0) {
        return Boolean.valueOf(((Number) ((Map.Entry) arg0).getValue()).longValue() < self.startTimeMillis);
    }

    /**
     * Strict comparison, so a value equal to startTimeMillis does not count as before it.
     */
    public static final Object isBefore3(DurationFilterFunction self, Object arg0) {
        return Boolean.valueOf(((Number) arg0).longValue() < self.startTimeMillis);
    }

    // The key carries a number after "_"; keys without a parsable number count as 0.
    public static final Object isKeyExpired4(DurationFilterFunction self, Object arg0) {
        String key = (String) arg0;
        String[] tokens = {"_"};
        // A null part, when no element is found, falls through to the zero value below.
        String part = (String) ListUtils17.elementOrNull(a0.LJJLI(key, tokens, 0, 6));
        Long parsed;
        long value;
        if (part != null && (parsed = NumberParsingJvm.parseLongOrNull(part)) != null) {
            value = parsed;
        } else {
            value = 0L;
        }
        // Expired means more than 7 below start. A parsed 95 with start 100 gives 5 and false, and
        // a parsed 90 gives 10 and true; the zero fallback makes any start above 7 count as
        // expired.
        return Boolean.valueOf(self.startTimeMillis - value > 7L);
    }

    /**
     * Same strict check as isBefore3, as are the bodies for ids 6, 7 and 8.
     */
    public static final Object isBefore5(DurationFilterFunction self, Object arg0) {
        return Boolean.valueOf(((Number) arg0).longValue() < self.startTimeMillis);
    }

    public static final Object isBefore6(DurationFilterFunction self, Object arg0) {
        return Boolean.valueOf(((Number) arg0).longValue() < self.startTimeMillis);
    }

    public static final Object isBefore7(DurationFilterFunction self, Object arg0) {
        return Boolean.valueOf(((Number) arg0).longValue() < self.startTimeMillis);
    }

    public static final Object isBefore8(DurationFilterFunction self, Object arg0) {
        return Boolean.valueOf(((Number) arg0).longValue() < self.startTimeMillis);
    }

    /**
     * Same as appendDuration0, reached through id 9; id 10 repeats it too.
     */
    public static final Object appendDuration9(DurationFilterFunction self, Object state) {
        ((LaneParams) state).plusAssign("duration", System.currentTimeMillis() - self.startTimeMillis);
        return Unit.INSTANCE;
    }

    public static final Object appendDuration10(DurationFilterFunction self, Object arg0) {
        ((LaneParams) arg0).plusAssign("duration", System.currentTimeMillis() - self.startTimeMillis);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // An unknown id returns null instead of throwing, so callers expecting Unit or Boolean
        // receive null.
        switch ($id) {
            case 0: return appendDuration0(this, arg);
            case 1: return appendDuration1(this, arg);
            case 2: return isEntryBefore2(this, arg);
            case 3: return isBefore3(this, arg);
            case 4: return isKeyExpired4(this, arg);
            case 5: return isBefore5(this, arg);
            case 6: return isBefore6(this, arg);
            case 7: return isBefore7(this, arg);
            case 8: return isBefore8(this, arg);
            case 9: return appendDuration9(this, arg);
            case 10: return appendDuration10(this, arg);
            default: return null;
        }
    }
}
