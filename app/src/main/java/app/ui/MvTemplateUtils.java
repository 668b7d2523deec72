/*
 * Stateless helpers for template media: checks a type code against fixed sets, checks for a
 * template category key, and turns a millisecond duration into one-decimal seconds.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.template.MvModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;

import kotlin.collections.ArraysKt;

public final class MvTemplateUtils {
    public static final boolean isPresetType(int type) {
        // A new five-element set is built on every call, and membership is tested by the boxed
        // value of type.
        return ArraysKt.toSet(new Integer[]{6, 40, 29, 36, 24}).contains(type);
    }

    public static boolean hasTemplateCategory(int i, ShortVideoContext shortVideoContext) {
        MvModel mvModel;
        // Type 40 returns true at once; any other type needs a non-empty templateCategoryKey, and
        // a null context, creativeModel or mvModel gives false.
        if (!Collections.singleton(40).contains(i)) {
            CreativeModel creativeModel = shortVideoContext != null ? shortVideoContext.creativeModel : null;
            if (!StringParser.isNotEmpty((creativeModel == null || (mvModel = creativeModel.mvModel) == null) ? null : mvModel.templateCategoryKey)) {
                return false;
            }
        }
        return true;
    }

    public static final float roundDuration(long j) {
        // The value is truncated, not rounded, to one decimal: 1579 ms becomes 1.579, which
        // becomes 1.5.
        BigDecimal bigDecimalSetScale = new BigDecimal(((float) j) / 1000.0f).setScale(1, RoundingMode.DOWN);
        float fFloatValue = bigDecimalSetScale.floatValue();
        // Short inputs are floored at 0.1, so 40 ms (0.04, truncated to 0.0) returns 0.1.
        if (fFloatValue < 0.1f) {
            return 0.1f;
        }
        return fFloatValue;
    }

    public static final boolean isSpecialType(int type) {
        return type == 53;
    }
}
