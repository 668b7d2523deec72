/*
 * Wraps one PushBase reference, fixed at construction, so it can be handed around as a single
 * object.
 */
package app.ui;

import com.ss.pusher.core.params.PushBase;

public final class PushBaseHolder {
    public final PushBase base;

    public PushBaseHolder(PushBase base) {
        this.base = base;
    }
}
