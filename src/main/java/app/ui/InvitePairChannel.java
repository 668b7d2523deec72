/*
 * Writable value holder for a link room controller and invite message pair.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;

import kotlin.Pair;

public final class InvitePairChannel extends WritableValueHolder<Pair<? extends LinkRoomController, ? extends InviteMessage>> {
}
