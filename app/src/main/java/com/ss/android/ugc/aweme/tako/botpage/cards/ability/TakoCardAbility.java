package com.ss.android.ugc.aweme.tako.botpage.cards.ability;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

/**
 * A bot page card's ability, which the card's parts look up: the message that the card shows and
 * how many lines its text may take.
 */
public interface TakoCardAbility {
    Message getMessage();

    int getMaxLines();
}
