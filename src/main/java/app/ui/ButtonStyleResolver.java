/*
 * Maps a nullable integer code onto a ButtonStyle enum constant by comparing it against each
 * constant's value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle;

public final class ButtonStyleResolver {

    /**
     * Inside resolveButtonStyle the parameter of the same name shadows this constant.
     */
    public static final int defaultValue = 0;

    // Returns defaultValue only for a null value; an unmatched value yields null
    public static final ButtonStyle resolveButtonStyle(Integer value, ButtonStyle defaultValue) {
        if (value != null) {
            int intValue = value.intValue();
            // Linear scan in declaration order, so the first constant whose getValue matches wins.
            for (ButtonStyle style : ButtonStyle.values()) {
                if (style.getValue() == intValue) {
                    return style;
                }
            }
            return null;
        }
        return defaultValue;
    }
}
