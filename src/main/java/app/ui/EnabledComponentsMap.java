/*
 * Turns a ChatFeatureListConf into a map that holds only the chat components the config disables,
 * each mapped to false. Enabled components are absent rather than true. Two entries come from
 * sub-component checks under SOCIAL_AVATAR, and five come from top-level component checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EnabledComponentsMap {
    public final Map<ChatComponent, Boolean> enabledComponents;

    public EnabledComponentsMap(ChatFeatureListConf conf) {
        // LinkedHashMap keeps entries in the order the checks run; the declared HashMap type works
        // because LinkedHashMap extends it.
        HashMap<ChatComponent, Boolean> map = new LinkedHashMap<>();
        ChatComponent chatComponent = ChatComponent.SOCIAL_AVATAR;
        // Sub-components are checked under the SOCIAL_AVATAR key. If the config disables
        // CREATE_AI_AVATAR_ENTRANCE there, the map gains CREATE_AI_AVATAR_ENTRANCE mapped to
        // false.
        if (!conf.specificSubComponentEnable(chatComponent.getStrRep(), ChatComponent.CREATE_AI_AVATAR_ENTRANCE.getStrRep())) {
            map.put(ChatComponent.CREATE_AI_AVATAR_ENTRANCE, Boolean.FALSE);
        }
        if (!conf.specificSubComponentEnable(chatComponent.getStrRep(), ChatComponent.AI_AVATAR_INLINE_MESSAGE.getStrRep())) {
            map.put(ChatComponent.AI_AVATAR_INLINE_MESSAGE, Boolean.FALSE);
        }
        // The remaining five checks use componentEnable with no parent component, each adding one
        // false entry when disabled.
        if (!conf.componentEnable(ChatComponent.SUGGEST_REPLY_NOTICE.getStrRep())) {
            map.put(ChatComponent.SUGGEST_REPLY_NOTICE, Boolean.FALSE);
        }
        if (!conf.componentEnable(ChatComponent.REPLY_TO_STICKER.getStrRep())) {
            map.put(ChatComponent.REPLY_TO_STICKER, Boolean.FALSE);
        }
        if (!conf.componentEnable(ChatComponent.PRE_SHOWN_STICKER.getStrRep())) {
            map.put(ChatComponent.PRE_SHOWN_STICKER, Boolean.FALSE);
        }
        if (!conf.componentEnable(ChatComponent.TYPING_INDICATOR.getStrRep())) {
            map.put(ChatComponent.TYPING_INDICATOR, Boolean.FALSE);
        }
        if (!conf.componentEnable(ChatComponent.CHAT_NOTICE.getStrRep())) {
            map.put(ChatComponent.CHAT_NOTICE, Boolean.FALSE);
        }
        this.enabledComponents = map;
    }
}
