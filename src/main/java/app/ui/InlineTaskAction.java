/*
 * Contract for an interactive task's inline text. It supplies the styled text and handles a tap on
 * an action within it, given the action, the task template and the tapped component.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageKeyComponent;

public interface InlineTaskAction<TEMPLATE extends BaseInteractiveTaskTemplate> {
    SpannableStringBuilder getSpannableText();

    void handleClick(InlineTaskActionType action, BaseInteractiveTaskTemplate template, InlineMessageKeyComponent component);
}
