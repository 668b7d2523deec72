/*
 * A view contract for string tags: setting, adding, reading and observing them, and choosing a
 * selected index.
 */
package app.ui;

import java.util.List;

public interface TagListView extends ComponentMarker {
    void setTags(List<String> tags);

    LiveDataSourceAdapter<List<String>> observeTags();

    void addTag(String tag);

    void setSelectedIndex(int index);

    List<String> getTags();
}
