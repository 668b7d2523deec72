/*
 * Broadcasts cursor changes to registered listeners, giving each one the previous and the new
 * cursor. Equality, hashing and text form use only defaultCursor, which both constructors set to
 * 0. So any two trackers compare equal whatever their listeners or current value.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationTracker {

    public final float defaultCursor;
    public final List<Function2<Float, Float, Unit>> listeners;
    public float current;

    public AnimationTracker(int mask) {
        this.defaultCursor = 0.0F;
        this.listeners = new ArrayList<>();
        this.current = 0.0F;
    }

    /**
     * Listeners run in list order with (old, new). current is overwritten only after all of them
     * return, so if a listener throws, current keeps its old value.
     */
    public final void update(float cursor) {
        for (Function2<Float, Float, Unit> f : listeners) {
            f.invoke(current, cursor);
        }
        this.current = cursor;
    }

    public AnimationTracker() {
        this(0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimationTracker)) {
            return false;
        }
        return Float.compare(this.defaultCursor, ((AnimationTracker) other).defaultCursor) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.defaultCursor);
    }

    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("AnimationTracker(defaultCursor=");
        builder.append(defaultCursor);
        builder.append(')');
        return StringBuilderUtils.buildString(builder);
    }
}
