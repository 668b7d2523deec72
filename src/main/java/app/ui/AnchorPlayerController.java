/*
 * Lazily creates one AnchorPlayer per controller on attach, choosing the subclass from the card
 * model cached for the Aweme, and then binds each attached Aweme to it. detach releases that
 * player. The player field outlives detach, so later attaches reuse it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.EcFypContentCardConfigData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Creates the anchor card player on the first attach and forwards
 * bind and release calls to it.
 */
public final class AnchorPlayerController {
    public AnchorPlayer player;

    public final void attach(
            @NotNull FeedCellParams holder,
            @NotNull Aweme aweme,
            @Nullable EcFypContentCardConfigData configData,
            @Nullable CardListener cardListener) {
        // Creation is retried on every attach until a player exists; with a null listener it stays
        // null and the bind below is skipped.
        if (player == null) {
            ProductCardModel card =
                    AwemeConfigCache.getOrCreate(aweme);
            AnchorPlayer created;
            if (cardListener == null) {
                created = null;
            } else {
                // card types 109 and 110 get their own player, all others the default one
                Integer cardType = card.cardType;
                if (cardType != null && cardType.intValue() == 109) {
                    created = new CardType109Player(cardListener, card);
                } else if (cardType != null && cardType.intValue() == 110) {
                    created = new CardType110Player(cardListener, card);
                } else {
                    created = new DefaultCardPlayer(cardListener, card);
                }
            }
            player = created;
        }
        AnchorPlayer p = player;
        if (p != null) {
            p.bind(aweme);
        }
    }

    public final void detach(
            @NotNull Aweme aweme,
            @Nullable EcFypContentCardConfigData configData) {
        // The field is not cleared, so a later attach binds the same released instance again.
        AnchorPlayer p = player;
        if (p != null) {
            p.release();
        }
    }
}
