/*
 * Clickable span for inline task text. It draws in a fixed colour without underline, and on tap it
 * forwards its action, template and component to the card's inline task handler.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageKeyComponent;
import com.ss.android.ugc.aweme.interactive.task.base.card.BaseInteractiveTaskCardAssem;

public final class InlineTaskClickableSpan extends ClickableSpan {
    public final InlineTaskActionType action;
    public final BaseInteractiveTaskCardAssem<PagingMarker, BaseInteractiveTaskTemplate, BaseCardData<Object>> cardAssem;
    public final int color;
    public final InlineMessageKeyComponent component;
    public final BaseInteractiveTaskTemplate template;

    public InlineTaskClickableSpan(InlineTaskActionType inlineTaskActionType, BaseInteractiveTaskCardAssem<PagingMarker, BaseInteractiveTaskTemplate, BaseCardData<Object>> cardAssem, BaseInteractiveTaskTemplate baseInteractiveTaskTemplate, InlineMessageKeyComponent inlineMessageKeyComponent, int color) {
        this.action = inlineTaskActionType;
        this.cardAssem = cardAssem;
        this.template = baseInteractiveTaskTemplate;
        this.component = inlineMessageKeyComponent;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // A span without an action is still styled but does nothing when tapped.
        if (this.action == null) {
            return;
        }
        // The handler is fetched from the card at click time rather than stored, so it always
        // reflects the card's current handler.
        InlineTaskAction<BaseInteractiveTaskTemplate> inlineTaskAction = this.cardAssem.getInlineTaskAction();
        InlineTaskActionType inlineTaskActionType = this.action;
        this.cardAssem.getSessionInfo();
        inlineTaskAction.handleClick(inlineTaskActionType, this.template, this.component);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The base call applies link styling first. The colour and underline are then overridden,
        // so the span keeps its own colour instead of the link colour.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
