/*
 * Caches one Keva repository per name and reads a stored list of uid strings from it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.HashMap;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

public final class LocalSortedStorage {
    public static final HashMap<String, Keva> REPOS = new HashMap<>();

    /**
     * Repositories are opened lazily and kept in the static REPOS map; the name abc opens
     * local_sorted_storage_repo_abc. A null from Keva.getRepo would be cached too, because
     * containsKey then returns true.
     */
    public static Keva getRepo(String name) {
        if (!REPOS.containsKey(name)) {
            HashMap<String, Keva> repos = REPOS;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("local_sorted_storage_repo_");
            newBuilder.append(name);
            repos.put(name, Keva.getRepo(StringBuilderUtils.release(newBuilder)));
        }
        return REPOS.get(name);
    }

    /**
     * Returns the strings in stored array order, read from key_local_sorted_uid_list.
     */
    public static List getSortedUidList(String name) {
        String[] stringArray;
        Keva repo = getRepo(name);
        List list = null;
        // A missing repo, array or list falls back to EmptyList.INSTANCE instead of null.
        if (!(repo == null || (stringArray = repo.getStringArray("key_local_sorted_uid_list", new String[0])) == null || (list = ArraysKt.toList(stringArray)) == null)) {
            return list;
        }
        return EmptyList.INSTANCE;
    }
}
