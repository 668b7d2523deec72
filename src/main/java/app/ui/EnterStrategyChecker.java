/*
 * Decides whether entering a room from a short-touch card should be blocked, returning a reason
 * string or null. Strategy code 1 blocks a repeat entry for the same business id on the same day,
 * keeping the remembered ids in settings. Strategy code 2 blocks when the card's show time falls
 * within the configured end window. When nothing blocks, the click log info is stored in the cache
 * under the short touch.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.BigCardInfo;
import com.bytedance.android.livesdk.chatroom.model.EnterStrategy;
import com.bytedance.android.livesdk.model.ShortTouchTemplateData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class EnterStrategyChecker implements BlockReasonProvider {
    public final EnterStrategy enterStrategy;
    public final ShortTouchCache cache;
    public final ShortTouchBase shortTouch;
    public final ClickLogInfo clickLogInfo;
    public final BigCardInfo bigCardInfo;

    @Override
    public String getBlockReason() {
        EnterStrategy strategy = this.enterStrategy;
        if (strategy != null) {
            ShortTouchBase touch = this.shortTouch;
            BigCardInfo cardInfo = this.bigCardInfo;

            // The short touch must be a ShortTouchCardModel for this cast to succeed.
            ShortTouchCardModel model = (ShortTouchCardModel) touch;
            // businessId stays null when the card has no template data, and a null id skips the
            // strategy 1 check entirely.
            Object businessId = null;
            ShortTouchTemplateData templateData = model.model.templateData;
            if (templateData != null) {
                businessId = templateData.businessId;
            }


            List<Integer> list = strategy.strategyList;
            if (list.contains(1)) {
                String str = (String) businessId;
                if (str != null) {
                    // If the last recorded entry was on a different day from now, the stored id
                    // list is replaced with an empty one, so repeat detection works per day.
                    boolean isSameDay = Clock.isSameDay(SettingsHolder9.lastEnterTimeSetting.get().longValue(), System.currentTimeMillis());
                    if (!isSameDay) {
                        SettingsHolder9.enteredIds.set(new ArrayList());
                    }

                    ObservableValue<List<String>> listObservableValue = SettingsHolder9.enteredIds;
                    List<String> enteredIds = listObservableValue.get();
                    // A repeat returns right away, leaving the entry time and the cache unchanged.
                    if (enteredIds.contains(str)) {
                        return "repeat_room_entry";
                    } else {
                        // Once 20 or more ids are stored, the oldest one at index 0 is dropped
                        // before the new id is appended.
                        if (enteredIds.size() >= 20) {
                            ListProtector.remove(enteredIds, 0);
                        }
                        enteredIds.add(str);
                        // Writing the list back through set keeps the added id in the stored
                        // setting.
                        listObservableValue.set(enteredIds);

                    }
                    // The entry time is refreshed only after a new id has been recorded.
                    SettingsHolder9.lastEnterTimeSetting.set(System.currentTimeMillis());
                }
            }

            List<Integer> list2 = strategy.strategyList;
            // Strategy 2 reads bigCardInfo, so bigCardInfo must be non-null whenever code 2 is
            // present.
            if (list2.contains(2)) {
                long showTime = model.getShowTime();
                EnterStrategy strategy2 = cardInfo.enterStrategy;
                if (strategy2 != null) {
                    int timeEndSetting = strategy2.timeEndSetting;
                    // Example: showTime 1,000, now 950 and timeEndSetting 60 give a difference of
                    // 50, which is at most 60, so the result is "will_end". A showTime of 0 or
                    // less never blocks.
                    if (showTime > 0 && showTime - TimeUtils5.nowSeconds() <= timeEndSetting) {
                        return "will_end";
                    }
                }
            }
        }
        // This line is reached when no reason applies, including when enterStrategy is null.
        this.cache.entries.put(this.shortTouch, this.clickLogInfo);
        return null;
    }

    public EnterStrategyChecker(EnterStrategy enterStrategy, ShortTouchCache cache, ShortTouchBase shortTouch, ShortTouchEnterTip clickLogInfo, BigCardInfo bigCardInfo) {

        this.enterStrategy = enterStrategy;
        this.cache = cache;
        this.shortTouch = shortTouch;
        this.clickLogInfo = clickLogInfo;
        this.bigCardInfo = bigCardInfo;
    }
}
