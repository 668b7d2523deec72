/*
 * Turns a possibly partial bounding-box struct into RectValues, with arguments in the order xmin,
 * ymin, xmax, ymax.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.BoundBoxStruct;

public final class BoundBoxConverter {
    public static final RectValues toBoundBox(BoundBoxStruct boundBoxStruct) {
        Float f;
        Float f2;
        Float f3;
        Float f4;
        // A missing struct gives null, but each missing coordinate inside a present struct becomes
        // 0. A struct with only xmax = 5 yields (0, 0, 5, 0).
        if (boundBoxStruct == null) {
            return null;
        }
        float f5 = 0.0f;
        if ((f = boundBoxStruct.xmin) == null) {
            f = Float.valueOf(0.0f);
        }
        float floatValue = f.floatValue();
        if ((f2 = boundBoxStruct.ymin) == null) {
            f2 = Float.valueOf(0.0f);
        }
        float floatValue2 = f2.floatValue();
        if ((f3 = boundBoxStruct.xmax) == null) {
            f3 = Float.valueOf(0.0f);
        }
        float floatValue3 = f3.floatValue();
        if ((f4 = boundBoxStruct.ymax) != null) {
            f5 = f4.floatValue();
        }
        return new RectValues(floatValue, floatValue2, floatValue3, f5);
    }
}
