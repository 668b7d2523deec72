/*
 * Holds the state of one gift send as a mutable object implementing GiftSendEvent2. The
 * constructor fixes the gift id, type, room, tab and panel animation, and setters fill in the
 * rest, which getters later read back. Most accessors read or write one public field, but several
 * pair with a field whose name differs from the accessor, so the field declarations are the real
 * map of what each call touches. A few methods derive values: a diamond total from cost, count and
 * recipients, fresh recipient and count maps, a group label, and a JSON string of income-task
 * tracking data. The tracking model is final and shared, so setLuckyGiftTag and setGiftSendMessage
 * must run before getIncomeTaskParams for their values to appear in it.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DefaultGiftRequest implements GiftSendEvent2 {
    public int giftIndex;
    public int comboButtonAwaitBehaviour;
    public long giftMagicResultId;
    public int exchangeType;
    public boolean fromBackpack;
    public boolean isExpectedTotalDiamond;
    public int sendType;
    /**
     * Starts false; clearGiftHistory sets it to true and isBatchSendEnable reports it, and no
     * method here sets it back to false.
     */
    public boolean toastDelivered;
    /**
     * Per-gift diamond cost from setDiamondCount; getGiftPanelHeight multiplies it, so the total
     * stays 0 until this is set.
     */
    public int diamondCount;
    public GiftSendConfig sendConfig;
    public Long toMemberId;
    public String source;
    public String streamGoalEntrance;
    public boolean comboSend;
    public String notificationType;
    public LiveGiftContext liveContext;
    public int toastDelaySeconds;
    /**
     * Written by setPinnedGiftId and returned by getEffectId; 0 until set.
     */
    public long pinnedGiftId;
    public GiftSendOrigin sendOrigin;
    public boolean fastSend;
    /**
     * Backs setOutfitGiftIds and getOutfitGiftIds; null until set.
     */
    public List<Long> propGiftIds;
    public GiftSendExtraInfo extraInfo;
    /**
     * Empty by default; clearBackpackE00EnterFromGiftType sets it to "lynx", the only value
     * getGiftGroupLabel tests it against.
     */
    public String giftSourceName = "";
    /**
     * Starts at -1 rather than 0; only setGiftRecordId or a direct write changes it.
     */
    public long giftRecordId = -1L;
    /**
     * Starts at -1; setSendGiftPanelStore writes it, getSendGiftPanelStore reads it, and
     * getGiftCountMap reports it under reward_task.
     */
    public int rewardTask = -1;
    public boolean showToast = true;
    /**
     * Created non-null here, so getStatistics returns an instance unless setStatistics is given
     * null.
     */
    public GiftSendStatistics statistics = new GiftSendStatistics();
    public long sendTime = 0L;
    /**
     * Starts at 0; resetBatch sets it to 97 and getGiftCategoryIndex returns it, independent of
     * giftCategory.
     */
    public int resultCode = 0;
    public int groupCount = 0;
    public boolean longPress = false;
    public String enterMethod = "unknown";
    public int panelPosition = -1;
    public int pagePosition = -1;
    public String clickType = "click";
    public String sendScene = "0";
    public boolean firstSend = false;
    public long comboId = 0L;
    public int repeatCount = 0;
    /**
     * Empty by default; backs getGiftPanelAnimationName and setGiftPanelAnimationName, and that
     * setter ignores null.
     */
    public String sendSource = "";
    public int giftPosition = -1;
    public int sendChannel = 0;
    public int comboCount = 0;
    public GiftGalleryExtra giftExtraForClient = null;
    public GiftSendCallback sendCallback = null;
    public GiftComboState comboState = null;
    public boolean autoSend = false;
    public boolean freeGift = false;
    public long giftSkinId = 0L;
    public long groupId = 0L;
    public Gift gift = null;
    public GiftSendResult sendResult = null;
    public int giftCategory = 0;
    public boolean playAnimation = true;
    public List<Long> targetUserIds = null;
    public long goalId = 0L;
    public GiftSendTracker sendTracker = null;
    public boolean consumed = false;
    /**
     * Collections.emptyList() is immutable, so callers must not add to the default list;
     * setSelectedGiftIds replaces the reference instead.
     */
    public List<Long> selectedGiftIds = Collections.emptyList();
    /**
     * Same immutable empty default as selectedGiftIds; setLinkedGiftIds replaces it.
     */
    public List<Long> linkedGiftIds = Collections.emptyList();
    public long batchId = 0L;
    public int retryCount = 0;
    public boolean needRetry = true;
    public String giftExtra = null;
    /**
     * Goal set by setGiftPanelConfig; its particleFilters are the recipients counted by
     * getRecipientUserIds and getGiftPanelHeight, and null means no recipient list.
     */
    public GiftGoal panelInfo = null;
    /**
     * Defaults to NONE rather than null, so getSendMode is non-null until setSendMode is given
     * null.
     */
    public GiftSendMode sendMode = GiftSendMode.NONE;
    public String requestId = null;
    public boolean multiGuest = false;
    public boolean randomGift = false;
    public boolean pollGift = false;
    public String logId = null;
    public String actionType = "";
    /**
     * Final, so one EventTrackingModel lives for the whole request: setLuckyGiftTag fills
     * enterFrom, setGiftSendMessage fills liveIncomeGiftTask, getIncomeTaskParams reads both, and
     * getTrackingInfo hands out the same instance.
     */
    public final EventTrackingModel trackingInfo = new EventTrackingModel();
    public boolean fromShortcut = false;
    public int entranceType = 0;
    /**
     * Boxed so it has three states; null until setConfirmed, and getConfirmed returns it as is, so
     * callers must handle null before unboxing.
     */
    public Boolean confirmed = null;
    public Map<String, Object> giftPanelExtraParams = null;
    /**
     * Defaults to "click_icon"; setPinnedGiftIdKey overwrites it and getIconType returns it.
     */
    public String iconType = "click_icon";
    public final long giftId;
    public final int giftType;
    /**
     * Not final, unlike the other constructor values, because setCount can change it after
     * construction.
     */
    public int count;
    /**
     * Holds the isSendButtonEnable constructor argument, returned by isSendButtonEnable.
     */
    public final boolean visible;
    public final Room room;
    public final int tabId;
    /**
     * Holds the panelAnimation argument; getGiftGroupLabel reads its type and
     * getGiftPanelAnimation returns it.
     */
    public final GiftPanelAnimation sceneInfo;

    /**
     * Sets only the final fields and count; every other field keeps its declared default until a
     * setter runs.
     */
    public DefaultGiftRequest(long giftId, int giftType, int count, boolean isSendButtonEnable, Room room, int tabId, GiftPanelAnimation panelAnimation) {
        this.giftId = giftId;
        this.giftType = giftType;
        this.count = count;
        this.visible = isSendButtonEnable;
        this.room = room;
        this.tabId = tabId;
        this.sceneInfo = panelAnimation;
    }

    @Override
    public final Room getRoom() {
        return this.room;
    }

    @Override
    public final List<Long> getSelectedGiftIds() {
        // Returns the stored list itself, not a copy, so changes made through it show up in this
        // request.
        return this.selectedGiftIds;
    }

    @Override
    public final void setPinnedGiftId(long giftId) {
        this.pinnedGiftId = giftId;
    }

    @Override
    public final Map getGiftCountMap() {
        // Builds a new map on each call, so callers may change it without touching this request.
        // Example: isExpectedTotalDiamond true and rewardTask -1 give
        // is_incentive_task_pre_reward=1 and reward_task=-1, both as Long.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // An exception while filling is swallowed and the map is returned with whatever entries
        // were put before it.
        try {
            HashMap map2 = map;
            String key = "is_incentive_task_pre_reward";
            // The flag is stored as a Long 1 or 0, not as a Boolean.
            Object value = this.isExpectedTotalDiamond ? Long.valueOf(1L) : Long.valueOf(0L);
            map2.put(key, value);
            HashMap map3 = map;
            key = "reward_task";
            value = Long.valueOf((long)this.rewardTask);
            map3.put(key, value);
        } catch (Exception e) {
            // ignore
        }

        return map;
    }

    @Override
    public final void setSendCallback(GiftSendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    @Override
    public final boolean isLongPress() {
        return this.longPress;
    }

    @Override
    public final String getGiftPanelAnimationName() {
        // Returns sendSource, which is the empty string until a non-null name is set.
        return this.sendSource;
    }

    @Override
    public final GiftSendOrigin getSendOrigin() {
        return this.sendOrigin;
    }

    @Override
    public final void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public final GiftSendConfig getSendConfig() {
        return this.sendConfig;
    }

    @Override
    public final List<Long> getRecipientUserIds() {
        // Fresh list on each call. Empty when no goal is set; otherwise one user id per
        // particleFilters entry in iteration order, with duplicates kept.
        ArrayList<Long> list = new ArrayList<>();
        GiftGoal goal = this.panelInfo;
        if (goal != null) {
            for (GiftTarget target : goal.particleFilters) {
                list.add(Long.valueOf(target.user.getId()));
            }
        }
        return list;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        // Null until setExtraParams runs; returns the stored map itself.
        return this.giftPanelExtraParams;
    }

    @Override
    public final void setSendResult(GiftSendResult sendResult) {
        this.sendResult = sendResult;
    }

    @Override
    public final void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    @Override
    public final void setGiftPanelConfig(GiftGoal giftGoal) {
        // Replaces the goal read by getRecipientUserIds and getGiftPanelHeight; passing null drops
        // the recipient list.
        this.panelInfo = giftGoal;
    }

    @Override
    public final GiftSendMode getSendMode() {
        return this.sendMode;
    }

    @Override
    public final int getGiftCategoryIndex() {
        // Returns resultCode, 0 until resetBatch sets it to 97; giftCategory is not read here.
        return this.resultCode;
    }

    @Override
    public final void setTargetUserIds(List<Long> list) {
        this.targetUserIds = list;
    }

    @Override
    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public final void setMultiGuest(boolean multiGuest) {
        this.multiGuest = multiGuest;
    }

    @Override
    public final int getGiftPosition() {
        return this.giftPosition;
    }

    @Override
    public final void setFreeGift(boolean freeGift) {
        this.freeGift = freeGift;
    }

    @Override
    public final boolean isAutoSend() {
        return this.autoSend;
    }

    @Override
    public final long getSendTime() {
        return this.sendTime;
    }

    @Override
    public final GiftSendResult getSendResult() {
        return this.sendResult;
    }

    @Override
    public final void setGiftSelected(Gift giftSelected) {
        this.gift = giftSelected;
    }

    @Override
    public final String getSendScene() {
        return this.sendScene;
    }

    @Override
    public final boolean isSendButtonEnable() {
        return this.visible;
    }

    @Override
    public final int getPagePosition() {
        return this.pagePosition;
    }

    @Override
    public final boolean isBatchSendEnable() {
        // Reports toastDelivered, which only clearGiftHistory sets to true.
        return this.toastDelivered;
    }

    @Override
    public final int getSendType() {
        return this.sendType;
    }

    @Override
    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public final Boolean getConfirmed() {
        return this.confirmed;
    }

    @Override
    public final void setClickType(String clickType) {
        this.clickType = clickType;
    }

    @Override
    public final void resetBatch() {
        // Writes the value that getGiftCategoryIndex later returns; no other field changes.
        this.resultCode = 97;
    }

    @Override
    public final void setExpectedTotalDiamond(boolean value) {
        // Drives both the pre-reward flag in getGiftCountMap and the prereward flow_type in
        // getIncomeTaskParams.
        this.isExpectedTotalDiamond = value;
    }

    @Override
    public final GiftSendExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    @Override
    public final int getGiftIndex() {
        return this.giftIndex;
    }

    @Override
    public final void setLuckyGiftTag(String luckyGiftTag) {
       // Stored in the shared trackingInfo as enterFrom, which getIncomeTaskParams emits as
       // enter_from.
       trackingInfo.enterFrom = luckyGiftTag;
    }

    @Override
    public final GiftSendTracker getSendTracker() {
        return this.sendTracker;
    }

    @Override
    public final void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

    @Override
    public final void setStreamGoalEntrance(String streamGoalEntrance) {
        this.streamGoalEntrance = streamGoalEntrance;
    }

    @Override
    public final String getEnterMethod() {
        return this.enterMethod;
    }

    @Override
    public final void clearGiftHistory() {
        // One-way switch: sets toastDelivered, after which isBatchSendEnable reports true.
        toastDelivered = true;
    }

    @Override
    public final void setExchangeType(int exchangeType) {
        // Values 1 and 2 make getIncomeTaskParams report flow_type exchange unless the pre-reward
        // flag is set.
        this.exchangeType = exchangeType;
    }

    @Override
    public final boolean isFromBackpack() {
        return this.fromBackpack;
    }

    @Override
    public final List<Long> getLinkedGiftIds() {
        return this.linkedGiftIds;
    }

    @Override
    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onSendStart() {}

    @Override
    public final String getGiftGroupLabel() {
        // The panel type is checked first, so a SPECIAL_GIFT_COMBO panel gives "live_stream" even
        // when giftSourceName is "lynx"; otherwise "lynx" gives "lynx" and any other source,
        // including the empty default, gives "gift_panel". sceneInfo is dereferenced, so it needs
        // the non-null panelAnimation from the constructor.
        String s = sceneInfo.type == GiftPanelType.SPECIAL_GIFT_COMBO ? "live_stream" :
                giftSourceName.equals("lynx") ? "lynx" : "gift_panel";
        return s;
    }

    @Override
    public final long getComboId() {
        return this.comboId;
    }

    @Override
    public final void setComboSend(boolean comboSend) {
        this.comboSend = comboSend;
    }

    @Override
    public final void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    @Override
    public final void setFastSend(boolean fastSend) {
        this.fastSend = fastSend;
    }

    @Override
    public final boolean isFromShortcut() {
        return this.fromShortcut;
    }

    // Diamonds per gift times count times the number of recipients (at least one).
    @Override
    public final int getGiftPanelHeight() {
        // Example: diamondCount 5 and count 3 give 15, and two particleFilters entries turn that
        // into 30. The math is in int, so a very large product wraps around.
        int panelHeight = diamondCount * count;
        // A null goal or an empty filter list leaves one recipient's worth instead of zeroing the
        // total.
        if (panelInfo != null && !panelInfo.particleFilters.isEmpty()) {
            panelHeight *= panelInfo.particleFilters.size();
        }

        return panelHeight;
    }

    @Override
    public final void setLinkedGiftIds(List<Long> list) {
        this.linkedGiftIds = list;
    }

    @Override
    public final void clearBackpackE00EnterFromGiftType() {
        // Its only effect here is giftSourceName = "lynx", which changes getGiftGroupLabel's
        // result for non-combo panels.
        giftSourceName = "lynx";
    }

    @Override
    public final boolean isConsumed() {
        return this.consumed;
    }

    @Override
    public final boolean isMultiGuest() {
        return this.multiGuest;
    }

    @Override
    public final void setSendScene(String sendScene) {
        this.sendScene = sendScene;
    }

    @Override
    public final void setPanelPosition(int panelPosition) {
        this.panelPosition = panelPosition;
    }

    @Override
    public final void setGoalId(long goalId) {
        this.goalId = goalId;
    }

    @Override
    public final void setGiftMagicResultId(long giftMagicResultId) {
        // Feeds hasGiftMagicResult, which only treats values above 0 as present.
        this.giftMagicResultId = giftMagicResultId;
    }

    @Override
    public final void onSendSuccess() {}

    @Override
    public final void setToastDelaySeconds(int toastDelaySeconds) {
        this.toastDelaySeconds = toastDelaySeconds;
    }

    @Override
    public final void setGiftSkinId(long giftSkinId) {
        this.giftSkinId = giftSkinId;
    }

    @Override
    public final GiftPanelAnimation getGiftPanelAnimation() {
        return this.sceneInfo;
    }

    @Override
    public final void setGiftPanelAnimationName(String value) {
        // A null argument is ignored and the previous value kept, so this setter cannot make
        // sendSource null.
        if (value != null) {
            this.sendSource = value;
        }
    }

    @Override
    public final void setGiftGalleryExtra(GiftGalleryExtra value) {
        this.giftExtraForClient = value;
    }

    @Override
    public final String getIconType() {
        return this.iconType;
    }

    @Override
    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    public final void setSelectedGiftIds(List<Long> list) {
        this.selectedGiftIds = list;
    }

    @Override
    public final void setDiamondCount(int diamondCount) {
        // Feeds the per-gift cost used by getGiftPanelHeight.
        this.diamondCount = diamondCount;
    }

    @Override
    public final boolean isComboSend() {
        return this.comboSend;
    }

    @Override
    public final LiveGiftContext getLiveContext() {
        return this.liveContext;
    }

    @Override
    public final void setGiftPosition(int giftPosition) {
        this.giftPosition = giftPosition;
    }

    @Override
    public final boolean isRandomGift() {
        return this.randomGift;
    }

    @Override
    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public final void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    @Override
    public final boolean isPollGift() {
        return this.pollGift;
    }

    @Override
    public final boolean isFreeGift() {
        return this.freeGift;
    }

    @Override
    public final void setSendGiftPanelStore(int sendGiftPanelStore) {
        // Writes rewardTask, shared with getSendGiftPanelStore and the reward_task entry of
        // getGiftCountMap.
        this.rewardTask = sendGiftPanelStore;
    }

    @Override
    public final void setGiftExtra(String giftExtra) {
        this.giftExtra = giftExtra;
    }

    @Override
    public final long getBatchId() {
        return this.batchId;
    }

    @Override
    public final int getSendGiftPanelStore() {
        return this.rewardTask;
    }

    @Override
    public final GiftComboState getComboState() {
        return this.comboState;
    }

    @Override
    public final GiftGoal getGiftPanelConfig() {
        return this.panelInfo;
    }

    @Override
    public final void setGiftSendMessage(String sendGiftMessageLabel2) {
        // Stored in trackingInfo.liveIncomeGiftTask and emitted by getIncomeTaskParams as
        // live_income_gift_task.
        trackingInfo.liveIncomeGiftTask = sendGiftMessageLabel2;
    }

    @Override
    public final int getGiftCategory() {
        return this.giftCategory;
    }

    @Override
    public final String getIncomeTaskParams() {
        // New JSONObject on each call; putOpt skips entries whose value is null, so tracking
        // fields left unset are simply absent from the output.
        JSONObject object = new JSONObject();
        try {
            object.putOpt("enter_from", trackingInfo.enterFrom);
            String flowType;
            // Pre-reward takes priority over exchangeType. Example: isExpectedTotalDiamond false
            // and exchangeType 2 give "exchange", while exchangeType 0 or 3 give "success".
            if (isExpectedTotalDiamond) {
                flowType = "prereward";
            } else {
                int type = exchangeType;
                flowType = type != 1 && type != 2 ? "success" : "exchange";
            }
            object.putOpt("flow_type", flowType);
            object.putOpt("live_income_gift_task", trackingInfo.liveIncomeGiftTask);
        } catch (Exception e) {
            // ignore
        }
        // Serialized even when a put threw, so the string may hold only the entries added before
        // the failure.
        return JsonExtensions.toJsonString(object);
    }

    @Override
    public final boolean isPlayAnimation() {
        return this.playAnimation;
    }

    @Override
    public final GiftSendStatistics getStatistics() {
        return this.statistics;
    }

    @Override
    public final void setRandomGift(boolean randomGift) {
        this.randomGift = randomGift;
    }

    @Override
    public final void setSendTracker(GiftSendTracker sendTracker) {
        this.sendTracker = sendTracker;
    }

    @Override
    public final void markConsumed() {
        this.consumed = true;
    }

    @Override
    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void setFirstSend(boolean firstSend) {
        this.firstSend = firstSend;
    }

    @Override
    public final void setToMemberId(Long toMemberId) {
        this.toMemberId = toMemberId;
    }

    @Override
    public final void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public final void setOutfitGiftIds(List<Long> list) {
        this.propGiftIds = list;
    }

    @Override
    public final void setPinnedGiftIdKey(String value) {
        // Writes iconType, not pinnedGiftId; getIconType reads it back.
        iconType = value;
    }

    @Override
    public final void setComboState(GiftComboState comboState) {
        this.comboState = comboState;
    }

    @Override
    public final void setExtraParams(Map<String, Object> hashMap) {
        // Stores the given map by reference; getExtraParams returns that same map.
        giftPanelExtraParams = hashMap;
    }

    @Override
    public final void setGiftRecordId(long giftRecordId) {
        this.giftRecordId = giftRecordId;
    }

    @Override
    public final int getComboCount() {
        return this.comboCount;
    }

    @Override
    public final void setLiveContext(LiveGiftContext liveContext) {
        this.liveContext = liveContext;
    }

    @Override
    public final int getRepeatCount() {
        return this.repeatCount;
    }

    @Override
    public final boolean isFastSend() {
        return this.fastSend;
    }

    @Override
    public final boolean isFirstSend() {
        return this.firstSend;
    }

    @Override
    public final long getGiftRecordId() {
        return this.giftRecordId;
    }

    @Override
    public final List<Long> getTargetUserIds() {
        // Null until setTargetUserIds runs; kept apart from getRecipientUserIds, which derives ids
        // from panelInfo.
        return this.targetUserIds;
    }

    @Override
    public final long getGoalId() {
        return this.goalId;
    }

    @Override
    public final boolean hasGiftMagicResult() {
        // Only strictly positive ids count, so the default 0 and any negative value mean no
        // result.
        return this.giftMagicResultId > 0L;
    }

    @Override
    public final boolean isExpectedTotalDiamond() {
        return this.isExpectedTotalDiamond;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final void setComboButtonAwaitBehaviour(int comboButtonAwaitBehaviour) {
        this.comboButtonAwaitBehaviour = comboButtonAwaitBehaviour;
    }

    @Override
    public final void setSendChannel(int sendChannel) {
        this.sendChannel = sendChannel;
    }

    @Override
    public final void setSendMode(GiftSendMode sendMode) {
        this.sendMode = sendMode;
    }

    @Override
    public final void setExtraInfo(GiftSendExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public final void setEnterMethod(String enterMethod) {
        this.enterMethod = enterMethod;
    }

    @Override
    public final void setFromBackpack(boolean fromBackpack) {
        this.fromBackpack = fromBackpack;
    }

    @Override
    public final String getLogId() {
        return this.logId;
    }

    @Override
    public final void setGiftCategory(int giftCategory) {
        this.giftCategory = giftCategory;
    }

    @Override
    public final void setLogId(String logId) {
        this.logId = logId;
    }

    @Override
    public final int getPanelPosition() {
        return this.panelPosition;
    }

    @Override
    public final int getExchangeType() {
        return this.exchangeType;
    }

    @Override
    public final void setComboId(long comboId) {
        this.comboId = comboId;
    }

    @Override
    public final void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    @Override
    public final void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    @Override
    public final boolean isShowToast() {
        return this.showToast;
    }

    @Override
    public final void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    public final void setStatistics(GiftSendStatistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public final void setPlayAnimation(boolean playAnimation) {
        this.playAnimation = playAnimation;
    }

    @Override
    public final void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    @Override
    public final int getSendChannel() {
        return this.sendChannel;
    }

    @Override
    public final GiftSendCallback getSendCallback() {
        return this.sendCallback;
    }

    @Override
    public final void setPollGift(boolean pollGift) {
        this.pollGift = pollGift;
    }

    @Override
    public final String getGiftSourceName() {
        return this.giftSourceName;
    }

    @Override
    public final void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public final void setGiftIndex(int giftIndex) {
        this.giftIndex = giftIndex;
    }

    @Override
    public final int getGroupCount() {
        return this.groupCount;
    }

    @Override
    public final void setSendOrigin(GiftSendOrigin sendOrigin) {
        this.sendOrigin = sendOrigin;
    }

    @Override
    public final Gift getGiftSelected() {
        return this.gift;
    }

    @Override
    public final EventTrackingModel getTrackingInfo() {
        // Returns the live shared instance, so edits through it show up in getIncomeTaskParams.
        return this.trackingInfo;
    }

    @Override
    public final void setSendConfig(GiftSendConfig sendConfig) {
        this.sendConfig = sendConfig;
    }

    @Override
    public final String getActionType() {
        return this.actionType;
    }

    @Override
    public final int getEntranceType() {
        return this.entranceType;
    }

    @Override
    public final void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    @Override
    public final void onSendFinish() {}

    @Override
    public final void setFromShortcut(boolean fromShortcut) {
        this.fromShortcut = fromShortcut;
    }

    @Override
    public final void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    @Override
    public final boolean isNeedRetry() {
        return this.needRetry;
    }

    @Override
    public final String getClickType() {
        return this.clickType;
    }

    @Override
    public final int getComboButtonAwaitBehaviour() {
        return this.comboButtonAwaitBehaviour;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int getDiamondCount() {
        return this.diamondCount;
    }

    @Override
    public final long getEffectId() {
        // Returns the pinnedGiftId written by setPinnedGiftId.
        return this.pinnedGiftId;
    }

    @Override
    public final String getGiftExtra() {
        return this.giftExtra;
    }

    @Override
    public final GiftGalleryExtra getGiftExtraForClient() {
        return this.giftExtraForClient;
    }

    @Override
    public final long getGiftId() {
        return this.giftId;
    }

    @Override
    public final long getGiftMagicResultId() {
        return this.giftMagicResultId;
    }

    @Override
    public final long getGiftSkinId() {
        return this.giftSkinId;
    }

    @Override
    public final int getGiftType() {
        return this.giftType;
    }

    @Override
    public final String getNotificationType() {
        return this.notificationType;
    }

    @Override
    public final List<Long> getOutfitGiftIds() {
        return this.propGiftIds;
    }

    @Override
    public final int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public final String getSource() {
        return this.source;
    }

    @Override
    public final String getStreamGoalEntrance() {
        return this.streamGoalEntrance;
    }

    @Override
    public final int getTabId() {
        return this.tabId;
    }

    @Override
    public final Long getToMemberId() {
        return this.toMemberId;
    }

    @Override
    public final int getToastDelaySeconds() {
        return this.toastDelaySeconds;
    }

    @Override
    public final void setCount(int value) {
        // Changes the count that getGiftPanelHeight multiplies by.
        this.count = value;
    }

    @Override
    public final void setSource(String source2) {
        source = source2;
    }
}
