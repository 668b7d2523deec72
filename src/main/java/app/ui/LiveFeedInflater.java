/*
 * A function that inflates one fixed layout for a cell, using the inflater and parent from the
 * request.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class LiveFeedInflater extends LambdaBase implements Function1 {

    public LiveFeedInflater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CellRequestParams cellRequestParams = (CellRequestParams) obj;
        SubscribeUtils3 subscribeUtils3 = SubscribeUtils3.INSTANCE;
        LayoutInflater layoutInflater = cellRequestParams.inflater;
        ViewGroup viewGroup = cellRequestParams.parent;
        // Calling getClass on the singleton only checks it for null and has no other effect.
        subscribeUtils3.getClass();
        // The false argument is passed on together with the parent; the view is returned to the
        // caller as the cell's root view.
        return ViewUtils5.inflate(layoutInflater, R.layout.djo, viewGroup, false);
    }
}
