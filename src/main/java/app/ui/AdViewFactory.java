/*
 * Contract for building the view of an ads marker item, with a test for whether a factory handles
 * that item.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface AdViewFactory {
    View createView(ViewGroup viewGroup, AdsMarkerItem adsMarkerItem);

    boolean matches(AdsMarkerItem adsMarkerItem);
}
