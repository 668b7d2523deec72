/*
 * Defines the operations a group chat controller offers: binding and fetching groups, loading
 * members and the title, applying member changes, dissolving the group, updating tags, toggling
 * flags and managing observers. Most results come back through callback objects; the current-state
 * getters and updateInfo return values directly. The static helper lets callers pass only some tag
 * arguments and fill the rest with defaults chosen by a bit mask. Implementations decide threading
 * and caching, since nothing here fixes them.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public abstract class GroupChatActions {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Creates an ImSettingsHelper once, when this class is initialised, and discards the
        // instance, so only the constructor's side effects matter.
        new ImSettingsHelper();
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public static void updateTagsWithDefaults(GroupChatActions actions, List tags, List extraTags, Boolean flag, ContentUpdateCallback callback, int mask) {
        // Example: mask 5 sets bits 1 and 4, so tags becomes the empty list, extraTags is kept and
        // flag becomes null; the callback is always passed through unchanged.
        actions.updateTags((mask & 1) != 0 ? EmptyListSingleton.INSTANCE : tags, (mask & 2) != 0 ? EmptyListSingleton.INSTANCE : extraTags, (mask & 4) != 0 ? null : flag,
                callback);
    }

    public abstract void addListener(ConversationObserver observer);

    public abstract void applyMembers(List members, int operation, Map params, AdminAddCallback callback);

    public abstract void bindGroup(String groupId, ViewModelCallback callback);

    public abstract MessageDraft currentInfo();

    public abstract Conversation3 currentState();

    public abstract String currentTitle();

    public abstract void dissolveGroup(boolean validationCode, DissolveGroupCallback callback);

    /**
     * The group id, conversation type and extra parameters go to the implementation, which reports
     * the single fetched member through the callback.
     */
    public abstract void fetchGroup(String groupId, int conversationType, Map<String, String> extraParams, ResultCallback36<ConversationMember2> callback);

    public abstract void loadMembers(ContentUpdateCallback<List<ConversationMember2>> callback);

    public abstract void loadTitle(ResultCallback36<String> callback);

    /**
     * Unlike fetchGroup, this takes several group ids and reports a list through one callback.
     */
    public abstract void queryGroups(List<String> groupIds, Map<String, String> extraParams, ResultCallback36<List<ConversationMember2>> callback);

    public abstract void removeListener(ConversationObserver observer);

    public abstract void reset();

    public abstract void setEnabled(boolean enabled, ContentUpdateCallback<Conversation3> callback);

    public abstract void setListener(ListResultCallback listener);

    public abstract void toggleVisibility(boolean enabled, ContentUpdateCallback<Conversation3> callback);

    /**
     * Returns Unit, the no-value object, so callers get nothing back beyond completion.
     */
    public abstract Unit updateInfo(MessageDraft draft);

    /**
     * The Boolean may be null; the default-filling helper passes null when mask bit 4 is set.
     */
    public abstract void updateTags(List<? extends ConversationTag> conversationTag, List<? extends ConversationTag> conversationTag2, Boolean bool, ContentUpdateCallback<Conversation3> contentUpdateCallback);
}
