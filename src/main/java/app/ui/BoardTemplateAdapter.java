/*
 * Binds one row per board template, showing its text and a check state that comes from membership
 * in selectedTemplates. Taps are throttled and passed to TemplateToggleAction together with the
 * template and its position.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemTemplate;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class BoardTemplateAdapter extends BoardTemplateAdapter2 {
    public final int slot;
    public final String boardKey;
    public final DataChannel dataChannel;
    public final BoardTemplateCallback callback;
    public int maxSelect;
    /**
     * Selection is tested with contains, so it depends on BoardItemTemplate equality; equal
     * templates show as selected together.
     */
    public final List<BoardItemTemplate> selectedTemplates = new ArrayList<>();
    public BoardTemplateAdapter(int slot,
                         String boardKey,
                         DataChannel dataChannel,
                         BoardTemplateSelectListener callback) {
        super(callback);
        this.slot = slot;
        this.boardKey = boardKey;
        this.dataChannel = dataChannel;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(BulletinWordViewHolder viewHolder, int position) {
        int size = templates.size();
        // Positions outside the template list are ignored, so no row is bound from a missing
        // template.
        if (position < 0 || position >= size) return;
        BoardItemTemplate template = ListProtector.get(templates, position);
        viewHolder.wordTemplate.setText(template.templateContent);
        boolean isSelected = isTemplateSelected(template);
        viewHolder.checkView.setSelected(isSelected);
        viewHolder.wordTemplate.setSelected(isSelected);
        TemplateToggleAction action = new TemplateToggleAction(this, template, position);
        // Clicks on the row are throttled to a 500 ms window before the toggle action runs.
        LiveUtilsKt.setThrottledClick(500L, viewHolder.itemView, action);
    }
    @Override
    public final boolean isTemplateSelected(BoardItemTemplate template) {
        return selectedTemplates.contains(template);
    }
}
