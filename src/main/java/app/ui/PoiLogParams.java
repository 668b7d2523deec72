/*
 * Provides POI detail logging fields read live from an assem's state. Each getter looks up the
 * assem's current state snapshot and treats its value as a PoiDetailContext. It then reads a field
 * of that context directly, or a value from the context's anchor or detail params. Nothing is
 * cached, so each call reflects the state at that moment. Any missing link in the chain yields
 * null, or false for isRestricted.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.Map;

public final class PoiLogParams implements PoiDetailInfo {

    /**
     * Assem whose state every getter queries; it is set once in the constructor.
     */
    public final PoiDetailBaseAssem<BaseComponentData> assem;

    public PoiLogParams(PoiDetailBaseAssem<BaseComponentData> assem) {
        this.assem = assem;
    }

    // Detail context currently held in the assem's state, or null when there is none.
    private PoiDetailContext getDetailContext() {
        // The state is looked up on each call rather than stored, so a state change shows up in
        // the next getter call.
        StateSnapshot snapshot = PoiAssemStates.findState(assem);
        if (snapshot != null) {
            // The snapshot value is cast without a check; a value of another type would throw
            // ClassCastException here.
            return (PoiDetailContext) snapshot.value;
        }
        return null;
    }

    /**
     * Null when there is no state, no anchor, or the anchor itself has no author id.
     */
    public final String getAuthorId() {
        PoiDetailContext context = getDetailContext();
        PoiAnchorMobData anchor = context != null ? context.anchor : null;
        if (anchor != null) {
            return anchor.getAuthorId();
        }
        return null;
    }

    public final PoiAnchorExtra getAnchorExtra() {
        PoiDetailContext context = getDetailContext();
        return context != null ? context.anchorExtra : null;
    }

    @Override
    public final String getGroupId() {
        PoiDetailContext context = getDetailContext();
        PoiAnchorMobData anchor = context != null ? context.anchor : null;
        if (anchor != null) {
            return anchor.getGroupId();
        }
        return null;
    }

    @Override
    public final String getEnterMethod() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getEnterMethod();
        }
        return null;
    }

    @Override
    public final String getEnterFrom() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getEnterFrom();
        }
        return null;
    }

    public final Map<String, String> getExtraParams() {
        // Returns the context's mobParams field as the map object itself, or null when there is no
        // context.
        PoiDetailContext context = getDetailContext();
        return context != null ? context.mobParams : null;
    }

    @Override
    public final String getInitialEnterFrom() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getInitialEnterFrom();
        }
        return null;
    }

    @Override
    public final String getInitialEnterMethod() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getInitialEnterMethod();
        }
        return null;
    }

    @Override
    public final String getInitialGroupId() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getInitialPoiFromGroupId();
        }
        return null;
    }

    @Override
    public final Boolean getCanFallback() {
        PoiDetailContext context = getDetailContext();
        return context != null ? context.canFallback : null;
    }

    public final boolean isRestricted() {
        // Unlike getCanFallback, a missing context reads as false here.
        PoiDetailContext context = getDetailContext();
        return context != null && context.restricted;
    }

    public final String getLogPb() {
        PoiDetailContext context = getDetailContext();
        PoiAnchorMobData anchor = context != null ? context.anchor : null;
        if (anchor != null) {
            return anchor.getLogPb();
        }
        return null;
    }

    @Override
    public final String getPoiId() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getPoiId();
        }
        return null;
    }

    public final String getPreviousPage() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getPreviousPage();
        }
        return null;
    }

    @Override
    public final PoiAnchorMobData getAnchor() {
        PoiDetailContext context = getDetailContext();
        return context != null ? context.anchor : null;
    }

    @Override
    public final PoiData2 getPoiContext() {
        PoiDetailContext context = getDetailContext();
        return context != null ? context.poiInfo : null;
    }

    public final String getTypeLevel() {
        PoiDetailContext context = getDetailContext();
        PoiDetailParams2 poiDetailParams = context != null ? context.poiDetailParams : null;
        if (poiDetailParams != null) {
            return poiDetailParams.getTypeLevel();
        }
        return null;
    }
}
