/*
 * Collects chat, user and message attributes into mutable public fields through chained setters,
 * then assembles them into a LightInteractionMetaData in build. The constructor records device
 * seconds, server time from the network service and the default time zone. setConversation,
 * setMessage, applyUser and applyLegacyUser copy values from model objects, and the user methods
 * also query services for grouping, follow-back and birthday data. build resolves a missing exit
 * bean and derives a same-day flag from the stored conversation. It then passes every field except
 * lastMessageTime to the result; lastMessageTime reaches the result only inside the exit bean.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.exitcontrol.LightInteractionExitBean;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager;
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.birthday.LightInteractionBirthdayServiceImpl;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;
import com.ss.android.ugc.aweme.im.service.service.IIMLightInteractService;
import com.ss.android.ugc.aweme.network.INetwork;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.TimeZone;

public final class LightInteractionMetaBuilder implements ActionBarMetaDataBuilderApi {
    /**
     * Seconds, derived from a millisecond createdAt divided by 1000; null until setConversation or
     * setMessage sees a nonzero timestamp, and those setters never overwrite it once set.
     */
    public Long lastMessageTime;
    /**
     * Device wall-clock seconds at construction unless replaced through setEnterTimeSec or a
     * direct assignment.
     */
    public long enterTimeSec;
    public Long relationScore;
    public int entryScene;
    public String uid;
    public Boolean isStranger;
    public Long unreadCount;
    public boolean isPinned;
    public Boolean canMessage;
    /**
     * Starts as the "not_define" marker; a direct assignment of null replaces it.
     */
    public String chatType;
    public Integer conversationType;
    public Integer sceneCode;
    /**
     * Left unchanged when the encourage-count lookup returns -1.
     */
    public Integer groupIndex;
    /**
     * When null at build time it is loaded from the exit manager; a bean already set is kept
     * unchanged.
     */
    public LightInteractionExitBean exitBean;
    public boolean isFromNotice;
    public Integer followerStatus;
    public Integer position;
    public String conversationId;
    public int enterType;
    public Boolean isMute;
    public Boolean isEncrypted;
    public Boolean isRecentContact;
    public Boolean isBlock;
    public final String timeZoneId;
    public Boolean isBlocked;
    public Integer msgType;
    public Integer followStatus;
    public Boolean isRecentlyActive;
    public String messageSummary;
    public String sourceTag;
    /**
     * Taken from the network service at construction; setLocaleTime overwrites it, and build uses
     * it to compute elapsed time on restricted platforms.
     */
    public long serverTimeSec;

    public LightInteractionMetaBuilder(int mask) {
        // Integer division drops the milliseconds, e.g. 12345678 ms becomes 12345 s.
        this.enterTimeSec = System.currentTimeMillis() / 1000;
        this.serverTimeSec = ServiceManager.get().getService(INetwork.class).getServerTime();
        this.timeZoneId = TimeZone.getDefault().getID();
        // The defaults below match Java's field defaults, except chatType, which gets the literal
        // marker used when no chat type is supplied.
        this.isPinned = false;
        this.followStatus = null;
        this.chatType = "not_define";
        this.unreadCount = null;
        this.position = null;
        this.followerStatus = null;
        this.isBlock = null;
        this.isBlocked = null;
        this.isMute = null;
        this.isStranger = null;
        this.conversationType = null;
        this.messageSummary = null;
        this.sourceTag = null;
        this.isEncrypted = null;
        this.msgType = null;
        this.relationScore = null;
        this.uid = null;
        this.conversationId = null;
        this.enterType = 0;
        this.isFromNotice = false;
        this.entryScene = 0;
        this.groupIndex = null;
        this.exitBean = null;
        this.lastMessageTime = null;
        this.canMessage = null;
        this.isRecentContact = null;
        this.sceneCode = null;
        this.isRecentlyActive = null;
    }

    /**
     * Copies unread count, type, mute and stranger flags and the ID; the conversation must be
     * non-null because its getters are called directly.
     */
    @Override
    public LightInteractionMetaBuilder setConversation(final Conversation3 conversation) {
        this.unreadCount = conversation.getUnreadCount();
        this.conversationType = conversation.getConversationType();
        this.isMute = conversation.isMute();
        this.isStranger = conversation.isStranger();
        this.conversationId = conversation.getConversationId();
        Message2 lastMessage = conversation.getLastShowMessage();
        // A missing last shown message leaves createdAt null, which the guard below treats like
        // zero.
        Long createdAt = (lastMessage != null) ? lastMessage.getCreatedAt() : null;

        // Only the first timestamp is kept: if setMessage already stored a nonzero time, this
        // conversation's time is ignored. E.g. 1500000 ms becomes 1500 s.
        if (this.lastMessageTime == null && createdAt != null && createdAt != 0) {
            this.lastMessageTime = createdAt / 1000;
        }
        return this;
    }

    /**
     * A later applyUser or applyLegacyUser with a non-null uid replaces this value with the
     * follow-back time.
     */
    @Override
    public LightInteractionMetaBuilder setRelationScore(final Long relationScore) {
        this.relationScore = relationScore;
        return this;
    }

    /**
     * Copies follow, block and uid data from the IMUser; canMessage is true for every share status
     * except 2.
     */
    @Override
    public LightInteractionMetaBuilder applyUser(IMUser user) {
        this.followStatus = user.getFollowStatus();
        this.followerStatus = user.getFollowerStatus();
        this.isBlock = user.isBlock();
        this.isBlocked = user.isBlocked();
        this.uid = user.getUid();
        this.canMessage = user.getShareStatus() != 2;
        String uid = user.getUid();

        // All the lookups below need a uid; with a null uid, groupIndex, relationScore and
        // isRecentContact keep their earlier values.
        if (uid != null) {
            int encourageCount = EncourageMufServiceDelegate.instance.getEncourageCount(uid);

            // A result of -1 is skipped, so any earlier groupIndex stays.
            if (encourageCount != -1) {
                this.groupIndex = encourageCount;
            }

            IIMLightInteractService lightInteractService = ServiceManager.get()
                    .getService(IIMLightInteractService.class);
            // Overwrites any score set through setRelationScore with the follow-back time stored
            // for this uid.
            this.relationScore = lightInteractService.getFollowBackKeva().getFollowBackTime(null, uid);
            LightInteractionBirthdayServiceImpl birthdayService = LightInteractionBirthdayServiceImpl.INSTANCE;
            UserSession3 accountService = (UserSession3) ServiceLocator15.instance.getAccountService2();
            String uid2 = accountService.getCurUserId();
            // A null current-user ID becomes an empty string so the birthday lookup always gets a
            // non-null argument.
            if (uid2 == null) {
                uid2 = "";
            }

            IMHostApi imHostApi = IMHostApiProvider.getInstance();
            // Without a host API instance the lookup uses time 0 instead of failing.
            long currentTime = imHostApi != null ? imHostApi.getCurrentTime() : 0L;
            // Stores the birthday service's flag for this uid and current-user pair in
            // isRecentContact.
            this.isRecentContact = birthdayService.getBirthdayFlag(currentTime, uid, uid2);
        }

        return this;
    }

    @Override
    public LightInteractionMetaBuilder setEnterTimeSec(long enterTimeSec) {
        this.enterTimeSec = enterTimeSec;
        return this;
    }

    /**
     * Overwrites serverTimeSec, the value build subtracts the last-message time from on restricted
     * platforms.
     */
    @Override
    public LightInteractionMetaBuilder setLocaleTime(long serverTimeSec) {
        this.serverTimeSec = serverTimeSec;
        return this;
    }

    /**
     * Reads the type, a summary from LightInteractionManager, the "a:src" ext entry and the
     * isSelfSent result, which goes into isEncrypted.
     */
    @Override
    public LightInteractionMetaBuilder setMessage(Message2 message) {
        this.msgType = message.getMsgType();
        this.messageSummary = LightInteractionManager.INSTANCE.getMessageSummary(message);
        // The cast requires the "a:src" entry to be a String or null; any other type throws
        // ClassCastException.
        this.sourceTag = (String) message.getExt().get("a:src");
        this.isEncrypted = MessageHelper2.isSelfSent(message);
        long createdAt = message.getCreatedAt();

        // createdAt is primitive here, so only the zero check is needed; the first nonzero
        // timestamp from either setter is kept.
        if (this.lastMessageTime == null && createdAt != 0) {
            this.lastMessageTime = createdAt / 1000;
        }

        return this;
    }

    @Override
    public LightInteractionMetaBuilder setChatType(String chatType) {
        this.chatType = chatType;
        return this;
    }

    /**
     * The int is boxed into the Integer field, so build passes a non-null position after this
     * call.
     */
    public LightInteractionMetaBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Follows the same flow as applyUser for the profile User model; only the way canMessage is
     * derived differs.
     */
    public LightInteractionMetaBuilder applyLegacyUser(User user) {
        this.followStatus = user.getFollowStatus();
        this.followerStatus = user.getFollowerStatus();
        this.isBlock = user.isBlock;
        this.isBlocked = user.isBlocked();
        this.uid = user.getUid();
        List<Integer> canMessageFollowStatusList = user.getCanMessageFollowStatusList();
        // canMessage is true only when the user's can-message list contains the current follow
        // status; a null list gives false. E.g. list [1, 2] with status 2 gives true.
        boolean canMessage = canMessageFollowStatusList == null ?
                false : canMessageFollowStatusList.contains(user.getFollowStatus());

        this.canMessage = canMessage;
        String uid = user.getUid();

        if (uid != null) {
            int encourageCount = EncourageMufServiceDelegate.instance.getEncourageCount(uid);
            if (encourageCount != -1) {
                this.groupIndex = encourageCount;
            }
            IIMLightInteractService service = ServiceManager.get().getService(IIMLightInteractService.class);
            this.relationScore = service.getFollowBackKeva().getFollowBackTime(null, uid);

            LightInteractionBirthdayServiceImpl birthdayService = LightInteractionBirthdayServiceImpl.INSTANCE;
            long currentTime = 0;
            UserSession3 accountService = (UserSession3) ServiceLocator15.instance.getAccountService2();
            String uid2 = accountService.getCurUserId();
            if (uid2 == null) {
                uid2 = "";
            }

            IMHostApi imHostApi = IMHostApiProvider.getInstance();
            if (imHostApi != null) {
                currentTime = imHostApi.getCurrentTime();
            }

            this.isRecentContact = birthdayService.getBirthdayFlag(currentTime, uid, uid2);
        }
        return this;
    }

    /**
     * Resolves the exit bean, scene code and same-day flag, then builds the result positionally.
     */
    @Override
    public LightInteractionMetaData build() {
        // The exit bean is resolved once: a later build reuses it, while sceneCode and
        // isRecentlyActive are recomputed on every call.
        if (this.exitBean == null) {
            String request = this.conversationId;
            // Without a conversation ID, a key that ImSettingsHelper derives from uid is used for
            // the lookup.
            if (request == null) {
                request = ImSettingsHelper.getSettingString(uid);
            }

            LightInteractionExitBean orLoadBean = LightInteractionExitManager.getOrLoadBean(
                    request, ConversationScene.CONVERSATION);

            LightInteractionExitBean newBean = null;
            // If the exit manager has no bean, exitBean stays null and the next build tries the
            // lookup again.
            if (orLoadBean != null) {
                Long lastMessageTime_ms;

                MessageStateFlags service = (MessageStateFlags) ServiceManager.get()
                        .getService(ILightInteractionPlatformService.class);
                boolean rt = service.isRestricted();

                // On restricted platforms the last-message time is moved onto the device clock as
                // enterTimeSec minus the server-side elapsed time. E.g. serverTimeSec 1000,
                // lastMessageTime 900 and enterTimeSec 1010 give 1010 - 100 = 910. A null
                // lastMessageTime counts as 0, so the elapsed time equals serverTimeSec.
                if (rt) {
                    long localTime = this.serverTimeSec;
                    Long lastMessageTime = this.lastMessageTime;
                    long elapsedTime = localTime - (lastMessageTime != null ? lastMessageTime : 0);
                    lastMessageTime_ms = this.enterTimeSec - elapsedTime;
                } else {
                    // Otherwise the stored seconds value is passed as is, possibly null.
                    lastMessageTime_ms = this.lastMessageTime;
                }

                // The loaded bean's key, timing, enter time and label map are passed through, with
                // the computed time in the fourth argument.
                newBean = orLoadBean.copy(
                        orLoadBean.key,
                        orLoadBean.updateTimingMs,
                        orLoadBean.enterChatTimeSecond,
                        lastMessageTime_ms,
                        orLoadBean.exitLabelMap);
            }
            this.exitBean = newBean;

        }
        // A new PrivacySettingsDelegate supplies the scene code on every build, replacing any
        // earlier value.
        this.sceneCode = new PrivacySettingsDelegate().getSceneCode();
        ImBizType imBizType = ImBizType.TIKTOK_SOCIAL_IM;
        ConversationStore2 store = ConversationStoreFactory.getStore(imBizType);
        String cid = conversationId;
        // Same uid-based fallback key as the exit-bean lookup above.
        if (cid == null) {
            cid = ImSettingsHelper.getSettingString(uid);
        }
        // A missing conversation, or one with no last shown message, leaves isRecentlyActive null;
        // otherwise TimeUtils6.isToday gives true or false.
        Conversation3 conversation = store.getConversation(cid);
        Boolean isToday = null;
        if (conversation != null) {
            Message2 lastShowMessage = conversation.getLastShowMessage();
            isToday = lastShowMessage == null ?
                    null : TimeUtils6.isToday(lastShowMessage.getCreatedAt());
        }
        this.isRecentlyActive = isToday;

        // Fields are copied into locals and passed by position, so this order must match
        // LightInteractionMetaData's constructor; the fifth argument is always Boolean.FALSE.
        boolean isPinned = this.isPinned;
        Integer followStatus = this.followStatus;
        String chatType = this.chatType;
        Long unreadCount = this.unreadCount;
        Integer position = this.position;
        Integer followerStatus = this.followerStatus;
        Boolean isBlock = this.isBlock;
        Boolean isBlocked = this.isBlocked;
        Boolean isMute = this.isMute;
        Boolean isStranger = this.isStranger;
        Integer conversationType = this.conversationType;
        Integer messageType = this.msgType;
        Boolean encrypted = this.isEncrypted;
        String messageSummary = this.messageSummary;
        String sourceTag = this.sourceTag;
        Long relationScore = this.relationScore;
        String uid = this.uid;
        String conversationId = this.conversationId;
        int enterType = this.enterType;
        boolean isFromNotice = this.isFromNotice;
        int entryScene = this.entryScene;
        Integer groupIndex = this.groupIndex;
        LightInteractionExitBean exitBean = this.exitBean;
        long enterTimeSec = this.enterTimeSec;
        long serverTimeSec = this.serverTimeSec;
        String timeZoneId = this.timeZoneId;
        Boolean canMessage = this.canMessage;
        Boolean isRecentContact = this.isRecentContact;
        Integer sceneCode = this.sceneCode;
        Boolean isRecentlyActive = this.isRecentlyActive;

        return new LightInteractionMetaData(isPinned, followStatus,
                chatType, unreadCount, Boolean.FALSE, position, followerStatus,
                isBlock, isBlocked, isMute, isStranger, conversationType, messageType,
                encrypted, messageSummary, sourceTag, relationScore, uid, conversationId,
                enterType, isFromNotice, entryScene, groupIndex, exitBean,
                enterTimeSec, serverTimeSec, timeZoneId,
                canMessage, isRecentContact,
                sceneCode, isRecentlyActive);
    }
}
