/*
 * Implements the suspending UserBizInfoDao API on top of the synchronous IMUserBizInfoDao,
 * converting between IMUserBizInfo models and UserBizInfoEntity rows with IMUserBizInfoMapper.
 * Each method does its work directly and returns Unit.INSTANCE, a value or null; none of them uses
 * its Continuation argument. Writes drop invalid user ids before reaching the dao, while deletes
 * and bulk queries pass their input straight through.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Implementation of UserBizInfoDao backed by IMUserBizInfoDao
 */
public final class IMUserBizInfoRepositoryImpl implements UserBizInfoDao {
    public final IMUserBizInfoDao dao;

    @Override
    public Object deleteByUid(Long uid, Continuation<? super Unit> continuation) {
        IntrinsicsJvm.log(
                IntrinsicsJvm.newBuilder()
                        .append("delete ")
                        .append(uid));
        // A null uid skips the dao call; Unit is returned either way.
        if (uid != null) {
            dao.deleteById(uid);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertOrReplaceIMUser(List<IMUserBizInfo> imUsers, Continuation<? super Unit> continuation) {
        IntrinsicsJvm.log(
                IntrinsicsJvm.newBuilder()
                        .append("insertOrReplaceIMUser list size ")
                        .append(imUsers != null ? BoxingUtils.boxInt(imUsers.size()) : null));
        if (!imUsers.isEmpty()) {
            List<IMUserBizInfo> validUsers = new ArrayList<>();
            // Only users with a positive id are kept; for ids 5, 0 and -3, just the user with id 5
            // is stored.
            for (IMUserBizInfo user : imUsers) {
                if (user.getUserId() > 0) {
                    validUsers.add(user);
                }
            }
            // The initial capacity comes from CollectionUtils2.listCapacity applied to the
            // filtered list, with 10 as its second argument.
            List<UserBizInfoEntity> entities = new ArrayList<>(CollectionUtils2.listCapacity(validUsers, 10));
            for (IMUserBizInfo user : validUsers) {
                entities.add(IMUserBizInfoMapper.toEntity(user));
            }
            // One upsertAll call writes the whole batch; a non-empty input whose ids are all
            // invalid still reaches it, with an empty list.
            dao.upsertAll(entities);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByUids(List<Long> uids, Continuation<? super Unit> continuation) {
        IntrinsicsJvm.log(
                IntrinsicsJvm.newBuilder()
                        .append("deleteList ")
                        .append(uids));
        dao.deleteByIds(uids);
        return Unit.INSTANCE;
    }

    public IMUserBizInfoRepositoryImpl(IMUserBizInfoDao dao) {
        this.dao = dao;
    }

    @Override
    public Object getBizInfo(Long uid, Continuation<? super IMUserBizInfo> continuation) {
        // Returns null both for a null uid and for a uid with no stored row.
        if (uid != null) {
            UserBizInfoEntity entity = dao.queryById(uid.longValue());
            if (entity != null) {
                return IMUserBizInfoMapper.toModel(entity);
            }
        }
        return null;
    }

    @Override
    public Object updateBizInfo(IMUserBizInfo info, Continuation<? super Unit> continuation) {
        // Here only id 0 is rejected, so a negative id is upserted; insertOrReplaceIMUser instead
        // keeps only ids above 0.
        if (info.getUserId() != 0) {
            dao.upsert(IMUserBizInfoMapper.toEntity(info));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object queryByFollowStatus(int type, Continuation<? super List<UserAffinity>> continuation) {
        return dao.queryByType(type);
    }

    @Override
    public Object queryByUids(List<Long> uids, Continuation<? super List<IMUserBizInfo>> continuation) {
        List<UserBizInfoEntity> entities = dao.queryByIds(uids);
        // Each row is mapped to a model, in the order the dao returned the rows.
        List<IMUserBizInfo> result = new ArrayList<>(CollectionUtils2.listCapacity(entities, 10));
        for (UserBizInfoEntity entity : entities) {
            result.add(IMUserBizInfoMapper.toModel(entity));
        }
        return result;
    }
}
