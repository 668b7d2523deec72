/*
 * Implements the POI anchor service. It decides whether a feed item shows a single POI anchor,
 * picks the location icon from an A/B group, hands out fresh POI components and triggers, and
 * forwards text measuring to AnchorTextMeasurer. It also caps how often the explore-nearby entry
 * is added, using ExploreNearbyState.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.poi.PoiAnchorButtonInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService;
import com.ss.android.ugc.aweme.poi.anchor.IPoiTagComponent;
import com.ss.android.ugc.aweme.poi.anchor.banner.PoiReTagBottomBarAssemTrigger;
import com.ss.android.ugc.aweme.poi.anchor.bottomlabel.PoiCreatorBottomLabelTriggerAssem;
import com.ss.android.ugc.aweme.poi.anchor.meta.PoiMetaInfoProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.MetaInfoComponentProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PoiAnchorServiceImpl implements IPoiAnchorService {
    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final boolean shouldShowOldFeedSingleAnchor(Aweme aweme) {
        // Only the first anchor counts: the result is true when the list is non-empty and its
        // first entry's type equals the POI anchor type, whatever the later anchors are.
        if (aweme.getAnchors() == null || aweme.getAnchors().size() <= 0 || ((AnchorCommonStruct) ListProtector.get(aweme.getAnchors(), 0)).getType() != AnchorType.POI.getTYPE()) {
            return false;
        }
        return true;
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final int getIconResByABExp(boolean filled) {
        // The same experiment value is read up to twice. Group 1 gives the filled thumbtack icon
        // and ignores filled. Group 2 gives the pin-info icon, filled or outline. Any other value,
        // including the default 0, gives the plain pin icon, filled or outline.
        if (AbTestManager.getInstance().getIntValue(31744, 0, "ls_location_icon_ab_group", true) == 1) {
            return R.raw.icon_map_thumbtack_fill;
        }
        if (AbTestManager.getInstance().getIntValue(31744, 0, "ls_location_icon_ab_group", true) == 2) {
            if (filled) {
                return R.raw.icon_map_pin_info_fill;
            }
            return R.raw.icon_map_pin_info;
        }
        if (filled) {
            return R.raw.icon_map_pin_fill;
        }
        return R.raw.icon_map_pin;
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final MetaInfoComponentProtocol getMetaInfoComponent() {
        // This getter and the ones below build a new instance on every call rather than sharing
        // one.
        return new PoiMetaInfoProtocol();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final PoiAnchorButtonInfo getPoiAnchorCta(Aweme aweme) {
        PoiDataStruct poiDataStruct = aweme.getPoiDataStruct();
        // Returns null when the aweme has no POI data or its POI data has no video anchor;
        // otherwise returns the video anchor's button info.
        if (poiDataStruct == null || poiDataStruct.getVideoAnchor() == null) {
            return null;
        }
        return poiDataStruct.getVideoAnchor().getPoiAnchorButton();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final BottomBarPriorityProtocol getPoiBottomBarAssem() {
        return new PoiReTagBottomBarAssemTrigger();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final VideoBottomLabelProtocol getPoiCreatorBottomLabelTrigger() {
        return new PoiCreatorBottomLabelTriggerAssem();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final IPoiTagComponent getPoiTagComponent() {
        return new PoiTagComponentImpl();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final <T> Function1<T, PolicyAction> getPoiTagPolicyProvider() {
        // Each policy that this factory produces is a new PoiTagPolicyImpl.
        return new PoiTagPolicyFactory();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final Function0<AssemType<? extends ReusedUISlotAssem<?>>> getPoiTagProvider() {
        return (Function0<AssemType<? extends ReusedUISlotAssem<?>>>) (Function0) new PoiTagProviderLambda();
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final void measureAnchorTexts(String anchorText, TextView anchorView, String subText, TextView subView, View container,
            QuadCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> callback) {
        AnchorTextMeasurer.measure(anchorText, anchorView, subText, subView, container, callback);
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final Boolean shouldAddNearbyExplore() {
        // Returns true, and counts one show, only while the entry is flagged and the count is
        // below a positive maximum taken from settings. Example with a maximum of 2: calls return
        // true, true, then false until LSFeedGPSCardServiceImpl resets the count. A maximum of 0
        // or less always gives false.
        Boolean bool = Boolean.FALSE;
        if (ExploreNearbyState.hasExploreNearby) {
            int intValue = ((Number) NearbyExploreSettings.maxShowCount.getValue()).intValue();
            if (intValue > 0) {
                int i = ExploreNearbyState.exploreNearbyCount;
                if (i < intValue) {
                    ExploreNearbyState.exploreNearbyCount++;
                    return Boolean.TRUE;
                }
            }
        }
        return bool;
    }

    @Override // com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
    public final boolean shouldShowCustomFeedSingleAnchor(Aweme aweme) {
        // Stricter than the old-feed check: the first anchor must be POI, the author's uid must
        // not be filtered by AuthorFilter, and the aweme must carry POI data.
        if (aweme.getAnchors() == null || aweme.getAnchors().size() <= 0 || ((AnchorCommonStruct) ListProtector.get(aweme.getAnchors(), 0)).getType() != AnchorType.POI.getTYPE() || AuthorFilter.getInstance().isFiltered(AwemeExtKt.getAuthorUid(aweme)) || aweme.getPoiDataStruct() == null) {
            return false;
        }
        return true;
    }
}
