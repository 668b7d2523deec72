/*
 * Celebration state carrying story ids and an image. Its string key is fixed whatever values are
 * passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

public final class HasStoryCelebrationStatus extends CelebrationStatus {
    public final List<Integer> storyIds;
    public final UrlModel image;
    public final String key;

    public HasStoryCelebrationStatus(List<Integer> list, UrlModel urlModel) {
        storyIds = list;
        image = urlModel;
        key = "has_story_celebration";
    }

    @Override
    public String getString() {
        return key;
    }
}
