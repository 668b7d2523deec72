/*
 * Forwards clicks to a TakoCardAbility that is looked up once from the given context, calling
 * bindAvatar with the clicked view and span node.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;

public final class CardClickBridge implements LinkClickListener2 {
    public final TakoCardAbility ability;

    public CardClickBridge(SearchTreeEntry ctx) {
        this.ability = AbilityRegistry.getAbility(ctx, TakoCardAbility.class, null);
    }

    @Override
    public void onClick(MarkdownContent comparator, View view, NoCopyKeyValueSpan node) {
        TakoCardAbility ab = ability;
        // If no ability was found at construction, every click is ignored.
        if (ab != null) {
            ab.bindAvatar(view, node);
        }
    }
}
