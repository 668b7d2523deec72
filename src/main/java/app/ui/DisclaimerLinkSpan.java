/*
 * Clickable span for disclaimer text that, when tapped, asks the card ability of its owning
 * assembly to show the stored text and sub-text, and draws itself without underline in a
 * theme-resolved color.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.imagedisclaimer.TakoImageDisclaimerContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class DisclaimerLinkSpan extends ClickableSpan {

    public final TakoImageDisclaimerContentAssem assembly;
    public final String text;
    public final String subText;

    public DisclaimerLinkSpan(TakoImageDisclaimerContentAssem assembly, String text, String subText) {
        this.assembly = assembly;
        this.text = text;
        this.subText = subText;
    }

    @Override
    public void onClick(View view) {
        // The ability is fetched lazily on each click; when it is null the tap does nothing.
        TakoCardAbility ability = (TakoCardAbility) assembly.cardAbilityLazy.getValue();
        if (ability != null) ability.showSpannedText(text, subText);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
        Context context = assembly.getContext_2();
        // Falls back to color 0 when the view has no context or the attribute resolves to null.
        Integer color = context != null ? ThemeAttrResolver2.resolve(R.attr.a0u, context) : null;
        paint.setColor(color != null ? color : 0);
    }
}
