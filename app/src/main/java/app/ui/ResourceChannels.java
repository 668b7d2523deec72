/*
 * Holds the fixed, ordered channel list whose order sets each channel's score weight in
 * ErrorTracker2.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

// 资源渠道，按顺序排列
public final class ResourceChannels {
    public static final List<String> CHANNELS = CollectionsKt.listOf(new String[]{"gecko", "assets", "cdn"});
}
