/*
 * Turns a relation search response into one RelationSearchUserMention per returned user. Alias
 * permissions are first indexed by user id. Users are then walked by position and paired with the
 * block type and match source at the same index of their parallel lists, and with the permission
 * found by uid. Absent lists or values become 0, so each user gives exactly one entry.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.following.model.AliasPermissionUserData;
import com.ss.android.ugc.aweme.following.model.RelationSearchResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FollowingSearchMapper<T, R> implements ResultMapper {
    public static final FollowingSearchMapper INSTANCE = new FollowingSearchMapper();

    @Override
    public final Object apply(Object obj) {
        Map mapOf;
        Integer num;
        Long num2;
        RelationSearchResponse it = (RelationSearchResponse) obj;
        List<User> list = it.searchUser;
        // A null user list counts as empty, and the result is an empty list.
        if (list == null) {
            list = EmptyListHolder.INSTANCE;
        }
        List<AliasPermissionUserData> list2 = it.aliasPermissions;
        if (list2 != null) {
            // Capacity is taken from the permission count and never set below 16.
            int mapCapacity = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(list2, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
            // When two entries share a userId, the later permission type replaces the earlier one.
            for (AliasPermissionUserData aliasPermissionUserData : list2) {
                Pair pair = new Pair(aliasPermissionUserData.userId, aliasPermissionUserData.aliasPermissionType);
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            mapOf = linkedHashMap;
        } else {
            // With no permission list, every user gets permission type 0.
            mapOf = MapDefaults.emptyMap();
        }
        IndexRange indices = ListIndices.indices(list);
        ArrayList mapNotNull = new ArrayList(CollectionSizes.sizeOrDefault(indices, 10));
        Iterator it2 = indices.iterator();
        while (it2.hasNext()) {
            int i = ((IndexIterator) it2).nextInt();
            User user = (User) ListProtector.get(list, i);
            String generate = AliasGenerator.generate(user);
            List<Long> list3 = it.mentionBlockTypes;
            // Block type is matched by index; a null list or a null value at this index gives 0.
            long longValue = (list3 == null || (num2 = (Long) ListElements.getOrNull(i, list3)) == null) ? 0 : ((Number) num2).longValue();
            List<Integer> list4 = it.matchBy;
            // Match source follows the same index rule and also falls back to 0.
            int intValue = (list4 == null || (num = (Integer) ListElements.getOrNull(i, list4)) == null) ? 0 : num.intValue();
            // The permission is looked up by the user's uid; if there is no entry, 0 is used.
            Integer num3 = (Integer) mapOf.get(user.getUid());
            mapNotNull.add(new RelationSearchUserMention(generate, user, longValue, intValue, num3 != null ? num3.intValue() : 0));
        }
        return mapNotNull;
    }
}
