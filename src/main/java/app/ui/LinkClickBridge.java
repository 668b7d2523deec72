/*
 * Forwards Markwon custom-link clicks to a TakoCardAbility that is found once from the given
 * context, which then shows a hint.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;

import io.noties.markwon.core.spans.CustomLinkSpan;

public final class LinkClickBridge implements LinkClickListener3 {
    public final TakoCardAbility ability;

    public LinkClickBridge(SearchTreeEntry ctx) {
        this.ability = AbilityRegistry.getAbility(ctx, TakoCardAbility.class, null);
    }

    @Override
    public void onLinkClick(CustomLinkSpan customLinkSpan, CharSequence charSequence, CharSequence charSequence2) {
        TakoCardAbility ab = ability;
        if (ab != null) {
            // The argument order is swapped: the second char sequence is passed first and the
            // first one second.
            ab.showHint(charSequence2, charSequence);
        }
    }
}
