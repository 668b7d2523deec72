/*
 * Removes one callback from a list held in a Ref box, using copy-on-write. When the box still
 * points at the same list as the snapshot box, a fresh copy is swapped in first, so the snapshot
 * list is left untouched.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RemoveCallbackLambda extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final Ref.ObjectRef<List<Function0<Unit>>> listRef;
    public final Ref.ObjectRef<List<Function0<Unit>>> snapshotRef;

    public RemoveCallbackLambda(Function0 function0, Ref.ObjectRef valueBox, Ref.ObjectRef snapshotBox) {
        super(0);
        this.listRef = valueBox;
        this.callback = function0;
        this.snapshotRef = snapshotBox;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Copy the list before changing it while it is still shared with the snapshot.
        if (this.listRef.element == this.snapshotRef.element) {
            this.listRef.element = new ArrayList((Collection) this.snapshotRef.element);
        }
        // indexOf matches by equals, so only the first equal entry is removed, and an absent
        // callback leaves the list unchanged. A second call removes a further duplicate if one
        // exists.
        int indexOf = this.listRef.element.indexOf(this.callback);
        if (indexOf != -1) {
            ListProtector.remove((List) this.listRef.element, indexOf);
        }
        return Unit.INSTANCE;
    }
}
