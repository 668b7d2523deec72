/*
 * Builds lookup tables from the ordinals of two change-type enums to the case numbers 1, 2 and 3,
 * so that switch statements can branch on an int array. Each array is sized to its enum's value
 * count at runtime. A constant that is missing at runtime raises NoSuchFieldError, which is caught
 * so its slot stays 0. Constants not listed here, such as UNKNOWN, also map to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.EditPostNewsAnchorChangeType;
import com.ss.android.ugc.aweme.creative.model.EditPostPoiChangeType;

public final class ChangeTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$EditPostPoiChangeType;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$EditPostNewsAnchorChangeType;

    static {
        int[] poiChangeTypes = new int[EditPostPoiChangeType.values().length];
        try {
            // POI types map ADD to 1, MODIFY to 2 and DELETE to 3. News anchor types use the same
            // numbers with EDIT in MODIFY's place.
            poiChangeTypes[EditPostPoiChangeType.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            poiChangeTypes[EditPostPoiChangeType.MODIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            poiChangeTypes[EditPostPoiChangeType.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$EditPostPoiChangeType = poiChangeTypes;
        int[] newsAnchorChangeTypes = new int[EditPostNewsAnchorChangeType.values().length];
        try {
            newsAnchorChangeTypes[EditPostNewsAnchorChangeType.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            newsAnchorChangeTypes[EditPostNewsAnchorChangeType.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            newsAnchorChangeTypes[EditPostNewsAnchorChangeType.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$EditPostNewsAnchorChangeType = newsAnchorChangeTypes;
    }
}
