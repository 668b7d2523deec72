/*
 * Presents a list of users and an optional card ability as a UserInfoProvider. The user is the
 * list's first element, taken through ListUtils17.firstOrNull; the user id is always null; and the
 * nickname is the card message's msgId.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;

import java.util.List;

public final class CardMessageInfo implements UserInfoProvider, LiveMessageMarker {
    public final TakoCardAbility ability;
    public final List<TakoUserItem> users;

    @Override
    public final Integer getUserId() {
        return null;
    }

    public CardMessageInfo(List<TakoUserItem> list, TakoCardAbility takoCardAbility) {
        this.users = list;
        this.ability = takoCardAbility;
    }

    @Override
    public final String getNickname() {
        // Returns an empty string when the ability, its message or the msgId is null, so callers
        // never receive null here.
        TakoCardAbility takoCardAbility = this.ability;
        if (takoCardAbility != null) {
            Message message = takoCardAbility.getMessage();
            if (message != null) {
                String str = message.msgId;
                if (str != null) {
                    return str;
                }
            }
        }
        return "";
    }

    @Override
    public final TakoUserItem getUser() {
        return ListUtils17.firstOrNull(this.users);
    }
}
