/*
 * Contract for a collection sheet that takes forwarded touches and is told when the collection
 * list loads and when loading starts or stops.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;

import java.util.List;

public interface CollectionSheetCallback extends View.OnTouchListener {
    boolean dispatchSheetTouch(MotionEvent event, View view);

    void onCollectionsLoaded(List<CollectionDetail> list);

    void onLoadingChanged(boolean loading);
}
