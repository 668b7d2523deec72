/*
 * Singleton tag group named PREVIEW that holds six g_preview keys. TagGroupResolver tests
 * membership in this list before anything else, so these keys always resolve to this group.
 */
package app.ui;

import java.util.ArrayList;

/**
 * 预览相关的标签组。
 */
public final class PreviewTagGroup extends FeatureEntry {
    
    /** 单例实例。 */
    public static final PreviewTagGroup INSTANCE = new PreviewTagGroup();
    /**
     * 组名。
     */
    public static final String name;
    
    /**
     * 标签列表。
     */
    public static final ArrayList<String> tags;
    
    static {
        name = "PREVIEW";
        
        tags = ListUtils16.toArrayList(new String[]{
                "g_preview_fusion_tag_id",
                "g_preview_fusion_tag_name",
                "g_preview_game_moment_type",
                "g_preview_game_moment_event_time",
                "g_preview_game_moment_event_max",
                "g_preview_game_moment_sei_time"
        });
    }
    
    @Override
    public final ArrayList<String> getTags() {
        // Returns the shared static list itself, so an edit made by one caller is seen by every
        // caller.
        return tags;
    }
    
    @Override
    public final String getName() {
        return name;
    }
}
