/*
 * Removes one item from the list held in listRef. Before removing, it copies the list whenever
 * listRef still points at the same list as sourceRef, so that shared list is left as it was.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveFromListAction implements Function0 {
    public final ElementRef listRef;
    public final Function1 item;
    public final ElementRef sourceRef;

    public RemoveFromListAction(ElementRef elementRef, Function1 function1, ElementRef elementRef2) {
        this.listRef = elementRef;
        this.item = function1;
        this.sourceRef = elementRef2;
    }

    @Override
    public final Object invoke() {
        // Copy the list first while it is still shared with the source.
        if (this.listRef.element == this.sourceRef.element) {
            // The check compares references, so once the copy is made, later calls skip it and
            // remove from the copy directly.
            this.listRef.element = new ArrayList<>((Collection) this.sourceRef.element);
        }
        // indexOf uses equals, searching for the stored function object itself, and only the first
        // match is removed: from [x, y, x], removing x leaves [y, x].
        int index = ((List) this.listRef.element).indexOf(this.item);
        if (index != -1) {
            ListProtector.remove((List) this.listRef.element, index);
        }
        return Unit.INSTANCE;
    }
}
