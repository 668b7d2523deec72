/*
 * Holds display settings for a text label, such as visibility, stroke, fill, shadow and colour
 * strings, and converts its hexColor string to an int colour.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

public final class ColorConfig2 extends InteractConfig {

    public boolean visible;
    public List<String> tags;
    public boolean bold;
    public boolean strokeEnabled;
    public boolean fillEnabled;
    public boolean shadowEnabled = true;
    public StreamMixer item;
    public ConfigResolver4 style;
    public int padding;
    public int maxSize = 200;
    public String text;
    public String colorString;
    public String hexColor;
    public String label;
    public boolean outlineEnabled = true;
    public int[] offsets;

    public ColorConfig2() {
    }

    /**
     * Returns 0 when hexColor is null or empty or fails to parse. A leading # is removed from the
     * field itself, so "#FF0000" leaves hexColor as "FF0000" before the base-16 parse.
     */
    public final int parseHexColor() {
        int color = 0;
        if (!TextUtils.isEmpty(hexColor)) {
            if (hexColor.startsWith("#")) {
                hexColor = hexColor.substring(1);
            }

            try {
                color = CastIntegerProtector.valueOf(hexColor, 16);
            } catch (Exception ex) {
                ViewUtils5.logException(ex);
            }
        }

        return color;
    }
}
