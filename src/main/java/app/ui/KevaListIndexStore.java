/*
 * Stores each page's index snapshot as Gson JSON in the vo_list_index Keva repo. load builds the
 * key from the signed-in user's id, while save takes the user id from the snapshot's meta. A
 * snapshot saved for one user is therefore loaded back only while that user is signed in.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;

import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.Unit;

/**
 * Persists ListIndexSnapshot in Keva.
 *
 * Key format: "pageKey_userId"
 */
public final class KevaListIndexStore implements SnapshotIndexStore {

    public final String repoName = "vo_list_index";
    public final Gson gson;

    /**
     * The int argument is not used; only the shared Gson instance is taken.
     */
    public KevaListIndexStore(int ignored) {
        this.gson = GsonHelper2.getGson();
    }

    @Override
    public final ListIndexSnapshot load(String pageKey) {
        String userId = ((AccountService) ServiceLocator31.getService()).getCurUserId();
        // With no signed-in user, nothing is read and the result is null.
        if (userId == null) {
            return null;
        }
        return loadSnapshot(ViewUtils5.format("%s_%s", Arrays.copyOf(new Object[]{pageKey, userId}, 2)));
    }

    public final ListIndexSnapshot loadSnapshot(String key) {
        Object result;
        // A key that is absent yields null before any parsing.
        String string = Keva.getRepo(this.repoName).getString(key, null);
        if (string == null) {
            return null;
        }
        // Any throwable thrown during parsing is caught and logged, then turned into a null
        // result, so callers see unreadable data the same way as missing data.
        try {
            // The type token gives Gson the concrete target type to deserialize into.
            Type type = new ListIndexSnapshotTypeToken().getType();
            result = (ListIndexSnapshot) this.gson.fromJson(string, type);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        Throwable error = ResultCompat.exceptionOrNull_impl(result);
        if (error != null) {
            Logger3.error("KevaListIndexStore", "Failed to deserialize ListIndexSnapshot", error);
        }
        return (ListIndexSnapshot) (!ResultCompat.isFailure_impl(result) ? result : null);
    }

    @Override
    public final Unit save(String pageKey, ListIndexSnapshot listIndexSnapshot) {
        String json = GsonProtectorUtils.toJson(gson, listIndexSnapshot);
        // For example, page key "feed" and meta user id "123" give the key "feed_123", and any
        // existing value under that key is overwritten.
        String key = ViewUtils5.format("%s_%s", Arrays.copyOf(new Object[]{pageKey, listIndexSnapshot.meta.userId}, 2));
        Keva.getRepo(this.repoName).storeString(key, json);
        return Unit.INSTANCE;
    }
}
