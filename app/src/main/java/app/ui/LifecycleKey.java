/*
 * A value key pairing an activity, held as its toString text, with a lifecycle event, so equal
 * pairs compare and hash alike.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

public final class LifecycleKey {
    /**
     * This is mutable yet part of equals and hashCode. Changing it while the key sits in a hashed
     * collection leaves the entry under its old hash.
     */
    public Lifecycle.Event event;
    public final String activityName;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.activityName).append('/').append(this.event));
    }

    @Override
    public final int hashCode() {
        // Hashing the same name/event text that toString builds keeps hashCode consistent with
        // equals.
        return toString().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LifecycleKey)) {
            return false;
        }
        String str = this.activityName;
        LifecycleKey other = (LifecycleKey) obj;
        if (!TextUtils.equals(str, other.activityName) || this.event != other.event) {
            return false;
        }
        return true;
    }

    public LifecycleKey(Activity activity, Lifecycle.Event event) {
        // Only the activity's text is kept, not a reference to the activity.
        this.activityName = activity.toString();
        this.event = event;
        activity.hashCode();
    }
}
