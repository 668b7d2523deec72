/*
 * Holds a fixed set of five tag-name strings exposed as one static constant.
 */
package app.ui;

import java.util.Set;

public final class TagKeyRegistry {
    public static final Set<String> TAG_KEYS = CollectionUtils.setOf(new String[]{"micro_tag", "link_tag", "ad4ad_label",
            "ad_desc_label_above_nickname", "dou_plus_link_tag"});
}
