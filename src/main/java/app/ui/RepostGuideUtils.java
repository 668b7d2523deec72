/*
 * Decides whether the repost text guide may show for a live room, and keeps the list of past guide
 * shows. checkAndShowTextGuide first checks the next-show time setting, then posts a strategy
 * check with the filtered show records and the stored strategy id. The outcome reaches the
 * callback through the response or error consumer. Show records persist as underscore-joined
 * strings in a setting: getShowRecords parses them, keeps those from the last three days and
 * writes the kept list back through saveShowRecords.
 */
package app.ui;

import app.lambda.ResponseConsumer;

import com.bytedance.android.strategy.StrategyApi;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.guide.RepostGuideCheckParam;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.guide.RepostGuideShowRecordsModel;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import webcast.api.room.StrategyData;

public final class RepostGuideUtils {
    public static final int DEFAULT_STATUS = 0;

    public static void checkAndShowTextGuide(PreviewLiveContextData previewLiveContextData, Function2<? super Boolean, ? super String, Unit> function2) {
        // With no context or no room, nothing happens and the callback is never called.
        LiveRoomStruct room = previewLiveContextData != null ? previewLiveContextData.room : null;
        if (room != null) {
            long id = room.id;
            LiveSettingKey<Long> liveSettingKey = SettingsHolder.nextShowTimeSetting;
            Long l = liveSettingKey != null ? (Long) liveSettingKey.getValue() : null;
            // Times are compared in whole seconds.
            long currentTimeMillis = System.currentTimeMillis() / (long) 1000;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("checkAndShowRepostTextGuide nextShowTime: ");
            newBuilder.append(l);
            newBuilder.append(", curTime: ");
            newBuilder.append(currentTimeMillis);
            newBuilder.append(", not_reach: ");
            newBuilder.append(l != null ? Boolean.valueOf(l.longValue() > currentTimeMillis) : null);
            StringBuilderUtils.build(newBuilder);
            // A next-show time still in the future ends the check at once; for example,
            // nextShowTime 2000 with now 1500 gives FALSE with not_reach_next_show. A null setting
            // value never blocks.
            if (l != null && l.longValue() > currentTimeMillis) {
                function2.invoke(Boolean.FALSE, "not_reach_next_show");
                return;
            } else if (room != null) {
                long ownerUserId = room.ownerUserId;
                long currentTimeMillis2 = System.currentTimeMillis() / (long) 1000;
                List<RepostGuideShowRecordsModel> showRecords = getShowRecords();
                String requestJson = AbsInfoSerializer.toJson(new RepostGuideCheckParam(showRecords, currentTimeMillis2));
                StrategyApi strategyApi = (StrategyApi) ServiceLocator.instance().get(StrategyApi.class);
                StrategyData strategyData = getStrategyData();
                String strategyId;
                // Missing strategy data or a missing id is sent as an empty strategy id.
                if (strategyData == null || (strategyId = strategyData.strategyId) == null) {
                    strategyId = "";
                }
                // The callback is invoked later from the response or error consumer, not from this
                // method.
                strategyApi.strategyCheckPost(19, strategyId, id, ownerUserId, requestJson)
                        .subscribe(new ResponseConsumer(function2, 228), new ErrorConsumer(function2, 46));
            }
        }
    }

    public static StrategyData getStrategyData() {
        return StrategyCenter.getStrategyData(StrategyCenter.INSTANCE, 19, null, false, 6);
    }

    public static List<RepostGuideShowRecordsModel> getShowRecords() {
        List list;
        LiveSettingKey<List<String>> liveSettingKey = SettingsHolder.repostGuideShowRecordsSetting;
        boolean z = false;
        // An unset setting yields an empty list, and nothing is written back.
        if (liveSettingKey == null || (list = (List) liveSettingKey.getValue()) == null) {
            list = EmptyImmutableList.INSTANCE;
        } else {
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (String str : (List<String>) list) {
                List parts = a0.LJJLI(str, new String[]{"_"}, 0, 6);
                RepostGuideShowRecordsModel model = null;
                // A record is stored as "roomId_guidanceShowTimestamp_interactTimestamp"
                if (parts.size() == 3) {
                    Long longOrNull = NumberParsingJvm.toLongOrNull((String) ListProtector.get(parts, 0));
                    if (longOrNull != null) {
                        long longValue = longOrNull.longValue();
                        Long longOrNull2 = NumberParsingJvm.toLongOrNull((String) ListProtector.get(parts, 1));
                        if (longOrNull2 != null) {
                            long longValue2 = longOrNull2.longValue();
                            Long longOrNull3 = NumberParsingJvm.toLongOrNull((String) ListProtector.get(parts, 2));
                            if (longOrNull3 != null) {
                                long longValue3 = longOrNull3.longValue();
                                model = new RepostGuideShowRecordsModel(longValue, longValue2, longValue3);
                            }
                        }
                    }
                }
                // Unparsable records are added as null and then removed by filterNonNull;
                // "42_1000_5" becomes a model, while one with a non-numeric part such as "42_x_5"
                // is dropped.
                arrayList.add(model);
            }
            List validItemList = ListFilters.filterNonNull(arrayList);
            ArrayList arrayList2 = new ArrayList();
            for (Object next : validItemList) {
                // 259200 seconds is three days; with now at 1000000 the cutoff is 740800, so a
                // show at 800000 is kept and one at 700000 is dropped.
                if (((RepostGuideShowRecordsModel) next).guidanceShowTimestamp > (System.currentTimeMillis() / ((long) 1000)) - 259200) {
                    z = true;
                    arrayList2.add(next);
                }
            }
            list = arrayList2;
            // The filtered list is written back only when at least one record was kept.
            if (z) {
                saveShowRecords(list);
            }
        }
        // A fresh ArrayList is returned on every call, so callers can change it without affecting
        // the stored setting.
        return new ArrayList(list);
    }

    public static void saveShowRecords(List<RepostGuideShowRecordsModel> list) {
        // Each record is written in the same roomId_show_interact form that getShowRecords parses,
        // replacing the whole stored list; with no setting key, nothing is saved.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (RepostGuideShowRecordsModel repostGuideShowRecordsModel : list) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(repostGuideShowRecordsModel.roomId);
            newBuilder.append('_');
            newBuilder.append(repostGuideShowRecordsModel.guidanceShowTimestamp);
            newBuilder.append('_');
            newBuilder.append(repostGuideShowRecordsModel.interactTimestamp);
            arrayList.add(StringBuilderUtils.build(newBuilder));
        }
        LiveSettingKey liveSettingKey = SettingsHolder.repostGuideShowRecordsSetting;
        if (liveSettingKey != null) {
            liveSettingKey.setValue(arrayList);
        }
    }
}
