/*
 * Static, non-final slots for a current Aweme, an id string and a tag string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CurrentAwemeHolder3 {

    public static Aweme currentAweme;
    public static String currentId;
    public static String currentTag;
}
