/*
 * Callback for clicks that select or deselect filler-word positions together with their tags.
 */
package app.ui;

import java.util.List;

public interface FillerWordClickListener {
    void onFilterWordClick(List<Integer> positions, List<? extends CaptionTag> tags, boolean selected, boolean shouldLog);
}
