/*
 * Singleton typed key for the deferred ChatroomEventAbility; StrangerViewModelFactory uses it to
 * read that value from the creation extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;

public final class ChatroomEventAbilityKey implements TypedKey2<DeferredValue2<? extends ChatroomEventAbility>> {
    public static final ChatroomEventAbilityKey INSTANCE = new ChatroomEventAbilityKey();
}
