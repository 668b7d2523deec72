/*
 * Immutable wrapper that keeps one AccessRecallMessage given at construction, so it can be passed
 * around as a single value.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.AccessRecallMessage;

public final class AccessRecallHolder {
    public final AccessRecallMessage message;

    public AccessRecallHolder(AccessRecallMessage accessRecallMessage) {
        this.message = accessRecallMessage;
    }
}
