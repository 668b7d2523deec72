/*
 * Provides two fixed string key lists built with Kotlin's listOf, in the order written: eight keys
 * for edit operations and four keys for gesture operations.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EditorProKeys {

    public static final List<String> EDIT_OPERATION_KEYS = CollectionsKt.listOf(
        "is_editorpro_split_video",
        "is_editorpro_adjust_video_speed",
        "is_editorpro_rotate_video",
        "is_editorpro_crop_video",
        "is_editorpro_start_over",
        "is_editorpro_adjust_video_volume",
        "is_editorpro_adjust_music_volume",
        "is_editorpro_adjust_video_order"
    );
    public static final List<String> GESTURE_OPERATION_KEYS = CollectionsKt.listOf(
        "is_editorpro_zoom_in",
        "is_editorpro_zoom_out",
        "is_editorpro_manual_rotate",
        "is_editorpro_manual_move"
    );
}
