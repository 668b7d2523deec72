/*
 * Bundles five four-argument callbacks in one class, chosen by the kind passed at construction;
 * invoke switches on kind and hands the boxed arguments to the matching static method. Instances
 * hold no state but kind, so getCached keeps one shared instance per kind in a five-slot atomic
 * array. Kinds 0 and 2 answer true when the first argument is 1 or 3 and the fourth is 2, kinds 3
 * and 4 answer true when the first argument is 4, and kind 1 returns Unit.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

import X._0Wps;

public class CheckLambda extends LambdaBase implements _0Wps {
    /**
     * Slot i holds the shared instance for kind i; an index outside 0..4 makes get and
     * compareAndSet throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(5);
    public final int kind;

    public CheckLambda(int i) {
        super(4);
        this.kind = i;
    }

    // Lazily creates one shared instance per kind.
    public static CheckLambda getCached(int i) {
        CheckLambda cached = (CheckLambda) cache.get(i);
        if (cached == null) {
            // If two threads race here, compareAndSet lets only the first store succeed, and
            // re-reading the slot makes both callers return that one instance.
            cache.compareAndSet(i, null, new CheckLambda(i));
            return (CheckLambda) cache.get(i);
        }
        return cached;
    }

    public static final Object invoke0(CheckLambda self, Object first, Object second, Object third, Object fourth) {
        final int selEventSource = ((Number) first).intValue();
        final int subEventCategory = ((Number) second).intValue();
        final int authEventType = ((Number) third).intValue();
        final int authEventAction = ((Number) fourth).intValue();

        // Example: (3, 0, 0, 2) gives true, while (2, 0, 0, 2) and (1, 0, 0, 1) give false; the
        // middle two arguments do not affect the result.
        boolean shouldRemove = (selEventSource == 1 || selEventSource == 3) && (authEventAction == 2);
        return Boolean.valueOf(shouldRemove);
    }

    public static final Object invoke1(CheckLambda self, Object first, Object second, Object third, Object fourth) {
        return Unit.INSTANCE;
    }

    public static final Object invoke2(CheckLambda self, Object first, Object second, Object third, Object fourth) {
        final int evtType = ((Number) first).intValue();
        final int subEventCategory = ((Number) second).intValue();
        final int authEventType = ((Number) third).intValue();
        final int authEventAction = ((Number) fourth).intValue();

        // Same test as invoke0, written as membership in the list {1, 3}.
        boolean remove = ListUtils9.listOf(new Integer[]{1, 3}).contains(evtType) && authEventAction == 2;
        return Boolean.valueOf(remove);
    }

    public static final Object invoke3(CheckLambda self, Object first, Object second, Object third, Object fourth) {
        final int optyType = ((Number) first).intValue();
        final int selResultType = ((Number) second).intValue();
        final int optySelect = ((Number) third).intValue();
        final int optyClick = ((Number) fourth).intValue();
        boolean isClose = optyType == 4;
        return Boolean.valueOf(isClose);
    }

    public static final Object invoke4(CheckLambda self, Object first, Object second, Object third, Object fourth) {
        final int id = ((Number) first).intValue();
        final int selResultType = ((Number) second).intValue();
        final int optySelect = ((Number) third).intValue();
        final int optyClick = ((Number) fourth).intValue();

        boolean isClose = id == 4;
        return Boolean.valueOf(isClose);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                return invoke0(this, first, second, third, fourth);
            case 1:
                return invoke1(this, first, second, third, fourth);
            case 2:
                return invoke2(this, first, second, third, fourth);
            case 3:
                return invoke3(this, first, second, third, fourth);
            case 4:
                return invoke4(this, first, second, third, fourth);
            default:
                // A kind outside 0..4 returns null.
                return null;
        }
    }
}
