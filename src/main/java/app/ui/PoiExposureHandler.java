/*
 * Records one exposure of a video's POI prompt in Keva-backed storage. When the params lead to a
 * POI id, it appends a serialized record to a bounded string array and raises the 24-hour exposure
 * count while keeping the first exposure time. It then raises the consecutive no-click count and
 * writes the updated user control as JSON. Both storage keys end with the same suffix from
 * ExposureConfig. A null anywhere in the params chain skips all writes and returns
 * ContinueResult.INSTANCE; a completed write returns a CoroutineResult holding null.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.anchor.sensor.ExposureRecord;
import com.ss.android.ugc.aweme.poi.anchor.sensor.UserGlobalControl;

import java.util.List;

/*
 * 处理曝光事件
 * 主要处理逻辑：
 * 1、记录曝光历史
 * 2、记录用户控制中和24h曝光限制相关的控制字段值
 * 3、处理用户点击数
 * */
public final class PoiExposureHandler implements ThreeArgCallback, FunctionMarker {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Aweme aweme;
        String postedPoiId;
        // Only the first argument is read; it must be VideoItemParams or null, otherwise the cast
        // throws.
        VideoItemParams videoItemParams = (VideoItemParams) p1;
        if (videoItemParams != null && (aweme = videoItemParams.getAweme()) != null) {
            PoiDataStruct poiDataStruct = aweme.getPoiDataStruct();
            if (poiDataStruct != null && (postedPoiId = poiDataStruct.getPoiId()) != null) {
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onExposure poi id=").append(postedPoiId));
                ExposureRecord exposureRecord = new ExposureRecord(postedPoiId, BoxUtils.boxLong(System.currentTimeMillis()));
                int configMode = ExposureConfig.mode;
                String serializableResult = exposureRecord.getExposureRecordSerializableResult();
                StringBuilder keyBuilder = StringBuilderUtils.obtain().append("encouraging_posting_exposure_record_");
                String keySuffix = ExposureConfig.keySuffix;
                String storageKey = StringBuilderUtils.buildString(keyBuilder.append(keySuffix));
                Keva keva = ExposureConfig.getKeva();
                // A missing key yields an empty array, so the first exposure starts from an empty
                // list.
                List<String> storedRecords = ArrayUtils.toArrayList(keva.getStringArray(storageKey, new String[0]));
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("[Before] recordExposureRecord jsonString=")
                        .append(serializableResult).append(", list size=").append(storedRecords.size())
                        .append(", list=").append(storedRecords));
                // At most the oldest entry, at index 0, is dropped per call. With a limit of 10
                // and 10 stored, one is removed and one added, so the list stays at 10; a list
                // already above the limit keeps its size.
                if (storedRecords.size() >= ExposureConfig.maxExposureRecordCount) {
                    ListProtector.remove(storedRecords, 0);
                }
                storedRecords.add(serializableResult);
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("[After] recordExposureRecord, list size=")
                        .append(storedRecords.size()).append(", list=").append(storedRecords));

                // 记录24h内的曝光次数及首次曝光时间
                long currentTimeMillis = System.currentTimeMillis();
                UserGlobalControl userGlobalControl = ExposureConfig.getUserGlobalControl();
                Integer exposureTimesIn24Hour = userGlobalControl.exposureTimesIn24Hour;
                int exposureTimes;
                // Null stored fields count as zero, so the first recorded exposure sets the count
                // to 1.
                if (exposureTimesIn24Hour != null) {
                    exposureTimes = exposureTimesIn24Hour;
                } else {
                    exposureTimes = 0;
                }
                Long firstExposureTimeIn24Hour = userGlobalControl.firstExposureTimeIn24Hour;
                long firstExposureTime;
                if (firstExposureTimeIn24Hour != null) {
                    firstExposureTime = firstExposureTimeIn24Hour;
                } else {
                    firstExposureTime = 0L;
                }
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("[Before] recordExposureRecord exposureTimesIn24Hour=")
                        .append(exposureTimes).append(", firstExposureTimeIn24Hour=").append(firstExposureTime));
                // A stored first time is kept; only when none is stored (zero) does the current
                // time become the window start. This method only ever raises the count.
                if (firstExposureTime != 0L) {
                    currentTimeMillis = firstExposureTime;
                }
                int newExposureTimes = exposureTimes + 1;
                StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("[After] recordExposureRecord exposureTimesIn24Hour=")
                        .append(newExposureTimes).append(", firstExposureTimeIn24Hour=").append(currentTimeMillis));
                // The counts are saved before the record array is written back, as two separate
                // stores.
                ExposureConfig.saveExposureTimes(newExposureTimes, currentTimeMillis);
                ExposureConfig.getKeva().storeStringArray(storageKey, storedRecords.toArray(new String[0]));

                // 处理连续未点击次数
                UserGlobalControl latestControl = ExposureConfig.getUserGlobalControl();
                int noClickCount = 0;
                Integer consecutiveNoClickCount = latestControl.consecutiveNoClickCount;
                if (consecutiveNoClickCount != null) {
                    noClickCount = consecutiveNoClickCount;
                }
                Long cacheLastNoClickTime = latestControl.cacheLastNoClickTime;
                Long lastNoClickTime = latestControl.lastNoClickTime;
                StringBuilderUtils.buildString(StringBuilderUtils.obtain()
                        .append("[Before] dealWithClickCountWhenExposure consecutiveNoClickCount=").append(noClickCount)
                        .append(", cacheLastNoClickTime=").append(cacheLastNoClickTime)
                        .append(", lastNoClickTime=").append(lastNoClickTime));
                // Each exposure adds one consecutive no-click.
                int newNoClickCount = noClickCount + 1;
                // On reaching the threshold, the previous last time moves into the cache field and
                // now becomes the last time. With a threshold of 3, a stored count of 2 becomes 3
                // and shifts the times, and so does each later exposure while the count stays at
                // or above the threshold.
                if (newNoClickCount >= ExposureConfig.noClickThreshold) {
                    Long now = System.currentTimeMillis();
                    cacheLastNoClickTime = lastNoClickTime;
                    lastNoClickTime = now;
                }
                // The copy takes the new count and the two times; the remaining arguments are
                // passed as fixed values.
                UserGlobalControl updatedControl = UserGlobalControl.copyDefault(latestControl, newNoClickCount,
                        cacheLastNoClickTime, lastNoClickTime, null, null, 24);
                ExposureConfig.getKeva()
                        .storeString(StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("encouraging_posting_user_guide_control_")
                        .append(keySuffix)), updatedControl.toJsonString());
                StringBuilderUtils.buildString(StringBuilderUtils.obtain()
                        .append("[After] dealWithClickCountWhenExposure consecutiveNoClickCount=").append(newNoClickCount)
                        .append(", cacheLastNoClickTime=").append(cacheLastNoClickTime)
                        .append(", lastNoClickTime=").append(lastNoClickTime));
                return new CoroutineResult(null);
            }
        }
        // Reached when the params, aweme, POI data or POI id is null.
        return ContinueResult.INSTANCE;
    }
}
