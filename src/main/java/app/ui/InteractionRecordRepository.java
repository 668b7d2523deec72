/*
 * Contract for writing and looking up UserInteractionRecord objects.
 * LazyInteractionRecordRepository implements it by forwarding each call to a
 * UserInteractionRecordRepo.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.UserInteractionRecord;

import java.util.List;

import kotlin.Pair;

public interface InteractionRecordRepository {

    Pair<Boolean, UserInteractionRecord> insertOrReplace(
            UserInteractionRecord record
    );

    /**
     * businessType is a raw int here, while getRecord takes the BusinessType enum.
     */
    List<UserInteractionRecord> getRecordsByTypes(
            int businessType, List<? extends TargetType> targetTypes
    );

    UserInteractionRecord getRecord(
            String id,
            TargetType targetType,
            BusinessType businessType
    );

    void insertAll(List<UserInteractionRecord> records);
}
