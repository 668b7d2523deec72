/*
 * Two callbacks for a collection content popup. Each forwards a click to the listener in first,
 * passing the root view of the fragment in second, then dismisses the dialog of the PopupHolder
 * argument. Case 0 uses a CollectionActionListener and case 1 a CollectionClickListener; other ids
 * return null.
 */
package app.functions;

import app.ui.CollectionActionListener;
import app.ui.CollectionClickListener;
import app.ui.PopupHolder;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CollectionClickFunction implements Function1 {
    public final int id;
    public Object first;
    public Object second;

    public CollectionClickFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            PopupHolder popupHolder = (PopupHolder) obj;
            ((CollectionActionListener) this.first).onClick(((CollectionContentFragment) this.second).getView());
            // Dismissal comes after the click is handled, so the listener runs while the popup is
            // still open.
            popupHolder.getDialog().dismiss(null);
            return Unit.INSTANCE;
        } else if (i != 1) {
            return null;
        } else {
            PopupHolder popupHolder = (PopupHolder) obj;
            ((CollectionClickListener) this.first).onClick(((CollectionContentFragment) this.second).getView());
            popupHolder.getDialog().dismiss(null);
            return Unit.INSTANCE;
        }
    }
}
