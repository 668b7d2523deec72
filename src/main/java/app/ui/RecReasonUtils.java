/*
 * Derives a recommendation reason string for a video: its reason tag's type if a tag is present,
 * otherwise the type of the first entry in its reasons struct, and an empty string whenever
 * neither applies.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntry;
import com.ss.android.ugc.aweme.feed.model.RecReasonsStruct;

import java.util.List;

public final class RecReasonUtils {
    public static final int DEFAULT_TYPE = 0;

    public static String getRecReason(Aweme rawAd) {
        if (rawAd == null) {
            return "";
        }
        if (rawAd.getRecReasonTag() != null) {
            return fromTag(rawAd.getRecReasonTag());
        }
        return fromStruct(rawAd.getRecReasonsStruct());
    }

    public static String fromTag(RecReasonEntry recReasonTag) {
        if (recReasonTag == null) {
            return "";
        }
        // The tag type is boxed and passed to LongValueChecker.isValid; a type it rejects gives
        // "".
        return !LongValueChecker.isValid(Integer.valueOf(recReasonTag.getType())) ? "" : String.valueOf(recReasonTag.getType());
    }

    public static String fromStruct(RecReasonsStruct recReasonsStruct) {
        List list = null;
        if (recReasonsStruct != null) {
            list = recReasonsStruct.getReasons();
        }
        if (list == null) {
            return "";
        }
        // Only index 0 is read: reasons of types 3 and 7 give "3", and an empty list gives "".
        return !recReasonsStruct.getReasons().isEmpty() ? String.valueOf(ListProtector.get(recReasonsStruct.getReasons(), 0).getType()) : "";
    }
}
