/*
 * Holder subclass typed to PinCardView, with no initial value of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.PinCardView;

public final class PinCardViewState extends WritableValueHolder<PinCardView> {
}
