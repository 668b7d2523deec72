/*
 * Callback for template events: an action with extra text, which may be null
 * (TemplateClickListener passes null), a selection, or a swap of two templates.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemTemplate;

public interface BoardTemplateCallback {
   void onTemplateAction(BoardItemTemplate template, String extra);

   void onTemplateSelected(BoardItemTemplate template);

   void onTemplateSwapped(BoardItemTemplate first, BoardItemTemplate second);
}
