/*
 * Writable value holder typed to GiftSuspension, with no members of its own.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.GiftSuspension;

public final class GiftSuspensionHolder extends WritableValueHolder<GiftSuspension> {
}
