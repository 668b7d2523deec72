/*
 * Decides once per message id whether a public-area message gets a creator topic, behind two
 * gates. A window gate caps how many topics are granted per window, with window length and cap
 * chosen from the room's current ACU. A per-type counter blocks the next few messages of a type
 * after it gets a topic. Only when both gates pass are the message's topics scanned, and each tag
 * type is used at most once per conversation key.
 */
package app.ui;

import com.bytedance.android.live.setting.AcuConfig;
import com.bytedance.android.live.setting.FrequencyConfig;
import com.bytedance.android.live.setting.GlobalFreqControlConfig;
import com.bytedance.android.live.setting.LiveExtendedScreenFreqControlOptimizeSetting;
import com.bytedance.android.live.setting.MessageType;
import com.bytedance.android.live.setting.MessageTypeConfig;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.SocialMessage;
import com.bytedance.android.livesdk.rank.api.IRankService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Message frequency control for creator topics on public-area messages.
 */
public final class MessageFrequencyController extends TagSelector {
    /**
     * Key for social messages with action 1: the SOCIAL ws method followed by '1'; the next key
     * uses '3'.
     */
    public static final String socialTypeOneKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(MessageType2.SOCIAL.wsMethod).append('1'));
    public static final String socialTypeThreeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(MessageType2.SOCIAL.wsMethod).append('3'));
    /**
     * Despite the name, this is a running counter per type. It is seeded with the type's
     * configured threshold, rises on every uncached message, and is set back to 1 after a topic is
     * granted.
     */
    public final HashMap<String, Integer> thresholdByType;
    public int windowSize;
    /**
     * Messages counted since the first topic of the current window; 0 means no window is open.
     */
    public int roundCount;
    public int windowCount;
    public final HashMap<Long, PublicAreaMessageCommon.CreatorSuccessInfo.Topic> topicByMessageId = new HashMap<>();
    public final FrequencyConfig freqConfig;
    /**
     * Limit each counter is compared with, seeded from the same threshold values as the counters.
     */
    public final HashMap<String, Integer> maxCountByType;

    public MessageFrequencyController() {
        this.thresholdByType = new HashMap<>();
        this.maxCountByType = new HashMap<>();
        this.windowSize = 8;
        // A type falls back to 3 when the message type section or its own entry is absent.
        this.freqConfig = LiveExtendedScreenFreqControlOptimizeSetting.config;

        // put default value for map 1
        this.thresholdByType.put(
                MessageType2.GIFT.wsMethod,
                freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.giftFreq != null
                        ? freqConfig.messageTypeConfig.giftFreq.threshold : 3);
        this.thresholdByType.put(
                socialTypeOneKey, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.followFreq != null
                ? freqConfig.messageTypeConfig.followFreq.threshold : 3);
        this.thresholdByType.put(
                socialTypeThreeKey, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.shareFreq != null
                ? freqConfig.messageTypeConfig.shareFreq.threshold : 3);
        this.thresholdByType.put(
                MessageType2.CHAT.wsMethod, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.commentFreq != null
                ? freqConfig.messageTypeConfig.commentFreq.threshold : 3);
        this.thresholdByType.put("DEFAULT_MSG_TYPE", freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.othersFreq != null
                ? freqConfig.messageTypeConfig.othersFreq.threshold : 3);

        // put default value for map 2
        this.maxCountByType.put(
                MessageType2.GIFT.wsMethod, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.giftFreq != null
                ? freqConfig.messageTypeConfig.giftFreq.threshold : 3);
        this.maxCountByType.put(
                socialTypeOneKey, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.followFreq != null
                ? freqConfig.messageTypeConfig.followFreq.threshold : 3);
        this.maxCountByType.put(
                socialTypeThreeKey, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.shareFreq != null
                ? freqConfig.messageTypeConfig.shareFreq.threshold : 3);
        this.maxCountByType.put(
                MessageType2.CHAT.wsMethod, freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.commentFreq != null
                ? freqConfig.messageTypeConfig.commentFreq.threshold : 3);
        this.maxCountByType.put("DEFAULT_MSG_TYPE", freqConfig.messageTypeConfig != null && freqConfig.messageTypeConfig.othersFreq != null
                ? freqConfig.messageTypeConfig.othersFreq.threshold : 3);
    }

    @Override
    public final PublicAreaMessageCommon.CreatorSuccessInfo.Topic selectTopic(ChatMessageBase<?> chatMessage) {
        // each message is decided only once
        if (topicByMessageId.containsKey(chatMessage.getMessageId())) {
            // containsKey is used instead of a null check on get, so a cached null returns at once
            // and no counter changes.
            return topicByMessageId.get(chatMessage.getMessageId());
        }

        // This local is reused below as the window gate flag: 1 means open, 0 closed.
        int acuCount = ServiceLocator26.getService(IRankService.class).getCurrentAcu();
        int elementCount = 0;
        // An ACU above acuThreshold (50 by default) selects highAcu, otherwise lowAcu, and each
        // absent part falls back to a window of 8 and a cap of 3. For example, ACU 120 with no
        // globalConfig gives 120 > 50, so window 8.
        this.windowSize = acuCount > (this.freqConfig.globalConfig != null ? this.freqConfig.globalConfig.acuThreshold : 50) ? (this.freqConfig.globalConfig != null && this.freqConfig.globalConfig.highAcu != null ? this.freqConfig.globalConfig.highAcu.window : 8) : (this.freqConfig.globalConfig != null && this.freqConfig.globalConfig.lowAcu != null ? this.freqConfig.globalConfig.lowAcu.window : 8);
        int maxCountAcu = acuCount > (this.freqConfig.globalConfig != null ? this.freqConfig.globalConfig.acuThreshold : 50) ? (this.freqConfig.globalConfig != null && this.freqConfig.globalConfig.highAcu != null ? this.freqConfig.globalConfig.highAcu.maxCount : 3) : (this.freqConfig.globalConfig != null && this.freqConfig.globalConfig.lowAcu != null ? this.freqConfig.globalConfig.lowAcu.maxCount : 3);
        // The gate stays open while fewer topics than the cap were granted; when it closes,
        // acuCapped is set.
        if (windowCount < maxCountAcu) {
            acuCount = 1;
        } else {
            acuCount = 0;
            acuCapped = true;
        }

        String typeKey = null;
        if (chatMessage instanceof SocialMessageItem) {
            // The payload is cast to SocialMessage; only actions 1 and 3 get their own keys, and
            // other actions fall through to the checks below.
            int action = (int) ((SocialMessage) chatMessage.message).action;
            if (action == 1) {
                typeKey = socialTypeOneKey;
            } else if (action == 3) {
                typeKey = socialTypeThreeKey;
            }
        }
        if (typeKey == null) {
            if (chatMessage instanceof GiftMessagePresenter) {
                typeKey = MessageType2.GIFT.wsMethod;
            } else if (chatMessage instanceof CommentMessageItem) {
                typeKey = MessageType2.CHAT.wsMethod;
            } else {
                typeKey = "DEFAULT_MSG_TYPE";
            }
        }

        Integer count_ = thresholdByType.get(typeKey);
        // An unknown type key counts as 0 against a limit of 3, so its gate opens only after three
        // earlier messages with that key.
        int count = count_ != null ? count_ : 0;
        Integer maxCount_ = maxCountByType.get(typeKey);
        int maxCount = maxCount_ != null ? maxCount_ : 3;
        thresholdByType.put(typeKey, count + 1);
        // With threshold 3, the first message sees 3 and passes. A granted topic resets the
        // counter to 1, so the next two messages see 1 and 2 and are capped, and the one after
        // sees 3 again. Without a topic the counter keeps rising and the gate stays open.
        if (count >= maxCount) {
            elementCount = 1;
        } else {
            typeCapped = true;
        }

        PublicAreaMessageCommon publicAreaMsg = null;
        // With either gate closed, the public-area message is never read and the result is null.
        if (acuCount != 0 && elementCount != 0) {
            publicAreaMsg = chatMessage.getPublicAreaMessage();
        }
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic eligibleTopic = null;

        if (publicAreaMsg != null && publicAreaMsg.creatorSuccessInfo != null && publicAreaMsg.creatorSuccessInfo.topicList != null) {
            // The list of tag types already used for this conversation key is created on first use
            // and only grows here.
            if (!topicTypesByKey.containsKey(chatMessage.getConversationKey())) {
                topicTypesByKey.put(chatMessage.getConversationKey(), new ArrayList<Integer>());
            }
            List<Integer> integerList = topicTypesByKey.get(chatMessage.getConversationKey());
            if (integerList != null) {
                // The first topic that passes TagSelector.isEligible and whose tag type is not yet
                // in the list is taken and recorded; later topics are not checked.
                Iterator<PublicAreaMessageCommon.CreatorSuccessInfo.Topic> iterator = publicAreaMsg.creatorSuccessInfo.topicList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic = iterator.next();
                    boolean isCreator = chatMessage.getMeta().isCreator;
                    PublicAreaMessageCommon currentMsg = chatMessage.getPublicAreaMessage();
                    if (TagSelector.isEligible(topic, isCreator, (currentMsg != null) ? currentMsg.creatorSuccessInfo : null) && !integerList.contains(topic.tagType)) {
                        integerList.add(topic.tagType);
                        eligibleTopic = topic;
                        break;
                    }
                }
            }
        }

        if (eligibleTopic != null) {
            roundCount++;
            windowCount++;
            Integer tempCount = thresholdByType.get(typeKey);
            tempCount = tempCount != null ? tempCount : 0;
            Integer max = maxCountByType.get(typeKey);
            max = max != null ? max : 3;
            // A granted topic means this message passed its gate, so the counter is now above max
            // and always resets to 1 here.
            if (tempCount >= max) {
                thresholdByType.put(typeKey, 1);
            }
            topicByMessageId.put(chatMessage.getMessageId(), eligibleTopic);
            chatMessage.state.consumed = true;
        } else {
            // Messages without a topic advance the window only after a topic has opened it.
            if (roundCount != 0) {
                roundCount++;
            }
            // Null is cached so the message is not checked again.
            topicByMessageId.put(chatMessage.getMessageId(), null);
        }

        // Closes the window. With window 8 and cap 3, a topic sets both counts to 1, and seven
        // more uncached messages bring roundCount to 8, after which both reset; the gate above
        // keeps it to at most 3 topics in between.
        if (roundCount >= windowSize) {
            roundCount = 0;
            windowCount = 0;
        }

        return eligibleTopic;
    }
}
