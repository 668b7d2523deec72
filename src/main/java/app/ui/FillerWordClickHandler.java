/*
 * Forwards a filler-word click from the caption list panel to the panel's actions. It then
 * refreshes the panel's selected items and count. When shouldLog is set, it finally reports a
 * "select" or "deselect" action.
 */
package app.ui;

import java.util.List;

public final class FillerWordClickHandler implements FillerWordClickListener {
    public final CaptionListPanel panel;

    public FillerWordClickHandler(CaptionListPanel captionListPanel) {
        this.panel = captionListPanel;
    }

    @Override
    public final void onFilterWordClick(List<Integer> positions, List<? extends CaptionTag> tags, boolean selected, boolean shouldLog) {
        ToolsLog.debug(LogTag.LOG_TAG, StringBuilderCache.release(StringBuilderCache.acquire().append("CaptionFillerWordContentScene -> onFilterWordClick, position: ").append(positions).append(", selected: ").append(selected).append(", tag: ").append(tags)));
        ((CaptionFillerWordContentActions) this.panel.getActions()).onFilterWordClick.invoke(positions, tags, Boolean.valueOf(selected), Boolean.valueOf(shouldLog));
        // Both refreshes run after the action, so the panel reads the already updated selection.
        this.panel.refreshSelectedItems();
        this.panel.refreshCount();
        if (shouldLog) {
            ((CaptionFillerWordContentActions) this.panel.getActions()).onMobFillerWordAction.invoke(selected ? "select" : "deselect");
        }
    }
}
