/*
 * Singleton tag group named INTERACTION with a fixed list of five g_interaction keys. The
 * fusion-tag keys live in ServiceTagGroup instead, and TagGroupResolver checks that group first,
 * so those keys never resolve here.
 */
package app.ui;

import java.util.ArrayList;

/**
 * 互动相关的标签组。
 */
public final class InteractionTagGroup extends FeatureEntry {
    
    /** 单例实例。 */
    public static final InteractionTagGroup INSTANCE = new InteractionTagGroup();
    /**
     * 组名。
     */
    public static final String name;
    
    /**
     * 标签列表。
     */
    public static final ArrayList<String> tags;
    
    static {
        name = "INTERACTION";
        
        tags = ListUtils16.toArrayList(new String[]{
                "g_interaction_hashtag",
                "g_interaction_hashtag_id",
                "g_interaction_vote_enable",
                "g_interaction_guess",
                "g_interaction_link_mic"                //连麦
        });
    }
    
    @Override
    public final ArrayList<String> getTags() {
        // Returns the shared static list itself.
        return tags;
    }
    
    @Override
    public final String getName() {
        return name;
    }
}
