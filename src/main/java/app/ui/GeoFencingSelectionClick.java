/*
 * Click handler that logs an add-geofencing event and then opens the region selection fragment in
 * a bottom sheet. The status fragment's current regions go in as a serializable array argument,
 * together with the entry source. A region updater is attached to the fragment, so regions chosen
 * in the sheet flow back into the status fragment's adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingStatusFragment;

import java.util.List;

import kotlin.Pair;

public final class GeoFencingSelectionClick extends BaseClickListener {
    public final String enterFrom;
    public final GeoFencingStatusFragment statusFragment;
    public GeoFencingSelectionClick(String enterFrom, GeoFencingStatusFragment statusFragment) {
        this.enterFrom = enterFrom;
        this.statusFragment = statusFragment;
    }

    @Override
    public final void onClick(View it) {
        EventReporter.report("add_geofencing", MapFactory.mapOf(new Pair<>("enter_from", enterFrom)));
        List<TranslatedRegion> regions = statusFragment.adapter.getRegions();
        Bundle bundle = new Bundle();
        // The list is turned into an array so it can be stored as one serializable bundle value.
        ViewUtils5.putSerializable(bundle, "extra.region.list", regions.toArray(new TranslatedRegion[0]));
        ViewUtils5.putString("enter_from", enterFrom, bundle);
        GeoFencingSelectionFragment fragment = new GeoFencingSelectionFragment();
        fragment.setArguments(bundle);
        // Without this listener, choices made in the sheet would never reach the status list.
        fragment.regionListener = new GeoFencingRegionUpdater(statusFragment);
        SheetConfig7 builder = new SheetConfig7(false, 0);
        builder.sheet.contentFragment = fragment;
        builder.sheet.useAltSheetLayout = false;
        builder.setState(1);
        // Sheet height is 90 percent of screen height, truncated: a 2000 px screen gives 1800 px.
        int holderHeight = (int) (ViewVisibility4.getScreenHeight(statusFragment.requireActivity()) * 0.9);
        builder.sheet.fixedHeightPx = holderHeight;
        builder.sheet.swipeEnabled = true;
        builder.sheet.dismissOnBackPress = true;
        builder.sheet.show(statusFragment.requireActivity().getSupportFragmentManager(), "GeoFencingSelectionFragment");
    }
}
