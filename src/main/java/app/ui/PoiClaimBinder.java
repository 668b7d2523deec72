/*
 * Rebuilds a claim body: it clears the container and then attaches each claim section to the
 * assem.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimBodyAssem;

import java.util.List;

public final class PoiClaimBinder {

    public static final void bind(PoiClaimBodyAssem assem, ViewGroup container, List contents) {
        ViewUtils.clearViews(container);
        // Sections are attached in list order, and an empty list leaves the container cleared.
        for (ClaimSection section : (List<ClaimSection>) contents) {
            AssemLifecycleHelper.attach(assem, section, null);
        }
    }
}
