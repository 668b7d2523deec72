/*
 * Mutable holder for a post's topic selection: category, content, info, title and the fetched
 * topic groups, which PgcTopicsConsumer overwrites after a fetch.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;

import java.util.ArrayList;
import java.util.List;

import webcast.api.pgc_sub.PGCTopicByCategory;

public final class PostTopicData {
    public SpaceTopicCategory category;
    public SpaceTopicContent content;
    public SpaceTopicInfo info;
    public String title;
    public List<PGCTopicByCategory> topics;

    public PostTopicData(int i) {
        // Starts with an empty topic list and a fresh category, so both are non-null until a
        // caller changes them; title, content and info start null.
        ArrayList<PGCTopicByCategory> arrayList = new ArrayList<>();
        SpaceTopicCategory spaceTopicCategory = new SpaceTopicCategory();
        this.topics = arrayList;
        this.category = spaceTopicCategory;
        this.title = null;
        this.content = null;
        this.info = null;
    }
}
