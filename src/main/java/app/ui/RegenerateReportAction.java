/*
 * Runs a message regeneration. It recalls the original message through the captured ability, then
 * asks the IMessageAbility found from the context entry to swap the original for the new message
 * at the given position. That call passes common context params and a report map describing the
 * new message. The recall uses the captured ability, which may be null, while the replacement uses
 * the one looked up, so either step can be skipped independently.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegenerateReportAction extends LambdaBase implements Function0 {
    public final IMessageAbility $ability;
    public final SearchTreeEntry $assemContext;
    public final List<Message> $history;
    public final Message $newMessage;
    public final Message $originalMessage;
    public final int $position;

    public RegenerateReportAction(IMessageAbility iMessageAbility, Message message, SearchTreeEntry searchTreeEntry, Message message2, int i, List<Message> list) {
        super(0);
        this.$ability = iMessageAbility;
        this.$originalMessage = message;
        this.$assemContext = searchTreeEntry;
        this.$newMessage = message2;
        this.$position = i;
        this.$history = list;
    }

    @Override
    public final Object invoke() {
        IMessageAbility iMessageAbility = this.$ability;
        if (iMessageAbility != null) {
            iMessageAbility.recallMessage(Message.copyWithDefaults(this.$originalMessage, null, false, 0, true, -1, 12287));
        }
        SearchTreeEntry searchTreeEntry = this.$assemContext;
        // The count includes the new message: four history entries give 5.
        int historyCount = this.$history.size() + 1;
        ITakoContextAbility contextAbility = (ITakoContextAbility) AbilityRegistry.getAbility(searchTreeEntry, ITakoContextAbility.class, null);
        Map<String, String> commonParams = contextAbility != null ? contextAbility.getCommonParams() : null;
        // A missing context ability or missing params fall back to an empty map, so replaceMessage
        // gets a map rather than null.
        if (commonParams == null) {
            commonParams = MapUtilsKt.emptyMap();
        }
        TakoMixFeed contentFeed = this.$newMessage.getMixFeed();
        String messageContent = contentFeed != null ? contentFeed.text : null;
        // String.valueOf turns a null log into the text "null" instead of failing.
        String logId = String.valueOf(this.$newMessage.ext.log);
        TakoMixFeed typeFeed = this.$newMessage.getMixFeed();
        List<BaseImage> typeImages = typeFeed != null ? typeFeed.images : null;
        // Only a non-null, empty image list yields "text"; a null list or one holding images gives
        // "text_image".
        String messageType = typeImages != null && typeImages.isEmpty() ? "text" : "text_image";
        TakoMixFeed imageFeed = this.$newMessage.getMixFeed();
        List<BaseImage> images = imageFeed != null ? imageFeed.images : null;
        // image_info, like message_content, stays null when the new message has no mix feed.
        String imageInfo = images != null ? PicItemUtils.buildImageInfo(images) : null;
        // The report flags mark this as a regeneration of manual input, neither resent nor edited,
        // with status code 0.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(
            new Pair<>("is_resend", "0"),
            new Pair<>("is_edit", "0"),
            new Pair<>("interaction_type", "manual_input"),
            new Pair<>("message_content", messageContent),
            new Pair<>("message_id", this.$newMessage.uuid),
            new Pair<>("is_regenerate", "1"),
            new Pair<>("server_message_id", this.$newMessage.msgId),
            new Pair<>("log_id", logId),
            new Pair<>("status_code", "0"),
            new Pair<>("message_type", messageType),
            new Pair<>("image_info", imageInfo)
        );
        IMessageAbility iMessageAbility2 = (IMessageAbility) AbilityRegistry.getAbility(searchTreeEntry, IMessageAbility.class, null);
        if (iMessageAbility2 != null) {
            iMessageAbility2.replaceMessage(this.$originalMessage, this.$newMessage, this.$position, historyCount, commonParams, mutableMapOf);
        }
        return Unit.INSTANCE;
    }
}
