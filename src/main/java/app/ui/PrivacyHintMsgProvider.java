/*
 * Fake message tracker that builds an inline hint stating the chat privacy level and, when bound
 * to a message, shows the public explainer for the session's conversation. To build content it
 * reads a context from the message's reference, picks a level text from the current settings and
 * fills it into a template.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Set;

public final class PrivacyHintMsgProvider implements FakeMessageTracker {

    @Nullable
    @Override
    public Set<Integer> getSupportedTypes() {
        // Returns null rather than a set of types.
        return null;
    }

    @Override
    public int getMinCount() {
        // Fixed counts, independent of any message.
        return 3;
    }

    @Override
    public int getMaxCount() {
        return 2;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isFakeMessage(@NonNull ChatMessage2 chatMessage2) {
        // Never reports a message as fake.
        return false;
    }

    @Nullable
    @Override
    public FakeMsgContent buildContent(@NonNull ChatMessage2 chatMessage2) {
        Reference<? extends Object> contextRef = chatMessage2.contextRef;
        // The reference may be unset or its context already cleared; in either case no content is
        // built.
        if (contextRef == null) {
            return null;
        }
        Context context = (Context) contextRef.get();
        if (context == null) {
            return null;
        }
        ChatPrivacyLevel privacyLevel = ChatSettingsManagerHolder.getChatSettingsManager().getSettings().getPrivacyLevel();
        int levelTextRes;
        // PUBLIC and FRIENDS each have their own text; every other level falls back to the default
        // text.
        switch (privacyLevel) {
            case PUBLIC:
                levelTextRes = R.string.dxn;
                break;
            case FRIENDS:
                levelTextRes = R.string.dxl;
                break;
            default:
                levelTextRes = R.string.dxm;
                break;
        }
        String levelText = context.getString(levelTextRes);
        // Inserts the level text into the template string as its single argument.
        String content = ViewUtils5.format(
                context.getString(R.string.dxk),
                new Object[]{levelText});
        // Built as inline content of type 4066 that carries the formatted text.
        return new FakeInlineMsgContent(
                4066,
                content, null, null, 12, null);
    }

    @Override
    public void bindMessage(@NonNull ChatMessage2 chatMessage2, @NonNull ChatMessage4 chatMessage) {
        SessionInfo sessionInfo = chatMessage2.sessionStore.get(ChatSessionInfoKey.INSTANCE);
        // The explainer is skipped when the session info or its conversation id is missing.
        if (sessionInfo != null) {
            String id = sessionInfo.getConversationId();
            if (id != null) {
                // Always uses EXPLAIN_PUBLIC, whatever the current privacy level.
                ChatSettingsManagerHolder.getChatSettingsManager().getExplainer().show(
                        ExplainType.EXPLAIN_PUBLIC,
                        id
                );
            }
        }
    }
}
