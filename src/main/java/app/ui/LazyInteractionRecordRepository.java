/*
 * Implements InteractionRecordRepository by forwarding every call unchanged to the object in
 * RepositoryHolder.lazyRepository, cast to UserInteractionRecordRepo. No state is kept here. Each
 * call reads the holder again, so the holder decides when the real repository is created and which
 * instance serves the calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.UserInteractionRecord;

import java.util.List;

import kotlin.Pair;

public final class LazyInteractionRecordRepository implements InteractionRecordRepository {


    @Override
    public final Pair<Boolean, UserInteractionRecord> insertOrReplace(UserInteractionRecord record) {

        // The cast throws ClassCastException if the holder yields anything other than a
        // UserInteractionRecordRepo.
        return ((UserInteractionRecordRepo)
                RepositoryHolder.lazyRepository.getValue()).insertOrReplace(
                record
        );
    }

    @Override
    public final List<UserInteractionRecord> getRecordsByTypes(
            int businessType,
            List<? extends TargetType> targetTypes
    ) {
        return ((UserInteractionRecordRepo) RepositoryHolder.lazyRepository.getValue())
                .getRecordsByTypes(
                        businessType,
                        targetTypes
                );
    }

    @Override
    public final UserInteractionRecord getRecord(
            String id,
            TargetType targetType,
            BusinessType businessType
    ) {
        return ((UserInteractionRecordRepo) RepositoryHolder.lazyRepository.getValue())
                .getRecord(
                        id,
                        targetType,
                        businessType
                );
    }

    @Override
    public final void insertAll(List<UserInteractionRecord> records) {
        ((UserInteractionRecordRepo) RepositoryHolder.lazyRepository.getValue()).insertAll(records);
    }
}
