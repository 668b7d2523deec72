/*
 * Writable value holder typed to a perception message, adding no members.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PerceptionMessage;

public final class PerceptionMessageHolder extends WritableValueHolder<PerceptionMessage> {
}
