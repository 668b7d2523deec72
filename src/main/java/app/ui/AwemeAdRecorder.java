/*
 * Keeps two process-wide, synchronized, insertion-ordered sets: the aid strings of seen Aweme
 * items and the creative ids of the items that are ads. LIZIZ and LIZJ both record every non-null
 * item that has an aid. LIZIZ also passes the creative id set to DiscardCidStore.saveDiscardCids
 * after the loop.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AwemeAdRecorder {
    public static final Set<String> awemeIds = Collections.synchronizedSet(new LinkedHashSet());
    public static final Set<Long> creativeIds = Collections.synchronizedSet(new LinkedHashSet());

    /**
     * Any exception from reading the ad data is ignored, so one bad item does not stop the
     * caller's loop.
     */
    public static void recordCreativeId(Aweme aweme) {
        if (aweme.isAd()) {
            try {
                CommonAdData awemeRawAd = aweme.getAwemeRawAd();
                if (awemeRawAd != null) {
                    Long creativeId = awemeRawAd.getCreativeId();
                    if (creativeId != null) {
                        creativeIds.add(creativeId.longValue());
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public static final void LIZIZ(List<? extends Aweme> list) {
        if (list != null) {
            for (Aweme aweme : list) {
                // Items without an aid are skipped entirely, creative id included.
                if (!(aweme == null || aweme.getAid() == null)) {
                    awemeIds.add(aweme.getAid());
                    recordCreativeId(aweme);
                }
            }
            DiscardCidStore.saveDiscardCids(creativeIds);
        }
    }

    public static final void LIZJ(List<? extends Aweme> list) {
        if (list != null) {
            for (Aweme aweme : list) {
                if (!(aweme == null || aweme.getAid() == null)) {
                    awemeIds.add(aweme.getAid());
                    recordCreativeId(aweme);
                }
            }
        }
    }
}
