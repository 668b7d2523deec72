/*
 * Supplies per-message display parts such as title, subtitle, label, hint, tags, resolution,
 * attachment, priority and count. The two extKey methods are keyed by an extra string. DEFAULT
 * points to the shared stub instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

import java.util.List;

public interface MessageComponentProvider {
    public static final MessageComponentProviderStub DEFAULT = MessageComponentProviderStub.INSTANCE;

    Attachment getAttachment(ChatMessage4 message);

    Integer getCount(ChatMessage4 message);

    boolean getEnabled(ChatMessage4 message);

    String getHint(ChatMessage4 message);

    String getLabel(ChatMessage4 message);

    Integer getPriority(ChatMessage4 message);

    ResolutionComponent getResolution(ChatMessage4 message, String extKey);

    List<String> getTagList(ChatMessage4 message, String extKey);

    String getTitle(ChatMessage4 message);

    String getSubtitle(ChatMessage4 message);
}
