/*
 * Abstract base that owns an optional item list, a clock and two callbacks. Subclasses react to
 * blocks being added, changed, replaced, inserted or removed.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class CaptionHost {
    public final List<? extends CaptionItem2> items;
    public final Function0<Unit> onFinished;
    public final Function2<? super Long, ? super Long, Unit> onTimeChanged;
    public final CaptionBindingScope clock;
    public boolean isBusy;

    public abstract void onLinesAdded(List<CaptionBlock> list);

    public abstract void onLinesChanged(int i, boolean z, List list);

    public abstract void onLineReplaced(int i, List list);

    public abstract void onLinesInserted(List list);

    public abstract void onLinesRemoved(List<CaptionBlock> list);

    public final void resetStates() {
        // A null items list makes this a no-op, and null entries are skipped. Every other item is
        // deactivated and stamped with the current clock time.
        List<? extends CaptionItem2> list = this.items;
        if (list != null) {
            for (CaptionItem2 item : list) {
                if (item != null) {
                    item.active = false;
                    long now = this.clock.now();
                    item.active = false;
                    item.timestamp = now;
                }
            }
        }
    }

    public final boolean shouldInsert(List<CaptionBlock> list) {
        // Insertion requires the caption split setting to be on, the list to be nonempty, and
        // isBusy to be false.
        return SettingsHolder9.captionSplit.value().booleanValue() && !list.isEmpty() && !this.isBusy;
    }

    public CaptionHost(Function0 function0, Function2 function2, List list, CaptionBindingScope bindingScope) {
        this.onFinished = function0;
        this.onTimeChanged = function2;
        this.items = list;
        this.clock = bindingScope;
    }
}
