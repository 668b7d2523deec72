/*
 * Holds named sets of component id strings and view id constants for containers, tags and buttons.
 * The string sets are built once, during class initialisation. tagAndContainerIds is derived from
 * containerIds and tagIds, so it is computed in the static block after both exist. Suppliers such
 * as ContainerIdsSupplier and LowTagSetSupplier return these shared sets directly.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Set;

public final class ComponentIds {
    public static final Set<String> bottomButtonIds = ArraysKt.toSet(new String[]{"bottom_banner_tcm", "right_container_chat_gpt", "right_container_chat_gpt_roof", "bottom_button_story_message", "bottom_button_dm_quick_reply", "bottom_button_quick_share", "bottom_button_live_notify", "left_container_exposed_comment_bubble", "bottom_button_dm_join_group", "bottom_button_quick_external_share", "bottom_button_promote_post_button", "bottom_button_promote_bottom_button", "bottom_button_pro_guide_publish"});
    public static final Set<String> containerIds = ArraysKt.toSet(new String[]{"left_container", "right_container", "bottom_container", "top_container", "top_right_container", "top_bottom_container", "full_container", "full_above_container", "full_mask_container", "title_container", "between_interactions_full_container", "bottom_tag_container", "annotation_container"});
    public static final int idAnchor;
    public static final int idBottom;
    public static final int idFull;
    public static final Set<String> leftPanelIds;
    /**
     * View ids come from the generated R class; some are set here and others in the static block,
     * all before any other code can read them.
     */
    public static final int idPrimary = R.id.ea3;
    public static final int idSecondary = R.id.ea2;
    public static final Set<String> lowTagIds;
    public static final Set<String> tagAndContainerIds;
    public static final Set<String> tagIds;
    public static final int idTitle = R.id.e_v;
    public static final int idTop = R.id.e_y;
    public static final int idTopRight = R.id.e_w;

    static {
        leftPanelIds = ArraysKt.toSet(new String[]{"left_container_see_translation", "bottom_button_quick_comment"});
        // tagIds shares "annotation_container" and "bottom_tag_container" with containerIds, so
        // the union holds each of those once.
        tagIds = ArraysKt.toSet(new String[]{"anchor", "bottom_banner", "bottom_button", "main_tag", "low_tag", "high_tag", "annotation_container", "genre_tag", "meta_tag", "bottom_tag_container"});
        // Both entries also appear in tagIds, so this set is a subset of it.
        lowTagIds = ArraysKt.toSet(new String[]{"low_tag", "high_tag"});
        // Must stay after the tagIds assignment: static initialisation runs top to bottom, and an
        // earlier union would read tagIds as null.
        tagAndContainerIds = SetUtils.union(containerIds, tagIds);
        idBottom = R.id.e_z;
        idFull = R.id.e_u;
        idAnchor = R.id.ea1;
    }
}
