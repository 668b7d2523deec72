/*
 * A clickable text span that draws its mention in a fixed colour with no underline. When tapped,
 * it passes its mention item to the click handler of the scene's mention picker state.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

public final class MentionClickSpan2 extends ClickableSpan {

    public final CameoPlayerScene scene;

    public final MentionDataItem mentionItem;

    public final int textColor;

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Both settings come after super, so they replace the default link underline and colour.
        textPaint.setUnderlineText(false);
        textPaint.setColor(this.textColor);
    }

    public MentionClickSpan2(CameoPlayerScene cameoPlayerScene, MentionDataItem mentionDataItem, int i) {
        this.scene = cameoPlayerScene;
        this.mentionItem = mentionDataItem;
        this.textColor = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        ((MentionPickerState) this.scene.getMentionPickerState()).onMentionClicked.invoke(this.mentionItem);
    }
}
