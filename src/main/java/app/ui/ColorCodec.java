/*
 * Rewrites a color string. Inputs of 8 or 9 characters become '#' followed by the last two
 * characters and then the first six of the remainder, where one leading character is first dropped
 * when u.LJJIII(str, "#", false) holds. Inputs of 6 characters get a '#' prefix, anything else is
 * returned as is, and a null input throws on length().
 */
package app.ui;

import kotlin.text.u;

public final class ColorCodec {
    public static final int DEFAULT_VALUE = 0;

    public static String toHexColor(String str) {
        String str2;
        if (str.length() == 8 || str.length() == 9) {
            if (u.LJJIII(str, "#", false)) {
                str2 = StringUtils11.dropChars(1, str);
            } else {
                str2 = str;
            }
            StringBuilder c = StringBuilderUtils.newBuilder();
            c.append(StringUtils11.lastChars(2, str2));
            c.append(StringUtils11.firstChars(6, str2));
            String build = StringBuilderUtils.build(c);
            StringBuilder c2 = StringBuilderUtils.newBuilder();
            c2.append('#');
            c2.append(build);
            return StringBuilderUtils.build(c2);
        } else if (str.length() != 6) {
            return str;
        } else {
            StringBuilder c3 = StringBuilderUtils.newBuilder();
            c3.append('#');
            c3.append(str);
            return StringBuilderUtils.build(c3);
        }
    }
}
