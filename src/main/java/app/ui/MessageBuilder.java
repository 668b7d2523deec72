/*
 * Fluent builder for an outgoing chat message: each setter returns a MessageBuilder so calls can
 * be chained, and send ends the chain. The send path here sets conversation, content, reference,
 * extension map, tags, extra data, defaults, the enabled flag, conditional params and raw ext
 * bytes before send. Sticker tasks set a template.
 */
package app.ui;

import android.util.SparseArray;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public interface MessageBuilder {

    public MessageBuilder setDefaults();

    public MessageBuilder setConversationId(String str);

    public MessageBuilder setSenderId(String str);

    public MessageBuilder setContent(BaseContent baseContent);

    public MessageBuilder setReference(ReferenceInfo referenceInfo);

    public MessageBuilder setExtensionMap(Map<String, String> map);

    public MessageBuilder setExtRaw(ByteString byteString);

    public MessageBuilder setConditionalParams(Map<String, String> map);

    public MessageBuilder setTags(SparseArray<Object> sparseArray);

    public MessageBuilder setExtraData(ByteString byteString);

    /**
     * In the send path here, the flag is true only when the message has a non-empty HTML link.
     */
    public MessageBuilder setEnabled(boolean z);

    public void send();

    public MessageBuilder setTemplate(BaseTemplate baseTemplate);

    public MessageBuilder setMentions(List<Attachment> list);

    public MessageBuilder setContentText(String str);

    public MessageBuilder setTrackingId(String str);

    public MessageBuilder setSilent(boolean bl);

    void consume(SendListener sendListener);

}
