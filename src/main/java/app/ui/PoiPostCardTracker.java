/*
 * Records a tap on a post card. trackPostCardClick gathers context from the cell and its fragment:
 * the list offset and a log reporter. trackPostCardClickDefaults applies a bit mask of defaults,
 * stores the post's aid with its poiId in AidCache, logs entry into the post feed with a jump
 * token and view transition, and then reports a post click event.
 */
package app.ui;

import android.util.LruCache;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.detail.videolist.IPoiVideoListAbility;

import java.util.LinkedHashMap;

public final class PoiPostCardTracker {
    public final void trackPostCardClick(PoiVideoListItem poiVideoListItem, PowerCell<PoiVideoListItem> powerCell, View view, String str, String str2, Boolean bool, PoiAnchorMobData poiAnchorMobData, PageFinder pageFinder, int i, String str3) {
        Object result;
        IPoiVideoListAbility ability;
        int listOffset;
        Fragment fragment = MapUtils6.findFragment(powerCell);
        // The list offset comes from the fragment's video list ability, and it is 0 without a
        // fragment or ability.
        if (fragment != null && (ability = AbilityLookup.find(FragmentAbilityHost.findEntry(fragment, null), IPoiVideoListAbility.class, null)) != null) {
            listOffset = ability.getListOffset();
        } else {
            listOffset = 0;
        }
        // A failed service lookup is caught and gives a null reporter, so the click is still
        // reported but without the feed-entry log.
        try {
            result = (PoiLogReporter) ServiceLocator27.getService(powerCell, ReflectionFactoryHolder.createKClass(PoiLogReporter.class));
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        PoiLogReporter poiLogReporter = (PoiLogReporter) (ResultCompat.isFailure_impl(result) ? null : result);
        // Mask 1536 is 512 plus 1024, so the two extra strings default to null, which matches the
        // nulls passed here.
        trackPostCardClickDefaults(this, poiVideoListItem, listOffset, poiLogReporter, powerCell.getBindingAdapterPosition(), view, str, str2, bool, poiAnchorMobData, null, null, pageFinder, i, str3, 1536);
    }

    // Set bits of the mask replace the matching optional arguments with their defaults
    public static void trackPostCardClickDefaults(PoiPostCardTracker tracker, PoiVideoListItem poiVideoListItem, int i, PoiLogReporter poiLogReporter, int i2, View view, String str, String str2, Boolean bool, PoiAnchorMobData poiAnchorMobData, String str3, String str4, PageFinder pageFinder, int i3, String str5, int i4) {
        String str6;
        String str7;
        String str8;
        int i5;
        // The mask is read only at bits 512, 1024, 4096 and 8192, which cover str3, str4, i3 and
        // str5.
        if ((i4 & 512) != 0) {
            str6 = null;
        } else {
            str6 = str3;
        }
        if ((i4 & 1024) != 0) {
            str7 = null;
        } else {
            str7 = str4;
        }
        if ((i4 & 4096) != 0) {
            i5 = 0;
        } else {
            i5 = i3;
        }
        if ((i4 & 8192) != 0) {
            str8 = null;
        } else {
            str8 = str5;
        }
        // The view must not be null, because its width and height are read here.
        TransitionOptions transitionOptions = TransitionOptions.fromView(view, view.getWidth(), view.getHeight());
        LruCache<String, String> cache = AidCache.cache;
        AidCache.putCachedValue(poiVideoListItem.aweme.getAid(), poiVideoListItem.poiId);
        // Feed-entry logging is skipped when no reporter was found.
        if (poiLogReporter != null) {
            // The token index is the adapter position minus the list offset; for example, position
            // 7 with offset 2 gives 5.
            String jumpSourceToken = BtmTokenHelper.getJumpSourceToken(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("c6581.d9055_i").append(i2 - i)), PageFinder.via(view), null);
            Aweme aweme = poiVideoListItem.aweme;
            poiLogReporter.enterFeed(transitionOptions.build(), aweme, jumpSourceToken, 44, "POI_VIDEO_LIST_ENTRANCE", "post_feed", null, i5, new LinkedHashMap(), str8);
        }
        Aweme aweme2 = poiVideoListItem.aweme;
        String str9 = poiVideoListItem.poiId;
        String str10 = "";
        // A null poiId is reported as an empty string.
        if (str9 != null) {
            str10 = str9;
        }
        PoiBottomEventReporter.reportPostClick(aweme2, str10, i2, str, str2, bool, poiAnchorMobData, "post_card", str6, null, str7, pageFinder, FragmentAbilityHost.findViewEntry(view, null), 1088);
    }
}
