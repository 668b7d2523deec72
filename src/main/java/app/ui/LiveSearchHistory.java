/*
 * Keeps a per-user live search history in one static list and persists it as a JSON string in a
 * key-value repository, under a key built from the user id. getHistory loads the list on demand,
 * and removeHistory edits it and writes it back through persist. All three use the same list, so
 * after a user switch the next getHistory call replaces its contents.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class LiveSearchHistory {
    /**
     * This is set before the store is read, so loading happens at most once per user, even when
     * nothing is stored.
     */
    public static volatile boolean loaded;
    /**
     * User id the list was last loaded for, compared with the current id to decide whether to
     * reload.
     */
    private static volatile String loadedUser;
    public static final Keva repo = Keva.getRepo("drawer_live_search_history");
    /**
     * Callers receive this list itself, so any changes they make show up in what persist writes.
     */
    public static final List<String> history = new ArrayList();

    /** Loads the stored history once per user and returns the in-memory list, or null without a user. */
    public static final List<String> getHistory() {
        Long liveSearchResultTabKey;
        UserSession user = UserService.getInstance().user();
        if (user != null) {
            liveSearchResultTabKey = user.getCurrentUserId();
        } else {
            liveSearchResultTabKey = null;
        }
        if (liveSearchResultTabKey == null) {
            return null;
        }
        String l = liveSearchResultTabKey.toString();
        // Once loaded, later calls return this same list until the current user changes.
        if (l != null && (!loaded || !l.equals(loadedUser))) {
            loaded = true;
            loadedUser = l;
            // The list is cleared before the read, so an empty or failed read leaves an empty list
            // instead of the previous user's entries.
            history.clear();
            // For example, user id 42 gives the key search_live_history_42.
            String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("search_live_history_").append(l));
            String string = repo.getString(build, null);
            boolean z = false;
            if (string != null && !StringsKt.isBlank(string)) {
                z = false;
            } else {
                z = true;
            }
            // A missing or blank stored string returns the empty list without parsing.
            if (z) {
                return history;
            }
            Object obj = null;
            // Any parse error is caught and turned into a failure value, so a corrupt entry gives
            // an empty history instead of an exception.
            try {
                Object fromJson = (List) OutreachGsonHolder.gson.fromJson(string, new StringListWildcardToken2().getType());
                Result2.constructor_impl(fromJson);
                obj = fromJson;
            } catch (Throwable th) {
                Object failure = new ResultFailure(th);
                Result2.constructor_impl(failure);
                obj = failure;
            }
            // Entries are added only after a successful, non-null parse; a stored JSON null adds
            // nothing.
            List list = (List) (!Result2.isFailure_impl(obj) ? obj : null);
            if (list != null) {
                history.addAll(list);
            }
        }
        return history;
    }

    /**
     * Removes one entry for the current user and saves the list. It does nothing when there is no
     * user or when the string is null or blank.
     */
    public static final void removeHistory(String str) {
        Long liveSearchResultTabKey;
        UserSession user = UserService.getInstance().user();
        if (user != null) {
            liveSearchResultTabKey = user.getCurrentUserId();
        } else {
            liveSearchResultTabKey = null;
        }
        if (liveSearchResultTabKey != null) {
            liveSearchResultTabKey.getClass();
            if (str == null || StringsKt.isBlank(str)) {
                return;
            }
            // getHistory runs first so that the list belongs to the current user before it is
            // changed.
            getHistory();
            List<String> list = history;
            if (list.contains(str)) {
                // remove drops only the first equal entry, and storage is written only when a
                // match was found.
                list.remove(str);
                persist(liveSearchResultTabKey.toString());
            }
        }
    }

    /**
     * Serializes the whole shared list to JSON and stores it under the key for the given user id.
     */
    public static void persist(String str) {
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("search_live_history_").append(str));
        String json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, history);
        repo.storeString(build, json);
    }
}
