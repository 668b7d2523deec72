/*
 * Turns a list of anchor structs into anchor info objects. Each struct is offered, with its index,
 * the enter-from string and the Aweme, to a fixed list of makers. A copy of the first maker that
 * accepts it goes into the result, and structs that no maker accepts are dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AnchorMakers {
    /**
     * The list order sets priority: when several makers accept a struct, the earlier one wins.
     */
    public static final List<AnchorInfo> makers;

    static {
        makers = ListUtils16.asList(new AnchorInfo[]{new ShopAnchorMaker(), new AnchorCard(), new AnchorCardModel(), new EffectAnchorItem(), new MusicAnchorMaker(), new NewsAnchorMaker(), new PoiTitleAnchor()});
    }

    // Picks the first maker that accepts each anchor and keeps a copy of it
    public static List makeAnchors(String str, Aweme aweme, List list) {
        // Null or empty input yields an empty list, never null.
        ArrayList arrayList = new ArrayList();
        if (list != null && !list.isEmpty()) {
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                // Guards against the index wrapping negative after more than Integer.MAX_VALUE
                // items.
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct) next;
                ArrayList arrayList2 = new ArrayList();
                // Every maker is asked, even after one accepts, and isValidFor may store
                // per-anchor state in these shared makers, as NewsAnchorMaker does.
                for (AnchorInfo next2 : makers) {
                    if (next2.isValidFor(i, anchorCommonStruct, aweme, str)) {
                        arrayList2.add(next2);
                    }
                }
                AnchorInfo anchorInfo = (AnchorInfo) ListUtils17.firstOrNull(arrayList2);
                if (anchorInfo != null) {
                    // Copying is needed because the makers are shared statics; without it the next
                    // struct's isValidFor calls would overwrite the state kept for this one.
                    arrayList.add(anchorInfo.copy());
                }
                i = i2;
            }
        }
        return arrayList;
    }
}
