/*
 * Two-argument function that ignores its key. For a non-empty list of cells it clears the headers
 * of the PowerList inside view and sets the cells as its data; an empty list leaves the list
 * untouched.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecyclerListUpdater extends LambdaBase implements Function2 {
    public final View view;

    public RecyclerListUpdater(View view) {
        super(2);
        this.view = view;
    }

    @Override
    public final Object invoke(Object key, Object cells) {
        List list = (List) cells;
        if (!list.isEmpty()) {
            PowerList powerList = (PowerList) this.view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.ekj);
            powerList.getState().clearHeaders(null);
            powerList.getState().setData(list, null);
        }
        return Unit.INSTANCE;
    }
}
