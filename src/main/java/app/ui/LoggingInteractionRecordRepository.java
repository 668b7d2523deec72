/*
 * Wraps a UserInteractionRecordRepo so that exceptions from it do not reach callers. Each method
 * delegates to the wrapped repository. On failure it reports the exception through
 * ContactCorruptionReporter with a transaction name and returns a neutral value: (false, null)
 * from insertOrReplace, null from both reads, and nothing from insertAll.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.UserInteractionRecord;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class LoggingInteractionRecordRepository implements UserInteractionRecordRepo {
    public final UserInteractionRecordRepo repository;
    public final ContactCorruptionReporter reporter;

    public LoggingInteractionRecordRepository(
            UserInteractionRecordRepository repository,
            ContactCorruptionReporter reporter
    ) {
        this.repository = repository;
        this.reporter = reporter;
    }

    @Override
    public final Pair<Boolean, UserInteractionRecord> insertOrReplace(
            UserInteractionRecord record
    ) {
        // Only Exception is caught; an Error thrown by the wrapped repository still propagates.
        try {
            return this.repository.insertOrReplace(record);
        } catch (Exception e) {
            this.logError("insertOrReplaceInteractionRecord", e);
            Boolean inserted = Boolean.FALSE;
            return new Pair<>(inserted, null);
        }
    }

    @Override
    public final List<UserInteractionRecord> getRecordsByTypes(
            int businessType,
            List<? extends TargetType> targetTypes
    ) {
        try {
            return this.repository.getRecordsByTypes(businessType, targetTypes);
        } catch (Exception e) {
            this.logError("clearAll", e);
            // A failed read returns null, not an empty list, so callers must check for null before
            // iterating.
            return null;
        }
    }

    @Override
    public final UserInteractionRecord getRecord(
            String id,
            TargetType targetType,
            BusinessType businessType
    ) {
        try {
            return this.repository.getRecord(id, targetType, businessType);
        } catch (Exception e) {
            this.logError("getInteractionRecord", e);
            return null;
        }
    }

    @Override
    public final void insertAll(List<UserInteractionRecord> records) {
        try {
            this.repository.insertAll(records);
        } catch (Exception e) {

            this.logError(
                    "insertInteractionRecordList",
                    e
            );
        }
    }

    /**
     * Every report carries isRoom set to "true" and passes true as the last argument; apart from
     * the exception, only the transaction name changes between callers.
     */
    public final void logError(String transactionName, Exception e) {
        Map map = MapUtils.mutableMapOf(
                new Pair<>("transactionName", transactionName), new Pair<>("isRoom", "true")
        );
        this.reporter.reportCorruption(map, e, true);
    }
}
