/*
 * Immutable bundle of optional inputs for binding a card: a view, a lifecycle owner, a mode key,
 * an attach listener, two integers and an arbitrary extra object. Any of them may be null,
 * depending on the mask given to the constructor.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class CardBindParams {
    public final Object extra;
    public final Integer extraId;
    public final Integer extraInt;
    public final FragmentAttachListener data;
    public final LifecycleOwner owner;
    public final ContextKey mode;
    public final View view;

    /**
     * Mask 127 sets all seven bits, so every field is null.
     */
    public CardBindParams() {
        this(127, null, null, null, null, null, null, null);
    }

    // Each bit of the mask drops the matching argument to null.
    public CardBindParams(int i2, View view2, LifecycleOwner jVar, ContextKey csVar, FragmentAttachListener dVar, Integer num, Integer num2, Object obj) {
        // Bit to field: 1 owner, 2 view, 4 extra, 8 extraId, 16 data, 32 extraInt, 64 mode. For
        // example, mask 6 nulls view and extra and keeps the other five arguments.
        if ((i2 & 1) != 0) {
            jVar = null;
        }
        if ((i2 & 2) != 0) {
            view2 = null;
        }
        if ((i2 & 4) != 0) {
            obj = null;
        }
        if ((i2 & 8) != 0) {
            num = null;
        }
        if ((i2 & 16) != 0) {
            dVar = null;
        }
        if ((i2 & 32) != 0) {
            num2 = null;
        }
        if ((i2 & 64) != 0) {
            csVar = null;
        }
        this.owner = jVar;
        this.view = view2;
        this.extra = obj;
        this.extraId = num;
        this.data = dVar;
        this.extraInt = num2;
        this.mode = csVar;
    }
}
