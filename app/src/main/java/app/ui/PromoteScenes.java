/*
 * Lists five scene name strings in a fixed order, built once as a static list at class load.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PromoteScenes {
    public static final List<String> SCENES = CollectionsKt.listOf(new String[]{"share_panel", "bottom_banner", "video_view", "bottom_button", "bottom_bar_button"});
}
