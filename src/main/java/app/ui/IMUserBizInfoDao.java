/*
 * Data-access interface for UserBizInfoEntity rows keyed by a long uid. It offers single and batch
 * upsert, delete and lookup, plus a query by type that returns UserAffinity rows.
 */
package app.ui;

import java.util.List;

/**
 * DAO for UserBizInfoEntity
 */
public interface IMUserBizInfoDao {
    void upsertAll(List<UserBizInfoEntity> entities);
    void deleteById(long uid);
    List<UserBizInfoEntity> queryByIds(List<Long> uids);
    void deleteByIds(List<Long> uids);
    void upsert(UserBizInfoEntity entity);
    UserBizInfoEntity queryById(long uid);
    List<UserAffinity> queryByType(int type);
}
