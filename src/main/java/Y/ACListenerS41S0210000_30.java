/*
 * Reports a sticker toggle and then closes the sticker panel on click. Both kinds behave the same
 * way. The callback's onItemToggled function, if set, receives the item in l1 with ADD when z2 is
 * true and REMOVE when it is false, and then dismiss is called.
 */
package Y;

import X.MixedStickerItem;
import X.SelectionAction;
import X.StickerCallback5;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ACListenerS41S0210000_30 implements View.OnClickListener {
    public final int $t;
    public Object l0;
    public boolean z2;
    public Object l1;

    public ACListenerS41S0210000_30(StickerCallback5 callback, boolean added, MixedStickerItem item, int kind) {
        $t = kind;
        l0 = callback;
        z2 = added;
        l1 = item;
    }

    public static final void onClick$0(ACListenerS41S0210000_30 listener, View view) {
        StickerCallback5 stickerCallback5 = (StickerCallback5) listener.l0;
        boolean added = listener.z2;
        MixedStickerItem item = (MixedStickerItem) listener.l1;
        Function2<MixedStickerItem, SelectionAction, Unit> function2 = stickerCallback5.onItemToggled;
        // Without a toggle handler no selection change is reported, yet the panel is still
        // dismissed.
        if (function2 != null) {
            function2.invoke(item, added ? SelectionAction.ADD : SelectionAction.REMOVE);
        }
        // Dismiss comes after the callback, so the handler runs while the panel is still open.
        stickerCallback5.dismiss();
    }

    public static final void onClick$1(ACListenerS41S0210000_30 listener, View view) {
        StickerCallback5 stickerCallback5 = (StickerCallback5) listener.l0;
        boolean added = listener.z2;
        MixedStickerItem item = (MixedStickerItem) listener.l1;
        Function2<MixedStickerItem, SelectionAction, Unit> function2 = stickerCallback5.onItemToggled;
        if (function2 != null) {
            function2.invoke(item, added ? SelectionAction.ADD : SelectionAction.REMOVE);
        }
        stickerCallback5.dismiss();
    }

    @Override
    public final void onClick(View view) {
        switch ($t) {
            case 0:
                onClick$0(this, view);
                return;
            case 1:
                onClick$1(this, view);
                return;
            default:
                return;
        }
    }
}
