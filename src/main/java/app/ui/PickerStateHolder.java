/*
 * Hands out ViewGeometry slots in call order. It reuses slots created in earlier passes and
 * creates and stores new ones when the list has none at the current index. It also creates one
 * InsetsHolder bound to this holder on first request.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PickerStateHolder extends StateHolderBase {
    public InsetsHolder insetsHolder;
    public int nextIndex = 0;
    public final ArrayList<ViewGeometry> slots = new ArrayList<>();

    public static Modifier withSlot(Modifier modifier, ViewGeometry viewGeometry, Function1 function1) {
        return modifier.then(new LayoutIdModifierElement(viewGeometry, function1));
    }

    public final ViewGeometry nextSlot() {
        ArrayList<ViewGeometry> arrayList = this.slots;
        int i = this.nextIndex;
        this.nextIndex = i + 1;
        ViewGeometry viewGeometry = (ViewGeometry) ListUtils.getOrNull(i, arrayList);
        // The new slot is built with the index that has already been advanced. On an empty list,
        // the first call reads index 0 and creates ViewGeometry(1).
        if (viewGeometry == null) {
            viewGeometry = new ViewGeometry(this.nextIndex);
            this.slots.add(viewGeometry);
        }
        return viewGeometry;
    }

    public final InsetsHolder insets() {
        InsetsHolder insetsHolder = this.insetsHolder;
        // Created on the first call, then cached and returned on every later call.
        if (insetsHolder != null) {
            return insetsHolder;
        }
        InsetsHolder insetsHolder2 = new InsetsHolder(this);
        this.insetsHolder = insetsHolder2;
        return insetsHolder2;
    }

    public final void reset() {
        ((ArrayList) this.items).clear();
        // Restarts slot handout at the first position on the next pass.
        this.nextIndex = 0;
    }
}
