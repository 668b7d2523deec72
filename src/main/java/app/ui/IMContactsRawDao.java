/*
 * The synchronous storage layer that IMContactsDaoImpl wraps. It has no Continuation parameters,
 * and it works on IMUserEntity and SharePermissionEntity rows keyed by a long uid. Mapping these
 * entities to and from API models is left to the wrapper.
 */
package app.ui;

import java.util.List;

public interface IMContactsRawDao {
    void insertOrReplaceList(List<SharePermissionEntity> list);

    int getCount();

    IMUserEntity getMafUser(long uid);

    List<IMUserEntity> getTopMufUsers(int limit);

    List<IMUserEntity> getAllUsers();

    List<IMUserEntity> getUsersByUids(List<Long> uids);

    void insertOrReplace(SharePermissionEntity entity);

    void delete(long uid);

    void deleteList(List<Long> uids);

    void update(SharePermissionEntity entity);

    IMUserEntity getUserByUid(long uid);

    SharePermissionEntity getSharePermission(long uid);
}
