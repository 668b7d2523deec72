/*
 * Turns up to limit awemes into AwemeInfo2 rows and inserts them with a single DAO call. Each row
 * holds the aid, the cache source type, the aweme serialised as JSON, the shared timestamp and
 * page key, and the file key and average loudness found for that aid in fileKeyMap. When the
 * buffer-limit setting is on, the same aids are first appended to
 * VideoGroupCategory.pendingGroups. The ids returned by the insert are copied into insertedIds,
 * and the aids are logged when cache logging is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InsertAwemesAction extends LambdaBase implements Function0 {
    public final List<Aweme> awemes;
    public final int limit;
    public final ValueBox<List<Long>> insertedIds;
    public final Map<String, DbExtraEntity> fileKeyMap;
    public final CacheSource4 cacheSource;
    public final String pageKey;
    public final long timestamp;

    public final Object invoke() {
        // Only the first limit awemes are converted; the aid lists built later apply the same
        // limit, so they match these rows.
        List<Aweme> limitedAwemes = ListUtils17.take(this.awemes, this.limit);
        Map<String, DbExtraEntity> fileKeyMap = this.fileKeyMap;
        CacheSource4 cacheSource = this.cacheSource;
        String pageKey = this.pageKey;
        long timestamp = this.timestamp;
        ArrayList<AwemeInfo2> resultList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(limitedAwemes, 10));

        Iterator<Aweme> iterator = limitedAwemes.iterator();
        while (iterator.hasNext()) {
            Aweme aweme = iterator.next();
            // Builds a trace text of the aid and file key, then hands the builder back to
            // StringBuilderUtils.
            StringBuilder logBuilder = StringBuilderUtils.newBuilder()
                    .append("aid:")
                    .append(aweme.getAid())
                    .append(" fileKey: ");

            DbExtraEntity logEntity = null;
            String logFileKey = null;
            if (fileKeyMap != null && (logEntity = fileKeyMap.get(aweme.getAid())) != null) {
                logFileKey = logEntity.fileKey;
            }
            logBuilder.append(logFileKey);
            StringBuilderUtils.release(logBuilder);

            String aid = aweme.getAid();
            int cacheSourceId = cacheSource.getType();

            String awemeJson = null;
            FeedCacheManager.INSTANCE.getClass();
            // A serialisation failure is swallowed, so the row is still inserted, with null JSON.
            try {
                awemeJson = GsonProviderHolder.getGson().getGson().toJson(aweme, Aweme.class);
            } catch (Throwable  t) {
                // serialization failure leaves awemeJson null
            }
            // A null page key is stored as an empty string.
            pageKey = pageKey == null ? "" : pageKey;
            String key = "";
            DbExtraEntity keyEntity;
            // The file key falls back to "" when the map is null, has no entry for the aid, or the
            // entry's key is null.
            if (fileKeyMap != null && (keyEntity = fileKeyMap.get(aweme.getAid())) != null && keyEntity.fileKey != null) {
                key = keyEntity.fileKey;
            }

            // Loudness defaults to 0 when the aid has no entry.
            float fileLoudness = 0.0F;
            if (fileKeyMap != null){
                DbExtraEntity loudnessEntity = fileKeyMap.get(aweme.getAid());
                if (loudnessEntity != null) {
                    fileLoudness = loudnessEntity.avgLoudness;
                }
            }

            AwemeInfo2 awemeInfo = new AwemeInfo2(
                    aid,
                    cacheSourceId,
                    null,
                    awemeJson,
                    null,
                    timestamp,
                    pageKey,
                    key,
                    fileLoudness,
                    null,
                    161258
            );

            resultList.add(awemeInfo);
        }

        // This registration runs before the insert below.
        if ((Boolean) BufferLimitConfig.setting.getValue()) {
            List<Aweme> awemeCollection = this.awemes;
            // A null awemes list registers nothing.
            Collection targetCollection = EmptyList.INSTANCE;
            if (awemeCollection != null) {
                List<Aweme> limitedList = ListUtils17.take(awemeCollection, this.limit);
                if (limitedList != null) {
                    Collection<String> validAids = new ArrayList<>();
                    for (Object item : limitedList) {
                        Aweme aweme = (Aweme) item;
                        String aid = aweme.getAid();
                        // Null aids are skipped, so the list added to pendingGroups can be shorter
                        // than the rows inserted; addAll on the shared CopyOnWriteArrayList keeps
                        // duplicates.
                        if (aid != null) {
                            validAids.add(aid);
                        }
                    }
                    targetCollection = validAids;
                }
            }
            ((CopyOnWriteArrayList<String>) VideoGroupCategory.pendingGroups).addAll(targetCollection);
        }
        FeedCacheManager.INSTANCE.getClass();
        // The entity cache is initialised before the DAO is fetched and written.
        FeedCacheManager.initEntityCache();
        FeedPbRecordDao dao = FeedCacheManager.getDao();

        List<Long> insertedLongs = dao.insertRecords(resultList);
        // The ids are copied into a new ArrayList before being published through the box.
        this.insertedIds.element = new ArrayList<>(insertedLongs);
        // The logged aids are rebuilt with the same limit and null filtering as the pendingGroups
        // list.
        if (CacheLogger.isEnabled()) {
            List<Aweme> awemeCollection = this.awemes;
            List<Aweme> limitedList = awemeCollection != null
                    ? ListUtils17.take(awemeCollection, this.limit)
                    : null;

            List validAids;
            if (limitedList != null) {
                ArrayList<String> aids = new ArrayList<>();
                for (Object item : limitedList) {
                    Aweme aweme = (Aweme) item;
                    String aid = aweme.getAid();
                    if (aid != null) {
                        aids.add(aid);
                    }
                }
                validAids = aids;
            } else {
                validAids = EmptyList.INSTANCE;
            }
            FeedCacheManager.logDbChange("insertAwemeListToDB", validAids);
        }

        return Unit.INSTANCE;
    }

    public InsertAwemesAction(List<? extends Aweme> awemes, int limit,
                              ValueBox<List<Long>> insertedIds, Map<String, DbExtraEntity> fileKeyMap,
                              CacheSource4 cacheSource, String pageKey, long timestamp) {
        super(0);
        this.awemes = (List<Aweme>)awemes;
        this.limit = limit;
        this.insertedIds = insertedIds;
        this.fileKeyMap = fileKeyMap;
        this.cacheSource = cacheSource;
        this.pageKey = pageKey;
        this.timestamp = timestamp;
    }
}
