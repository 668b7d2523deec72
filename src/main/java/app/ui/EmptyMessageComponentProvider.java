/*
 * A message component provider that reports every message as disabled and supplies no content.
 * Every scalar getter returns null and the tag list is always empty, so callers get a do-nothing
 * provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

import java.util.List;

public final class EmptyMessageComponentProvider implements MessageComponentProvider {
    @Override
    public final boolean getEnabled(ChatMessage4 message) {
        return false;
    }

    @Override
    public final String getTitle(ChatMessage4 message) {
        return null;
    }

    @Override
    public final String getSubtitle(ChatMessage4 message) {
        return null;
    }

    @Override
    public final String getLabel(ChatMessage4 message) {
        return null;
    }

    @Override
    public final List<String> getTagList(ChatMessage4 message, String extKey) {
        // Returns the shared empty list instance rather than null, so callers can iterate without
        // a null check.
        return ImmutableEmptyList.INSTANCE;
    }

    @Override
    public final ResolutionComponent getResolution(ChatMessage4 message, String extKey) {
        return null;
    }

    @Override
    public final Attachment getAttachment(ChatMessage4 message) {
        return null;
    }

    @Override
    public final String getHint(ChatMessage4 message) {
        return null;
    }

    @Override
    public final Integer getPriority(ChatMessage4 message) {
        return null;
    }

    @Override
    public final Integer getCount(ChatMessage4 message) {
        return null;
    }
}
