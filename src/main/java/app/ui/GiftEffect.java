/*
 * Mutable value object for a gift effect. Each property lives in a public field and is reached
 * through a getter and setter that override DefaultLiveEffect. Unset fields fall back to defaults:
 * effectId is -1, the strings are empty, repeatCount is 1 and idCountMap comes from
 * MapUtils5.emptyMap(). copy builds a new instance field by field.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class GiftEffect extends DefaultLiveEffect {

    /**
     * Starts at -1 until setEffectId stores a real id.
     */
    public long effectId = -1L;
    public String filePath = "";
    public long giftId;
    public long msgId;
    public long fromUserId;
    public String resourceId = "";
    public String resourceUrl = "";
    public boolean selectedFlag;
    /**
     * Starts at 1, so an effect that never calls setRepeatCount still reports a single repeat.
     */
    public int repeatCount = 1;
    public boolean enabledFlag;
    public long sendTime;
    /**
     * Replaced as a whole by setIdCountMap and never merged, so the getter returns whichever map
     * was stored last.
     */
    public Map<Long, Integer> idCountMap = MapUtils5.emptyMap();
    public long timestamp;
    public StickerSDKExtra stickerExtra;
    public JSONArray extraJson;
    public long duration;
    /**
     * Final and never reassigned; getIndexList returns this same list, so callers change it in
     * place.
     */
    public final List<Integer> indexList = new ArrayList<>();
    public boolean repeatableFlag;
    public String extraText = "";
    public int price;

    @Override
    public long getEffectId() {
        return this.effectId;
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    @Override
    public long getGiftId() {
        return this.giftId;
    }

    @Override
    public long getMsgId() {
        return this.msgId;
    }

    @Override
    public long getFromUserId() {
        return this.fromUserId;
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    @Override
    public String getGiftResourceId() {
        return this.resourceId;
    }

    @Override
    public String getResourceUrl() {
        return this.resourceUrl;
    }

    @Override
    public boolean isSelected() {
        return this.selectedFlag;
    }

    @Override
    public int getRepeatCount() {
        return this.repeatCount;
    }

    @Override
    public boolean isEnabled() {
        return this.enabledFlag;
    }

    @Override
    public long getSendTime() {
        return this.sendTime;
    }

    @Override
    public Map<Long, Integer> getIdCountMap() {
        // Returns the stored map itself, so any change a caller makes is seen by this effect and
        // by every copy sharing it.
        return this.idCountMap;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public StickerSDKExtra getStickerExtra() {
        return this.stickerExtra;
    }

    @Override
    public JSONArray getExtraJson() {
        return this.extraJson;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public List<Integer> getIndexList() {
        // Returns the live list rather than a snapshot.
        return this.indexList;
    }

    @Override
    public boolean isRepeatable() {
        return this.repeatableFlag;
    }

    @Override
    public String getExtraText() {
        return this.extraText;
    }

    /**
     * Ignores its argument; this class keeps no fallback time.
     */
    @Override
    public void setUnusedFallbackTime(long time) {
    }

    /**
     * Ignores its argument; this class keeps no extra time.
     */
    @Override
    public void setExtraTime(long time) {
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void setEffectId(long effectId) {
        this.effectId = effectId;
    }

    @Override
    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    @Override
    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public void setGiftResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    @Override
    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedFlag = selected;
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
    }

    @Override
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public void setIdCountMap(Map<Long, Integer> map) {
        // Stores the given reference as is, so a null argument makes getIdCountMap return null.
        this.idCountMap = map;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setStickerExtra(StickerSDKExtra stickerSDKExtra) {
        this.stickerExtra = stickerSDKExtra;
    }

    @Override
    public void setExtraJson(JSONArray extraJson) {
        this.extraJson = extraJson;
    }

    @Override
    public void setRepeatable(boolean repeatable) {
        this.repeatableFlag = repeatable;
    }

    @Override
    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    /**
     * Each scalar is copied by value, while reference fields such as idCountMap, stickerExtra and
     * extraJson end up shared between the original and the copy.
     */
    @Override
    public LiveEffect copy() {
        GiftEffect effectlite = new GiftEffect();
        effectlite.effectId = this.effectId;
        effectlite.filePath = this.filePath;
        effectlite.giftId = this.giftId;
        effectlite.msgId = this.msgId;
        effectlite.fromUserId = this.fromUserId;
        effectlite.resourceId = this.resourceId;
        effectlite.resourceUrl = this.resourceUrl;
        effectlite.selectedFlag = this.selectedFlag;
        effectlite.repeatCount = this.repeatCount;
        effectlite.enabledFlag = this.enabledFlag;
        effectlite.sendTime = this.sendTime;
        // Both instances now point at one map, so a change made through either one shows in both.
        effectlite.idCountMap = this.idCountMap;
        effectlite.timestamp = this.timestamp;
        effectlite.stickerExtra = this.stickerExtra;
        effectlite.extraJson = this.extraJson;
        effectlite.duration = this.duration;
        effectlite.repeatableFlag = this.repeatableFlag;
        effectlite.extraText = this.extraText;
        // indexList is final and not assigned here, so the copy keeps the fresh empty list it was
        // built with.
        effectlite.price = this.price;
        return effectlite;
    }
}
