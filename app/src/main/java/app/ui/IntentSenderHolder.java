/*
 * Collects an IntentSender with an optional fill-in intent and flags, then packs them into an
 * IntentSenderRequest for an activity-result launcher.
 */
package app.ui;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

public final class IntentSenderHolder {
    public final IntentSender sender;
    public Intent intent;
    public int flagsValues;
    public int flagsMask;

    /**
     * Convenience constructor that unwraps a PendingIntent to its sender.
     */
    public IntentSenderHolder(android.app.PendingIntent intent) {
        this(intent.getIntentSender());
    }

    public IntentSenderHolder(IntentSender sender) {
        this.sender = sender;
    }

    /**
     * Unless they are set before this call, the flags stay 0 and the intent stays null, and the
     * mask is passed before the values.
     */
    public final IntentSenderRequest buildRequest() {
        return new IntentSenderRequest(this.sender, this.intent, this.flagsMask, this.flagsValues);
    }
}
