/*
 * Turns player callbacks for a video cell in a place detail list into view changes and analytics
 * events. On the first rendered frame it swaps the cover for the sound icon and mask, clears the
 * cell's seen-id set and reports a video_play event. On completion it notifies the cell's
 * completion listener and reports video_play_finish only for an id not yet in that set, then adds
 * the id. Both events are built from the same sources: the item's video and author ids, the cell's
 * anchor data, page data that PoiDetailUtils resolves from the hosting fragment, location
 * permission and precision state, and the global mute mode.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiVideoListItemVideoCell;
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;
import com.ss.android.ugc.tiktok.location_api.service.ILocationService;

import java.util.LinkedHashMap;
import java.util.Set;

public final class PoiVideoPlayListener extends BasePlayerListener {
    /**
     * Cell this listener reads item data from and mutates; its seenIds set is shared between the
     * two event paths.
     */
    public final PoiVideoListItemVideoCell cell;

    public PoiVideoPlayListener(PoiVideoListItemVideoCell cell) {
        this.cell = cell;
    }

    @Override
    public void onPlayCompleted(String vid) {
        // The listener is called before the duplicate check, so it fires on every completion, even
        // when no finish event is reported.
        PlayCompletionListener listener = cell.completionListener;
        if (listener != null) {
            listener.onPlayCompleted();
        }
        Set<String> set = cell.seenIds;
        // aid is read only for the duplicate check and is null when the item or its video is
        // missing.
        PoiVideoListItem item = (PoiVideoListItem) cell.getItem();
        String aid = null;
        if (item != null) {
            Aweme aweme = item.aweme;
            if (aweme != null) {
                aid = aweme.getAid();
            }
        }
        // Report the finish event only once per video until the next first frame clears the set
        if (!CollectionUtils.contains(set, aid)) {
            ILocationBaseServiceForMT locationService = ServiceManager.get().getService(ILocationBaseServiceForMT.class);
            Fragment fragment = PoiMobUtils.getFragment(cell);
            // May be null; the page city, type and region then become empty strings and the page
            // collect info stays null.
            PoiListApi.PoiDetailResponse response = PoiDetailUtils.getDetailResponse(fragment);
            PoiVideoListItem groupItem = (PoiVideoListItem) cell.getItem();
            Aweme groupAweme = groupItem != null ? groupItem.aweme : null;
            String groupId = groupAweme != null ? groupAweme.getAid() : null;
            // Missing items, videos or ids become empty strings rather than null before reaching
            // the map.
            if (groupId == null) {
                groupId = "";
            }
            PoiVideoListItem authorItem = (PoiVideoListItem) cell.getItem();
            Aweme authorAweme = authorItem != null ? authorItem.aweme : null;
            String authorId = authorAweme != null ? AwemeExtKt.getAuthorUid(authorAweme) : null;
            if (authorId == null) {
                authorId = "";
            }
            String previousPage = PoiDetailUtils.getPreviousPage(fragment);
            // Anchor data describes the cell's own place and may be null; each field derived from
            // it then falls back to an empty string or null.
            PoiAnchorBasicData anchorData = cell.anchorData;
            String poiId = anchorData != null ? anchorData.getPoiId() : null;
            if (poiId == null) {
                poiId = "";
            }
            String poiCity = anchorData != null ? anchorData.getPoiCityCode() : null;
            if (poiCity == null) {
                poiCity = "";
            }
            String detailType;
            // The detail type is derived only when typeLevel is non-empty, and a null isClaimed
            // counts as false. Example: typeLevel present and isClaimed null calls
            // fromTypeLevel(typeLevel, false); typeLevel null or empty gives an empty string.
            if (StringUtils.isNotEmpty(anchorData != null ? anchorData.getTypeLevel() : null)) {
                String typeLevel = anchorData != null ? anchorData.getTypeLevel() : null;
                Boolean isClaimed = anchorData != null ? anchorData.isClaimed() : null;
                detailType = PoiDetailTypeFactory.fromTypeLevel(typeLevel, isClaimed != null && isClaimed).getTypeName();
            } else {
                detailType = "";
            }
            String poiRegion = anchorData != null ? anchorData.getPoiRegionCode() : null;
            if (poiRegion == null) {
                poiRegion = "";
            }
            // Kept as a Boolean and passed to toFlagOrNull; whenever that returns null, is_claimed
            // is written as an empty string.
            Boolean claimed = anchorData != null ? anchorData.isClaimed() : null;
            boolean locationEnabled = ServiceManager.get().getService(ILocationService.class)
                    .isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION");
            // System precision is read against the cell view's context, and in-app precision comes
            // from the location service fetched at the top.
            boolean systemPrecise = locationService.isSystemPreciseEnabled(cell.itemView.getContext());
            boolean inAppPrecise = locationService.isInAppPreciseEnabled();
            // The page-level poi id comes from the ability or the anchor holder, unlike poi_id,
            // which comes from the cell's own anchor data, so the two can differ.
            String pagePoiId = PoiDetailUtils.getPoiId(fragment);
            String pageCity = response != null ? response.getCityCode() : null;
            if (pageCity == null) {
                pageCity = "";
            }
            String pageType = response != null ? response.poiTypeName() : null;
            if (pageType == null) {
                pageType = "";
            }
            String pageRegion = response != null ? response.getRegionCode() : null;
            if (pageRegion == null) {
                pageRegion = "";
            }
            // Collect info keeps a possible null; no empty fallback is applied before the helpers.
            String collectInfo = anchorData != null ? anchorData.getCollectInfo() : null;
            String pageCollectInfo = response != null ? response.getCollectInfo() : null;
            boolean muted = PoiMuteState.isMuted();
            // The page finder is built from a fresh getFragment call rather than the fragment
            // variable above, though both come from the same cell.
            PageFinder finder = PageFinder.via(PoiMobUtils.getFragment(cell));
            LinkedHashMap map = new LinkedHashMap<>();
            PoiMobUtils.putParam("group_id", groupId, map);
            PoiMobUtils.putParam("author_id", authorId, map);
            // is_fullscreen and enter_from are fixed values for this list.
            PoiMobUtils.putParam("is_fullscreen", "0", map);
            PoiMobUtils.putParam("enter_from", "poi_detail", map);
            PoiMobUtils.putParam("previous_page", previousPage, map);
            PoiMobUtils.putParam("poi_id", poiId, map);
            PoiMobUtils.putParam("poi_city", poiCity, map);
            PoiMobUtils.putParam("poi_detail_type", detailType, map);
            PoiMobUtils.putParam("poi_region_code", poiRegion, map);
            String claimedFlag = PoiMobUtils.toFlagOrNull(claimed);
            PoiMobUtils.putParam("is_claimed", claimedFlag == null ? "" : claimedFlag, map);
            // The finish event converts these booleans with toFlag, while the play event uses
            // toFlagOrNull with an empty-string fallback.
            PoiMobUtils.putParam("enable_location", PoiMobUtils.toFlag(locationEnabled), map);
            PoiMobUtils.putParam("system_is_precise", PoiMobUtils.toFlag(systemPrecise), map);
            PoiMobUtils.putParam("inapp_is_precise", PoiMobUtils.toFlag(inAppPrecise), map);
            PoiMobUtils.putParam("page_poi_id", pagePoiId, map);
            PoiMobUtils.putParam("page_poi_city", pageCity, map);
            PoiMobUtils.putParam("page_poi_detail_type", pageType, map);
            PoiMobUtils.putParam("page_poi_region_code", pageRegion, map);
            PoiMobUtils.putParam("is_mute", PoiMobUtils.toFlag(muted), map);
            // Collect info goes through dedicated helpers after the plain keys; the LinkedHashMap
            // keeps insertion order.
            PoiMobUtils.putCollectInfo(collectInfo, map);
            PoiMobUtils.putPageCollectInfo(pageCollectInfo, map);
            // Reported with a provider wrapping the page finder of the cell's fragment.
            MobEventReporter.report("video_play_finish", map, new PageFinderProvider(finder));
            // The id is added only after reporting, and a missing id is stored as an empty string.
            // Example: a video with aid "7" that finishes twice before a new first frame reports
            // once, since the second check finds "7" in the set.
            Set<String> set2 = cell.seenIds;
            PoiVideoListItem item2 = (PoiVideoListItem) cell.getItem();
            String aid2 = "";
            if (item2 != null) {
                Aweme aweme2 = item2.aweme;
                if (aweme2 != null) {
                    String playedAid = aweme2.getAid();
                    if (playedAid != null) {
                        aid2 = playedAid;
                    }
                }
            }
            set2.add(aid2);
        }
    }

    @Override
    public void onPlayFailed(PlayError error) {
        // A failed playback only restores the cover views; no event is reported.
        cell.resetCoverViews();
    }

    @Override
    public void onRenderFirstFrame(FirstFrameInfo frameInfo) {
        // Stamps the cell with the current wall-clock time.
        cell.lastBindTime = System.currentTimeMillis();
        // Clearing here re-arms the finish report, so the next completion of any video, the same
        // one included, reports again.
        cell.seenIds.clear();
        SmartImageView smartImageView = cell.coverImage;
        // Each view may be null and is then skipped. 4 and 0 match View.INVISIBLE and
        // View.VISIBLE: the cover and title are hidden while the sound icon and mask are shown.
        if (smartImageView != null) {
            ViewUtils.setImageVisibility(4, smartImageView);
        }
        BinaryStateIconView soundIcon = cell.soundIcon;
        if (soundIcon != null) {
            ViewUtils.setIconVisibility(soundIcon, 0);
        }
        View tuxMask = cell.tuxMask;
        if (tuxMask != null) {
            ViewUtils.setVisibility(0, tuxMask);
        }
        TuxTextView tuxTextView = cell.titleView;
        if (tuxTextView != null) {
            ViewUtils.setTextVisibility(tuxTextView, 4);
        }
        // The fields below are gathered as in onPlayCompleted; keep the two lists in step when
        // adding keys.
        ILocationBaseServiceForMT locationService = ServiceManager.get().getService(ILocationBaseServiceForMT.class);
        Fragment fragment = PoiMobUtils.getFragment(cell);
        PoiListApi.PoiDetailResponse response = PoiDetailUtils.getDetailResponse(fragment);
        PoiVideoListItem groupItem = (PoiVideoListItem) cell.getItem();
        Aweme groupAweme = groupItem != null ? groupItem.aweme : null;
        String groupId = groupAweme != null ? groupAweme.getAid() : null;
        if (groupId == null) {
            groupId = "";
        }
        PoiVideoListItem authorItem = (PoiVideoListItem) cell.getItem();
        Aweme authorAweme = authorItem != null ? authorItem.aweme : null;
        String authorId = authorAweme != null ? AwemeExtKt.getAuthorUid(authorAweme) : null;
        if (authorId == null) {
            authorId = "";
        }
        String previousPage = PoiDetailUtils.getPreviousPage(fragment);
        PoiAnchorBasicData anchorData = cell.anchorData;
        String poiId = anchorData != null ? anchorData.getPoiId() : null;
        if (poiId == null) {
            poiId = "";
        }
        String poiCity = anchorData != null ? anchorData.getPoiCityCode() : null;
        if (poiCity == null) {
            poiCity = "";
        }
        String detailType;
        if (StringUtils.isNotEmpty(anchorData != null ? anchorData.getTypeLevel() : null)) {
            String typeLevel = anchorData != null ? anchorData.getTypeLevel() : null;
            Boolean isClaimed = anchorData != null ? anchorData.isClaimed() : null;
            detailType = PoiDetailTypeFactory.fromTypeLevel(typeLevel, isClaimed != null && isClaimed).getTypeName();
        } else {
            detailType = "";
        }
        String poiRegion = anchorData != null ? anchorData.getPoiRegionCode() : null;
        if (poiRegion == null) {
            poiRegion = "";
        }
        Boolean claimed = anchorData != null ? anchorData.isClaimed() : null;
        boolean locationEnabled = ServiceManager.get().getService(ILocationService.class)
                .isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION");
        boolean systemPrecise = locationService.isSystemPreciseEnabled(cell.itemView.getContext());
        boolean inAppPrecise = locationService.isInAppPreciseEnabled();
        String pagePoiId = PoiDetailUtils.getPoiId(fragment);
        String pageCity = response != null ? response.getCityCode() : null;
        if (pageCity == null) {
            pageCity = "";
        }
        String pageType = response != null ? response.poiTypeName() : null;
        if (pageType == null) {
            pageType = "";
        }
        String pageRegion = response != null ? response.getRegionCode() : null;
        if (pageRegion == null) {
            pageRegion = "";
        }
        String collectInfo = anchorData != null ? anchorData.getCollectInfo() : null;
        String pageCollectInfo = response != null ? response.getCollectInfo() : null;
        boolean muted = PoiMuteState.isMuted();
        // The entry parameters come from the cell's detailParams holder; click_id, absent from the
        // finish event, falls back to an empty string.
        PoiDetailParams detailParams = (PoiDetailParams) cell.detailParams.getValue();
        String adClickId = detailParams != null ? detailParams.getAdClickId() : null;
        if (adClickId == null) {
            adClickId = "";
        }
        PageFinder finder = PageFinder.via(PoiMobUtils.getFragment(cell));
        LinkedHashMap map = new LinkedHashMap<>();
        PoiMobUtils.putParam("group_id", groupId, map);
        PoiMobUtils.putParam("author_id", authorId, map);
        PoiMobUtils.putParam("is_fullscreen", "0", map);
        PoiMobUtils.putParam("enter_from", "poi_detail", map);
        PoiMobUtils.putParam("previous_page", previousPage, map);
        PoiMobUtils.putParam("poi_id", poiId, map);
        PoiMobUtils.putParam("poi_city", poiCity, map);
        PoiMobUtils.putParam("poi_detail_type", detailType, map);
        PoiMobUtils.putParam("poi_region_code", poiRegion, map);
        String claimedFlag = PoiMobUtils.toFlagOrNull(claimed);
        PoiMobUtils.putParam("is_claimed", claimedFlag == null ? "" : claimedFlag, map);
        // Each boolean passes through toFlagOrNull, and a null result is written as an empty
        // string.
        String locationFlag = PoiMobUtils.toFlagOrNull(locationEnabled);
        PoiMobUtils.putParam("enable_location", locationFlag == null ? "" : locationFlag, map);
        String systemPreciseFlag = PoiMobUtils.toFlagOrNull(systemPrecise);
        PoiMobUtils.putParam("system_is_precise", systemPreciseFlag == null ? "" : systemPreciseFlag, map);
        String inAppPreciseFlag = PoiMobUtils.toFlagOrNull(inAppPrecise);
        PoiMobUtils.putParam("inapp_is_precise", inAppPreciseFlag == null ? "" : inAppPreciseFlag, map);
        PoiMobUtils.putParam("page_poi_id", pagePoiId, map);
        PoiMobUtils.putParam("page_poi_city", pageCity, map);
        PoiMobUtils.putParam("page_poi_detail_type", pageType, map);
        PoiMobUtils.putParam("page_poi_region_code", pageRegion, map);
        String muteFlag = PoiMobUtils.toFlagOrNull(muted);
        PoiMobUtils.putParam("is_mute", muteFlag != null ? muteFlag : "", map);
        PoiMobUtils.putParam("click_id", adClickId, map);
        PoiMobUtils.putCollectInfo(collectInfo, map);
        PoiMobUtils.putPageCollectInfo(pageCollectInfo, map);
        // Unlike the finish event, this one is not deduplicated and fires on every first frame.
        MobEventReporter.report("video_play", map, new PageFinderProvider(finder));
    }
}
