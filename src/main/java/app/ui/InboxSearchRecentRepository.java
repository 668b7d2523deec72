/*
 * Keeps the signed-in user's recent inbox searches in memory and loads them lazily from Keva
 * storage, where they are saved as JSON lists. Keyword entries come from the keyword_repo key and
 * keep only NORMAL items. Contact entries come from user_repo and keep USER and GROUP items. Each
 * loader runs once until its loaded flag is reset. The coroutine classes alongside call the
 * loaders, clear the lists, reset the flags and rewrite storage.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import X._01yz;
import X._0o4L;

public final class InboxSearchRecentRepository {
    /**
     * Built over Dispatchers2.ioDispatcher.
     */
    public static final _01yz scope = CoroutineScopeFactory.create(Dispatchers2.ioDispatcher);
    public static final InboxSearchRecentRepository instance;

    /**
     * Replaced with a new list on each successful load, but cleared in place on failure or
     * invalidation.
     */
    public static List<InboxSearchRecentStoreItem> recentKeywordList = new ArrayList<InboxSearchRecentStoreItem>();
    public static List<InboxSearchRecentStoreItem> recentUserList = new ArrayList<InboxSearchRecentStoreItem>();
    /**
     * Set only after a load succeeds, so a failed load is tried again on the next call.
     */
    public static boolean keywordsLoaded = false;
    public static boolean usersLoaded = false;

    static {
        instance = new InboxSearchRecentRepository();
    }

    // Storage is kept per signed-in user.
    public static Keva getKeva() {
        // The uid is appended directly to the prefix, so uid 42 gives the repo
        // inbox_search_recent_repo42.
        return Keva.getRepo("inbox_search_recent_repo" + ServiceManager.get()
                .getService(IUserService.class)
                .getCurrentUser()
                .getUid());
    }

    public static void loadRecentKeywords() {
        try {
            // Once loaded, the in-memory list is returned as is and storage is not read again.
            if (keywordsLoaded) return;
            // When the key is missing, the serialized _0o4L.INSTANCE is used as the default and
            // parsed like stored data.
            List<InboxSearchRecentStoreItem> value = JsonParseUtils.parseList(
                    InboxSearchRecentStoreItem.class,
                    getKeva().getString("keyword_repo",
                            JsonParseUtils.toJson(_0o4L.INSTANCE))
            );
            List<InboxSearchRecentStoreItem> list = new ArrayList<InboxSearchRecentStoreItem>();
            Iterator<InboxSearchRecentStoreItem> iterator = value.iterator();
            InboxSearchRecentStoreItem item;
            while (iterator.hasNext()) {
                item = (InboxSearchRecentStoreItem) iterator.next();
                // Items of any type other than NORMAL are dropped.
                if (item.getType() == InboxSearchItemType.NORMAL)
                    list.add(item);
            }

            recentKeywordList = new ArrayList<InboxSearchRecentStoreItem>(list);
            int logLevel = LogSettings.level;
            Logger2.info(
                    "InboxSearchRecentRepository",
                    "recentKeyWordList init size:" + ((ArrayList) recentKeywordList).size()
            );
            keywordsLoaded = true;
        } catch (Exception e) {
            int logLevel = LogSettings.level;
            // Only the exception's cause is logged, and it may be null. The list is emptied and
            // the flag stays false.
            Logger2.error("InboxSearchRecentRepository", "e:" + e.getCause());
            ((ArrayList) recentKeywordList).clear();
        }
    }

    public static void loadRecentUsers() {
        try {
            if (usersLoaded) return;
            List<InboxSearchRecentStoreItem> storedItems = JsonParseUtils.parseList(
                    InboxSearchRecentStoreItem.class,
                    getKeva().getString("user_repo",
                            JsonParseUtils.toJson(_0o4L.INSTANCE))
            );
            List<InboxSearchRecentStoreItem> list = new ArrayList<InboxSearchRecentStoreItem>();
            Iterator<InboxSearchRecentStoreItem> iterator = storedItems.iterator();
            InboxSearchRecentStoreItem item;
            while (iterator.hasNext()) {
                item = (InboxSearchRecentStoreItem) iterator.next();
                // A stored list holding one USER, one NORMAL and one GROUP item yields two
                // entries.
                if (item.getType() == InboxSearchItemType.USER || item.getType() == InboxSearchItemType.GROUP)
                    list.add(item);
            }

            recentUserList = new ArrayList<InboxSearchRecentStoreItem>(list);
            int logLevel = LogSettings.level;
            Logger2.info(
                    "InboxSearchRecentRepository",
                    "recentUserList init size:" + ((ArrayList) recentUserList).size()
            );
            usersLoaded = true;
        } catch (Exception e) {
            int logLevel = LogSettings.level;
            // The list is emptied and usersLoaded stays false, so the next call reads storage
            // again.
            Logger2.error("InboxSearchRecentRepository", "e:" + e.getCause());
            ((ArrayList) recentUserList).clear();
        }
    }
}
