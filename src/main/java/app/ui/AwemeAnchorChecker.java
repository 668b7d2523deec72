/*
 * Static checks on a feed item: two scan its anchor list for specific type codes, and one decides
 * whether its music qualifies for a styled title. Each returns false for a null item or a null
 * anchor list instead of throwing. The anchor-type set is fixed when the class loads, and none of
 * these methods reads the handler map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AwemeAnchorChecker {

    public static final AwemeAnchorChecker instance = new AwemeAnchorChecker();

    // Anchor types looked for by hasAnchorType
    public static final Set<Integer> anchorTypes = ArrayUtils.toSet(new Integer[]{29, 65, 78});

    /**
     * Insertion-ordered map from string keys to per-item callbacks; it starts empty.
     */
    public static final Map<String, Function1<Aweme, Unit>> anchorHandlers = new LinkedHashMap<>();

    /**
     * Stops at the first anchor of type 28; false for a null item, a null list or no match.
     */
    public static boolean hasStandardAnchor(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors == null) {
            return false;
        }
        Iterator<AnchorCommonStruct> it = anchors.iterator();
        while (it.hasNext()) {
            AnchorCommonStruct next = it.next();
            if (next.getType() == 28) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the music is not commerce music according to ICommerceMediaService, is PGC or
     * UGC-mapped with title style 1, and has a nonzero id.
     */
    public static boolean hasCommerceMusicStyle(Aweme aweme) {
        if (aweme == null || aweme.getMusic() == null) {
            return false;
        }
        // Fetches the commerce media service on every call and asks it about this item's music.
        boolean z = ServiceManager.get().getService(ICommerceMediaService.class).isCommerceMusic(aweme.getMusic());
        Music music = aweme.getMusic();
        // Music counts when it is PGC, or non-PGC music whose extra marks it as UGC-mapped
        boolean isPgcOrMapped;
        if (music != null && music.isPgc()) {
            isPgcOrMapped = true;
        } else {
            // Parses the music extra as JSON and reads is_ugc_mapping; a parse or read failure
            // leaves the flag false. Non-PGC music whose extra is {"is_ugc_mapping":true} counts
            // as mapped.
            isPgcOrMapped = false;
            try {
                Music music1 = aweme.getMusic();
                boolean pgc = music1 != null && music1.isPgc();
                Music music2 = aweme.getMusic();
                if (music2 != null) {
                    String extra = music2.getExtra();
                    if (extra != null) {
                        boolean ugcMapping = JSONObjectProtectorUtils.getBoolean(new JSONObject(extra), "is_ugc_mapping");
                        isPgcOrMapped = !pgc && ugcMapping;
                    }
                }
            } catch (Exception e) {
                isPgcOrMapped = false;
            }
        }
        // The music flag alone is not enough; the item's title style must also equal 1.
        boolean z2 = isPgcOrMapped && aweme.getMusicTitleStyle() == 1;
        if (!z && z2 && aweme.getMusic().getId() != 0L) {
            return true;
        }
        return false;
    }

    public static boolean hasAnchorType(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors == null) {
            return false;
        }
        Iterator<AnchorCommonStruct> it = anchors.iterator();
        while (it.hasNext()) {
            AnchorCommonStruct next = it.next();
            // Uses the fixed set, so a list with types 28 and 65 returns true when it reaches 65.
            if (anchorTypes.contains(next.getType())) {
                return true;
            }
        }
        return false;
    }

}
