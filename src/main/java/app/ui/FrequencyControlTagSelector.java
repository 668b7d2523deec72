/*
 * Decides for each public-area message whether a creator topic tag is attached, throttling tags at
 * two levels: a room-wide window whose size depends on the current audience count from
 * IRankService, and a per-key window taken from the message's FrequencyControl. findTopic resolves
 * the FrequencyControl and reads the window size and cap from the global config. It checks both
 * limits, then picks the first displayable topic whose tag type the room has not used yet. It then
 * updates the counters, and recordTopic caches the answer by message ID, so a repeated call
 * returns the same result without counting again.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.setting.AcuConfig;
import com.bytedance.android.live.setting.CompanionFrequencyControlConfig;
import com.bytedance.android.live.setting.FrequencyConfig;
import com.bytedance.android.live.setting.GlobalFreqControlConfig;
import com.bytedance.android.live.setting.LiveExtendedScreenFreqControlOptimizeSetting;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon.CreatorSuccessInfo.FrequencyControl;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon.CreatorSuccessInfo.Topic;
import com.bytedance.android.livesdk.rank.api.IRankService;

import java.util.ArrayList;
import java.util.HashMap;

public final class FrequencyControlTagSelector extends TagSelector {

  /**
   * Length and cap of the room-wide window, recomputed from the global config on every uncached
   * call.
   */
  public int acuWindow;
  public int acuMaxCount;
  /**
   * windowCount counts messages since the first shown tag in the window, and sentInWindow counts
   * shown tags; both reset together when windowCount reaches acuWindow.
   */
  public int windowCount;
  public int sentInWindow;

  /**
   * Per-key show counters; an entry is created the first time a non-empty key is seen.
   */
  public final HashMap<String, MessageShowModel> frequencyCounters = new HashMap<>();
  /**
   * Holds every decision, null included, so each message ID is evaluated and counted once.
   */
  public final HashMap<Long, Topic> topicByMessageId = new HashMap<>();
  public final FrequencyConfig frequencyConfig = LiveExtendedScreenFreqControlOptimizeSetting.config;

  @Override
  public final Topic findTopic(PublicAreaMessageItem<?> cardState) {
    // A cached message returns its earlier result with no counter changes.
    if (this.topicByMessageId.containsKey(cardState.getMessageId())) {
      return this.topicByMessageId.get(cardState.getMessageId());
    }

    FrequencyControl info = resolveFrequencyControl(cardState);
    String key = info.frequencyControlKey;
    long windowLimit = info.windowSize;
    long windowShowLimit = info.limitInWindow;

    String key2 = resolveFrequencyControl(cardState).frequencyControlKey;
    if (key2 == null) {
      key2 = "";
    }
    if (!TextUtils.isEmpty(key2) && !this.frequencyCounters.containsKey(key2)) {
      this.frequencyCounters.put(key2, new MessageShowModel(0, 0));
    }

    // Above the threshold (50 when globalConfig is missing) the highAcu settings apply, otherwise
    // lowAcu; any missing piece falls back to window 8 and cap 3.
    int currentAcu = ServiceLocator26.resolve(IRankService.class).getCurrentAcu();

    GlobalFreqControlConfig k = this.frequencyConfig.globalConfig;
    int kval = k != null ? k.acuThreshold : 50;

    if (currentAcu > kval) {
      AcuConfig ss = k != null ? k.highAcu : null;
      this.acuWindow = k == null ? 8 : (ss == null ? 8 : ss.window);
    } else {
      AcuConfig ss = k != null ? k.lowAcu : null;
      this.acuWindow = k == null ? 8 : (ss == null ? 8 : ss.window);
    }

    if (currentAcu > kval) {
      AcuConfig ss = k != null ? k.highAcu : null;
      this.acuMaxCount = k == null ? 3 : (ss == null ? 3 : ss.maxCount);
    } else {
      AcuConfig ss = k != null ? k.lowAcu : null;
      this.acuMaxCount = k == null ? 3 : (ss == null ? 3 : ss.maxCount);
    }

    // A key equal to "must_show" bypasses both limits below and is not counted.
    boolean forceDisplay = TextUtils.equals("must_show", key);
    boolean canDisplayFlag = false;

    // With cap 3, a message arriving after three shown tags in the same window is refused until
    // the window resets.
    if (this.sentInWindow < this.acuMaxCount)
      canDisplayFlag = true;
    else
      this.acuLimitReached = true;


    MessageShowModel fa = this.frequencyCounters.get(key);
    fa = fa != null ? fa : new MessageShowModel(0, 0);

    final int w = fa.showCount;
    final int x = fa.windowShowCount;

    boolean z = false;
    // Example with the default limitInWindow 1 and windowSize 4: after one shown tag, showCount is
    // 1, so later messages under this key are refused while windowShowCount climbs to 4, which
    // resets both counts.
    if(w < windowShowLimit && x < windowLimit){
      z = true;
    }else {
      this.windowLimitReached = true;
    }

    Topic topicTag = null;

    if (forceDisplay || (canDisplayFlag && z)) {
      PublicAreaMessageCommon messageHead = cardState.getCommon();
      if (messageHead != null && messageHead.creatorSuccessInfo != null && messageHead.creatorSuccessInfo.topicList != null) {

        // The per-room list of used tag types means each tag type is picked at most once per room
        // while that list is kept.
        if (!this.topicTypesByKey.containsKey(cardState.getRoomId()))
          this.topicTypesByKey.put(cardState.getRoomId(), new ArrayList<>());

        ArrayList<Integer> tagIdxs = this.topicTypesByKey.get(cardState.getRoomId());


        if (tagIdxs != null) {
          for (Topic tagInfoModel : messageHead.creatorSuccessInfo.topicList) {
            boolean isPunishMessage = cardState.getMessageConfig().getPunishLevel;
            PublicAreaMessageCommon common = cardState.getCommon();
            if (TagSelector.isTopicDisplayable(tagInfoModel, isPunishMessage, common != null ? common.creatorSuccessInfo : null)
                && !tagIdxs.contains(tagInfoModel.tagType)) {
              topicTag = tagInfoModel;
              tagIdxs.add(tagInfoModel.tagType);
              break;
            }
          }
        }
      }


    }

    // Forced topics return here, skipping all counter updates and the window reset.
    if (forceDisplay) {
      recordTopic(cardState, topicTag);
      return topicTag;
    } else if (topicTag != null) {
      this.windowCount = this.windowCount + 1;
      this.sentInWindow = this.sentInWindow + 1;
      MessageShowModel frequencyCounter = this.frequencyCounters.get(key);
      if (frequencyCounter != null) {
        frequencyCounter.showCount = frequencyCounter.showCount + 1;
      }

      recordTopic(cardState, topicTag);
    } else {
      // Until a tag has shown, windowCount stays 0, so the room window starts at the first shown
      // tag.
      if (this.windowCount != 0) {
        this.windowCount = this.windowCount + 1;
      }
      recordTopic(cardState, null);
    }

    // Example with acuWindow 8: a shown tag makes windowCount 1, seven later messages raise it to
    // 8, and both counts return to 0.
    if (this.windowCount >= this.acuWindow) {
      this.windowCount = 0;
      this.sentInWindow = 0;
    }

    if (key != null) {
      MessageShowModel frequencyCounter = this.frequencyCounters.get(key);
      frequencyCounter = frequencyCounter != null ? frequencyCounter : new MessageShowModel(0, 0);
      // The per-key window follows the same rule: windowShowCount starts at the first shown tag
      // for this key and, with windowSize 4, wraps after four messages with that key.
      if (topicTag != null || frequencyCounter.windowShowCount != 0)
        frequencyCounter.windowShowCount = frequencyCounter.windowShowCount + 1;

      if (frequencyCounter.windowShowCount >= windowLimit) {
        frequencyCounter.windowShowCount = 0;
        frequencyCounter.showCount = 0;
      }

    }

    return topicTag;
  }

  //构造默认频控信息
  public final FrequencyControl defaultFrequencyControl() {
    // Used when the message carries no FrequencyControl or one with an empty key; window size 4
    // and limit 1 apply when the default config is missing.
    FrequencyControl frequencyControl = new FrequencyControl();
    frequencyControl.frequencyControlKey = "default_client_px_px_type";
    CompanionFrequencyControlConfig defaultFrequencyControlConfig = this.frequencyConfig.defaultFrequencyControlConfig;
    frequencyControl.windowSize = defaultFrequencyControlConfig != null ? defaultFrequencyControlConfig.windowSize : 4;
    frequencyControl.limitInWindow = defaultFrequencyControlConfig != null ? defaultFrequencyControlConfig.limitInWindow : 1;
    return frequencyControl;
  }

  //获取频控
  public final FrequencyControl resolveFrequencyControl(CardState5 cardState) {
    PublicAreaMessageCommon common = cardState.getCommon();
    // The result always has a non-empty key, because the fallback sets one.
    FrequencyControl frequencyControl = (common == null
        || common.creatorSuccessInfo == null
        || common.creatorSuccessInfo.frequencyControl == null) ? defaultFrequencyControl() : common.creatorSuccessInfo.frequencyControl;
    return TextUtils.isEmpty(frequencyControl.frequencyControlKey)
        ? defaultFrequencyControl()
        : frequencyControl;
  }

  /**
   * A non-null tag also marks the message handled; a null is stored so that refusals are cached
   * too.
   */
  public final void recordTopic(CardState5 cardState, Topic tag) {
    if(tag != null){
      PublicAreaMessageItem<?> item = (PublicAreaMessageItem<?>) cardState;
      this.topicByMessageId.put(item.getMessageId(), tag);
      item.messageState.handled = true;
    }else
      this.topicByMessageId.put(((PublicAreaMessageItem<?>) cardState).getMessageId(), null);
  }
}
