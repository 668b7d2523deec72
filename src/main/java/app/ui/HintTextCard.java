/*
 * Text card model over an optional explicit text and a card ability. The hint and the in-text hint
 * are read from the ability's current message mix feed, falling back to "" when any link is
 * missing. getText prefers the constructor text, then the feed's text, then "". Placeholders are
 * reported as disabled, and no placeholder sources are supplied.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;

import java.util.Map;

/**
 * 文本卡
 */
public final class HintTextCard implements MarkdownModel, BindData {
    /**
     * When non-null, this value takes precedence over the feed text, even if it is an empty
     * string.
     */
    public final String text;
    public final TakoCardAbility cardAbility;

    @Override
    public final String getHint() {
        // Each link (ability, message, mix feed, hint) is null-checked in turn; any gap yields "".
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                TakoMixFeed feed = message.getMixFeed();
                if (feed != null) {
                    String hint = feed.hint;
                    if (hint != null) {
                        return hint;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public final String getHintInText() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                TakoMixFeed feed = message.getMixFeed();
                if (feed != null) {
                    String hintInText = feed.hintInText;
                    if (hintInText != null) {
                        return hintInText;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public final String getText() {
        // For example, a text of "" returns "" without consulting the feed; a null text with
        // feed.text "hi" returns "hi".
        String result = text;
        if (result == null) {
            TakoCardAbility ability = cardAbility;
            if (ability != null) {
                Message message = ability.getMessage();
                if (message != null) {
                    TakoMixFeed feed = message.getMixFeed();
                    if (feed != null) {
                        result = feed.text;
                        if (result != null) {
                            return result;
                        }
                    }
                }
            }
            // Reached when any link in the chain, or feed.text itself, is null, so getText never
            // returns null.
            result = "";
        }
        return result;
    }

    public HintTextCard(TakoCardAbility cardAbility, String text) {
        this.text = text;
        this.cardAbility = cardAbility;
    }

    @Override
    public final Map<String, TakoPlaceholderSource> getPlaceholderSources() {
        // Returns null rather than an empty map.
        return null;
    }

    @Override
    public final boolean isPlaceholderEnabled() {
        return false;
    }
}
