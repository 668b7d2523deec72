/*
 * Fake-message tracker for business landing auto messages. isFakeMessage decides from the current
 * user and the message strategy's visible UIDs, and createContent wraps a BusinessAutoMessage
 * payload in a B2CLandingFakeMsg. bindMessage gathers session, traffic and message-text values
 * plus the B2C user tags of both the current user and the peer, then passes them all to
 * ImMessageReporter in one call. The count hooks return the fixed values 2, 3 and 1, reset does
 * nothing, and getSkipTypes returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage;
import com.ss.android.ugc.aweme.im.b2c.landing.LandingMsgStrategy;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;

import java.util.List;
import java.util.Set;

public final class BusinessAutoMessageStrategy implements FakeMessageTracker {

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public boolean isFakeMessage(FakeMessageContext messageContext) {
        BusinessAutoMessage businessAutoMessage;
        LandingMsgStrategy messageStrategy;
        Object payload = messageContext.payload;
        if (payload instanceof BusinessAutoMessage) {
            businessAutoMessage = (BusinessAutoMessage) (payload);
        } else {
            businessAutoMessage = null;
        }
        // A missing payload, or one that is not a BusinessAutoMessage, is treated as fake right
        // away, without reading the user session.
        if (businessAutoMessage == null) {
            return true;
        }
        messageStrategy = businessAutoMessage.messageStrategy;
        String curUserId = ((UserSession) ImServiceRegistry.userSessionProvider.get()).getCurUserId();

        // The message is shown only to users listed in the strategy's visible UIDs
        boolean isVisible;
        if (curUserId != null) {
            // A null user id, an id that does not parse to a number, a null strategy or a null UID
            // list each leave the message not visible.
            Long curUid = NumberParseUtils.toLongOrNull(curUserId);
            if (curUid != null) {
                long uid = curUid;
                List<Long> visibleUIDS;
                if (messageStrategy != null && (visibleUIDS = messageStrategy.visibleUIDS) != null
                        && visibleUIDS.contains(uid)) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
            } else {
                isVisible = false;
            }
        } else {
            isVisible = false;
        }
        // The result is the negation of visibility. With current user "123" and visibleUIDS [123]
        // it returns false, while user "456" gets true.
        return !isVisible;
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindMessage(FakeMessageContext messageContext, ImMessage message) {
        // Only ChatInfo sessions are reported; any other SessionInfo, or none, makes this method
        // do nothing.
        SessionInfo seInfo = SessionInfoHelper.getSessionInfo(messageContext);
        if (seInfo instanceof ChatInfo) {
            new SuggestedQuestionTracker(((ChatInfo) seInfo).getEnterFromForMob(), ((ChatInfo) seInfo).getEnterMethod());
            String trafficType;
            String welcomeScene, messageText;
            ChatInfo chatInfo = (ChatInfo) seInfo;
            if (chatInfo != null) {
                // Chats entered from a lead DM ad entrance always report "ads_traffic", overriding
                // the chat's own traffic type.
                if (chatInfo.isFromLeadDmAdEntrance()) {
                    trafficType = "ads_traffic";
                } else {
                    trafficType = chatInfo.getTrafficType();
                }
                Integer parseMessageType = SuggestedQuestionTracker.parseMessageType(message);
                // When the message type cannot be parsed, it becomes -1 before fromType maps it to
                // a suggestion source.
                int messageType = -1;
                if (parseMessageType != null) {
                    messageType = parseMessageType.intValue();
                }
                SuggestionSource suggestionSource = SuggestedQuestionTracker.fromType(messageType);
                // Messages whose source maps to DEFAULT are not reported at all.
                if (suggestionSource != SuggestionSource.DEFAULT) {
                    // Script scenes are labelled "script_conv"; every other message counts as a
                    // normal welcome message.
                    if (LandingMessageChecker.isScriptScene(message.getPersistentExtra())) {
                        welcomeScene = "script_conv";
                    } else {
                        welcomeScene = "normal_welcome_message";
                    }
                    String singleChatFromUserId = chatInfo.getSingleChatFromUserId();
                    // The peer user is read from the local database only and may be null, which
                    // later leaves the peer's tags null.
                    IMUser contactByUserId = IMContactProvider.getInstance().getContactService().getLocalUser(singleChatFromUserId, null, "im_local_db");
                    messageText = null;
                    // Any failure while reading the text leaves messageText null instead of
                    // aborting the report. This includes a content object that is not a
                    // TextContent and so fails the cast.
                    try {
                        TextContent orParseJsonContent = (TextContent) BaseContentParserKt.getOrParseJsonContent(
                                message);
                        messageText = orParseJsonContent != null ? orParseJsonContent.getText() : null;
                    } catch (Exception e) {
                    }
                    String enterFromForMob = chatInfo.getEnterFromForMob();
                    String enterMethod = chatInfo.getEnterMethod();
                    int resolveCategory = SuggestedQuestionTracker.resolveCategory(chatInfo, contactByUserId);
                    String setBy = MessageHelper.getSetBy(message);
                    // Traffic type is normalised to an empty string, while the tag and text values
                    // may still be passed as null.
                    if (trafficType == null) {
                        trafficType = "";
                    }

                    // The current user's B2C tags are read through a chain of nullable objects; a
                    // missing link at any level leaves currentUserTags null.
                    IMUser currentUser = IMContactProvider.getInstance().getContactService().getLocalUser(UserIdProvider.getCurrentUserId(), null, "im_local_db");
                    String currentUserTags = null;
                    if (currentUser != null) {
                        IMUserBizInfo imUserBizInfo = currentUser.getImUserBizInfo();
                        if (imUserBizInfo != null) {
                            IMUserB2CAccountInfo userB2CAccountInfo = imUserBizInfo.getUserB2CAccountInfo();
                            if (userB2CAccountInfo != null) {
                                currentUserTags = userB2CAccountInfo.getUserTags();
                            }
                        }
                    }

                    String userTags = null;
                    if (contactByUserId != null) {
                        IMUserBizInfo peerBizInfo = contactByUserId.getImUserBizInfo();
                        if (peerBizInfo != null) {
                            IMUserB2CAccountInfo peerAccountInfo = peerBizInfo.getUserB2CAccountInfo();

                            if (peerAccountInfo != null) {
                                userTags = peerAccountInfo.getUserTags();
                            }
                        }
                    }

                    // All gathered values go out in one report, with the conversation id and mob
                    // extras taken straight from the chat info.
                    ImMessageReporter.reportSystemMessageReceived(enterFromForMob, enterMethod, suggestionSource,
                            welcomeScene, resolveCategory, setBy, trafficType, currentUserTags, userTags, singleChatFromUserId, chatInfo.getConversationId(), messageText, chatInfo.getExtrasInfoMobParams());
                }
            }
        }
    }

    @Override
    public Set<Integer> getSkipTypes() {
        return null;
    }

    @Override
    public FakeMsgContent createContent(FakeMessageContext msg) {
        BusinessAutoMessage autoMessage = null;
        Object payload = msg.payload;
        if (payload instanceof BusinessAutoMessage) {
            autoMessage = (BusinessAutoMessage) payload;
        } else {
            autoMessage = null;
        }
        // Unlike the card strategy, a matching payload becomes a B2CLandingFakeMsg; anything else
        // yields null.
        if (autoMessage != null) {
            return new B2CLandingFakeMsg(autoMessage);
        }
        return null;
    }
}
