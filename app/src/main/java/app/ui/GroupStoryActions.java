/*
 * Group-story callbacks; the preload continuation calls preloadGroupStories with the flag false.
 */
package app.ui;

import java.util.List;

public interface GroupStoryActions {
    void clearGroup(String str);

    String formatLabel(int i, String str);

    void logEvent(String str, String str2);

    void preloadGroupStories(List<String> list, boolean z);
}
