/*
 * Holds a fixed, ordered list of seven content-type strings covering live, video and affiliate
 * variants, built once at class load.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ContentTypeConstants {
    public static final List<String> contentTypes = CollectionsKt.listOf(new String[]{"live", "video", "affiliate_video", "affiliate_c_side_live", "affiliate_c_side_video", "affiliate_c_side_affiliate_video", "affiliate_c_side_affiliate_c_side_video"});
}
