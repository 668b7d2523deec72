/*
 * Applies the outcome of a finished music request to view-model state, choosing one of fifteen
 * handlers in then by the kind passed at construction. Refresh handlers replace a list and publish
 * it with action_type 1. Load-more handlers append a page to the list already in the store and
 * publish it with action_type 2. On failure a handler writes 1 to that list's status key; on
 * success it writes 0, either to that key or into the published DataStore. The queryMusic and
 * fetchPick handlers instead copy a collect status onto a Music and return the task's own result;
 * every other handler returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.choosemusic.api.ChooseMusicApi;
import com.ss.android.ugc.aweme.kids.music.model.SimpleMusicDetail;
import com.ss.android.ugc.aweme.music.api.MusicApi;
import com.ss.android.ugc.aweme.music.model.CollectedMusicList;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicCollection;
import com.ss.android.ugc.aweme.music.model.MusicList;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Continuation for music list tasks; {@code kind} selects the handler that applies the task's result.
 */
public class MusicContinuation implements TaskContinuation {

	/**
	 * Selects the handler in then: 0–2, 4–6 expect an UnlimitedViewModel target, 7–13 a
	 * KidsChooseMusicViewModel, and 3 and 14 a Music; any other value makes then return null
	 * without touching target.
	 */
	public final int kind;
	/**
	 * Cast to the handler's expected type only when then runs, so a target that does not match
	 * kind fails with ClassCastException at completion time, not at construction.
	 */
	public Object target;

	/**
	 * Whatever the kind, obj becomes target; the handlers that read a Music target are queryMusic
	 * (kind 3) and fetchPick (kind 14).
	 */
	public MusicContinuation(Music obj, int kind) {
		this.kind = kind;
		if (3 - kind != 0) {
			this.target = obj;
			return;
		}
		this.target = obj;
	}
	/**
	 * No check ties obj to kind; the caller must pair them as listed on the kind field.
	 */
	public MusicContinuation(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	/**
	 * Appends the returned page to the list already held under music_sheet_list, so a refresh must
	 * have stored a DataStore with list_data first, or the lookup below throws. The existing list
	 * is grown in place and the same list object is handed to the new store. Example: 20 stored
	 * items plus a page of 10 publishes 30 items with action_type 2.
	 */
	public static final Object loadMoreMusicSheet(final MusicContinuation self, final TaskExecutor9 task) {
		final UnlimitedViewModel ref = (UnlimitedViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@8dbe.loadMoreMusicSheet$1L");
		// A failed load only flips the status to 1; the stored list and cursor stay as they were,
		// so a retry continues from the same page.
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_music_sheet");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "loadmore_status_music_sheet");
				com.ss.android.ugc.aweme.music.model.MusicCollection collection = (com.ss.android.ugc.aweme.music.model.MusicCollection) task.getResult();
				DataStore dataStore = (DataStore) ref.store.get("music_sheet_list");
				List list = (List) dataStore.get("list_data");
				list.addAll(collection.getItems());
				// A fresh container carries only cursor, hasMore, action type and the list; any
				// other keys the old DataStore held are not republished.
				DataStore newDataStore = new DataStore();
				Long cursor = collection.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Boolean hasMore = collection.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 2;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", list);
				ref.store.setValue(newDataStore, "music_sheet_list");
			}
		}
		// The begin and end labels must match; an exception thrown between them, such as a missing
		// list_data, skips this end call.
		TraceLogger.end("ChooseMusicModel@8dbe.loadMoreMusicSheet$1L");
		return null;
	}
	/**
	 * Hot-list counterpart of loadMoreMusicSheet. It reads and writes items through
	 * UnlimitedMusicTabUtils, converts the page with its extra data, and records success as 0
	 * inside the published DataStore rather than as a separate store value.
	 */
	public static final Object loadMoreHotMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final UnlimitedViewModel ref = (UnlimitedViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@8dbe.loadMoreHotMusicList$1L");
		// Cleared before the outcome is checked, so the flag is false after every completion,
		// including a task that neither failed nor succeeded.
		ref.hotMusicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_hot_music_list");
		} else {
			if (task.isSuccessful()) {
				MusicList musicList = (MusicList) task.getResult();
				DataStore tabListData = (DataStore) ref.store.get("hot_music_list_data");
				// The helper's list is grown in place below and then written back with
				// putListItems, so the published list holds the old items followed by the
				// converted page.
				List<MusicModel> listItems = UnlimitedMusicTabUtils.getListItems(tabListData);
				List converted = MusicModelConverter3.convert(musicList.items, musicList.extra);
				listItems.addAll(converted);
				DataStore dataStore = new DataStore();
				Integer loadMoreStatus = 0;
				dataStore.map.put("loadmore_status_hot_music_list", loadMoreStatus);
				Integer cursor = musicList.getCursor();
				dataStore.map.put("list_cursor", cursor);
				Integer hasMore = musicList.hasMore;
				dataStore.map.put("list_hasmore", hasMore);
				dataStore.put("action_type", 2);
				UnlimitedMusicTabUtils.putListItems(dataStore, listItems);
				ref.store.setValue(dataStore, "hot_music_list_data");
			}
		}
		TraceLogger.end("ChooseMusicModel@8dbe.loadMoreHotMusicList$1L");
		return null;
	}
	/**
	 * Kids variant of loadMoreMusicSheet, reading the kids MusicCollection type and writing to the
	 * KidsChooseMusicViewModel store under the same keys.
	 */
	public static final Object loadMoreKidsMusicSheet(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.loadMoreMusicSheet$1L");
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_music_sheet");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "loadmore_status_music_sheet");
				com.ss.android.ugc.aweme.kids.music.model.MusicCollection collection = (com.ss.android.ugc.aweme.kids.music.model.MusicCollection) task.getResult();
				DataStore dataStore = (DataStore) ref.store.get("music_sheet_list");
				List list = (List) dataStore.get("list_data");
				list.addAll(collection.getItems());
				DataStore newDataStore = new DataStore();
				Long cursor = collection.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Boolean hasMore = collection.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 2;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", list);
				ref.store.setValue(newDataStore, "music_sheet_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.loadMoreMusicSheet$1L");
		return null;
	}
	/**
	 * Appends a page of collected music converted by MusicModelConverter2Kids, which takes only
	 * the items, unlike the extra-aware converter used for the unlimited model.
	 */
	public static final Object loadMoreKidsUserCollectedMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.loadMoreUserCollectedMusicList$1L");
		// Reset on every completion, before the outcome branch.
		ref.userCollectedMusicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_user_collected_music");
		} else {
			if (task.isSuccessful()) {
				CollectedMusicList collectedMusicList = (CollectedMusicList) task.getResult();
				DataStore dataStore = (DataStore) ref.store.get("user_collected_music_list");
				List list = (List) dataStore.get("list_data");
				List converted = MusicModelConverter2Kids.convert(collectedMusicList.getItems());
				list.addAll(converted);
				DataStore newDataStore = new DataStore();
				Integer loadMoreStatus = 0;
				newDataStore.map.put("loadmore_status_user_collected_music", loadMoreStatus);
				Integer cursor = collectedMusicList.getCursor();
				newDataStore.map.put("list_cursor", cursor);
				Integer hasMore = collectedMusicList.getHasMore();
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 2;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", list);
				ref.store.setValue(newDataStore, "user_collected_music_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.loadMoreUserCollectedMusicList$1L");
		return null;
	}
	/**
	 * Replaces the music sheet list with the returned items and action_type 1, discarding whatever
	 * list was stored. This is the call that creates the list_data that loadMoreMusicSheet later
	 * appends to.
	 */
	public static final Object refreshMusicSheet(final MusicContinuation self, final TaskExecutor9 task) {
		final UnlimitedViewModel ref = (UnlimitedViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@8dbe.refreshMusicSheet$1L");
		if (task.isFailed()) {
			ref.store.setValue(1, "refresh_status_music_sheet");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "refresh_status_music_sheet");
				MusicCollection collection = (MusicCollection) task.getResult();
				DataStore newDataStore = new DataStore();
				Long cursor = collection.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Boolean hasMore = collection.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 1;
				newDataStore.map.put("action_type", actionType);
				// The collection's own item list is stored, so a later load-more appends directly
				// into that list.
				newDataStore.put("list_data", collection.getItems());
				ref.store.setValue(newDataStore, "music_sheet_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@8dbe.refreshMusicSheet$1L");
		return null;
	}
	/**
	 * Replaces the hot music list with the converted first page; success status 0 travels inside
	 * the published DataStore.
	 */
	public static final Object refreshHotMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final UnlimitedViewModel ref = (UnlimitedViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@8dbe.refreshHotMusicList$1L");
		ref.hotMusicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "refresh_status_hot_music_list");
		} else {
			if (task.isSuccessful()) {
				MusicList musicList = (MusicList) task.getResult();
				DataStore dataStore = new DataStore();
				Integer refreshStatus = 0;
				dataStore.map.put("refresh_status_hot_music_list", refreshStatus);
				Integer cursor = musicList.getCursor();
				dataStore.map.put("list_cursor", cursor);
				Integer hasMore = musicList.hasMore;
				dataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 1;
				dataStore.put("action_type", actionType);
				List converted = MusicModelConverter3.convert(musicList.items, musicList.extra);
				// Written through the same helper that loadMoreHotMusicList reads with
				// getListItems, keeping the two in step on where items live.
				UnlimitedMusicTabUtils.putListItems(dataStore, converted);
				ref.store.setValue(dataStore, "hot_music_list_data");
			}
		}
		TraceLogger.end("ChooseMusicModel@8dbe.refreshHotMusicList$1L");
		return null;
	}
	/**
	 * Appends a page of collected music to the unlimited model's list, converting items with the
	 * collection's extra data.
	 */
	public static final Object loadMoreUserCollectedMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final UnlimitedViewModel ref = (UnlimitedViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@8dbe.loadMoreUserCollectedMusicList$1L");
		ref.userCollectedMusicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_user_collected_music");
		} else {
			if (task.isSuccessful()) {
				CollectedMusicList collectedMusicList = (CollectedMusicList) task.getResult();
				DataStore dataStore = (DataStore) ref.store.get("user_collected_music_list");
				List<MusicModel> listItems = UnlimitedMusicTabUtils.getListItems(dataStore);
				List converted = MusicModelConverter3.convert(collectedMusicList.getItems(), collectedMusicList.extra);
				listItems.addAll(converted);
				DataStore newDataStore = new DataStore();
				Integer loadMoreStatus = 0;
				newDataStore.map.put("loadmore_status_user_collected_music", loadMoreStatus);
				Integer cursor = collectedMusicList.getCursor();
				newDataStore.map.put("list_cursor", cursor);
				Integer hasMore = collectedMusicList.getHasMore();
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 2;
				newDataStore.put("action_type", actionType);
				UnlimitedMusicTabUtils.putListItems(newDataStore, listItems);
				ref.store.setValue(newDataStore, "user_collected_music_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@8dbe.loadMoreUserCollectedMusicList$1L");
		return null;
	}
	/**
	 * Appends a page to the kids music list, with status 0 set on the store before the list is
	 * rebuilt.
	 */
	public static final Object loadMoreKidsMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.loadMoreMusicList$1L");
		ref.musicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_music_list");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "loadmore_status_music_list");
				com.ss.android.ugc.aweme.kids.music.model.MusicList musicList = (com.ss.android.ugc.aweme.kids.music.model.MusicList) task.getResult();
				DataStore dataStore = (DataStore) ref.store.get("music_list");
				List list = (List) dataStore.get("list_data");
				List converted = MusicModelConverter2Kids.convert(musicList.items);
				list.addAll(converted);
				DataStore newDataStore = new DataStore();
				// a positive radio cursor takes precedence over the regular cursor
				int radioCursor = musicList.radioCursor;
				// Example: radioCursor 0 and cursor 40 store 40; radioCursor 15 and cursor 40
				// store 15.
				Integer cursor = radioCursor > 0 ? radioCursor : musicList.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Integer hasMore = musicList.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 2;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", list);
				ref.store.setValue(newDataStore, "music_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.loadMoreMusicList$1L");
		return null;
	}
	/**
	 * Kids hot-list load-more; same radio-cursor rule as loadMoreKidsMusicList, with success
	 * status 0 stored inside the published DataStore.
	 */
	public static final Object loadMoreKidsHotMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.loadMoreHotMusicList$1L");
		ref.hotMusicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "loadmore_status_hot_music_list");
		} else {
			if (task.isSuccessful()) {
				com.ss.android.ugc.aweme.kids.music.model.MusicList musicList = (com.ss.android.ugc.aweme.kids.music.model.MusicList) task.getResult();
				DataStore dataStore = (DataStore) ref.store.get("hot_music_list_data");
				List list = (List) dataStore.get("list_data");
				List converted = MusicModelConverter2Kids.convert(musicList.items);
				list.addAll(converted);
				DataStore newDataStore = new DataStore();
				Integer loadMoreStatus = 0;
				newDataStore.map.put("loadmore_status_hot_music_list", loadMoreStatus);
				int radioCursor = musicList.radioCursor;
				// A radioCursor of 0 or below falls back to the regular cursor.
				Integer cursor = radioCursor > 0 ? radioCursor : musicList.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Integer hasMore = musicList.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 2;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", list);
				ref.store.setValue(newDataStore, "hot_music_list_data");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.loadMoreHotMusicList$1L");
		return null;
	}
	/**
	 * Fetches the current server state of the target Music by its mid and copies only its collect
	 * status onto the target. It then returns the upstream task's result unchanged, so the lookup
	 * affects the target object and not what is passed on.
	 */
	public static final Object queryMusic(final MusicContinuation self, final TaskExecutor9 task) {
		final Music ref = (Music) self.target;
		Music music = null;
		TraceLogger.begin("ChooseMusicModel@8dbe.queryMusic$1L");
		// best effort: a failed lookup leaves the collect status unchanged
		try {
			// With caching disabled, every call goes straight to MusicApi.
			if (ChooseMusicApi.isCacheDisabled()) {
				music = MusicApi.queryMusic(0, ref.getMid()).music;
			} else {
				String mid = ref.getMid();
				Object cachedValue = ExpiringCache.getCachedValue(mid);
				// The instanceof test also treats a missing or null entry as a miss; on a miss the
				// queried value is stored under mid, whatever it is.
				if (cachedValue instanceof Music) {
					music = (Music) cachedValue;
				} else {
					music = MusicApi.queryMusic(0, mid).music;
					ExpiringCache.putCachedValue(music, mid);
				}
			}
			// A null lookup result leaves the target's collect status as it was.
			if (music != null) {
				ref.setCollectStatus(music.getCollectStatus());
			}
		} catch (Exception ignored) {
		}
		// Read after the lookup, so the returned value is the same whether the lookup succeeded,
		// returned null or threw.
		Object result = task.getResult();
		TraceLogger.end("ChooseMusicModel@8dbe.queryMusic$1L");
		return result;
	}
	/**
	 * Builds the More tab from a music sheet fetch and the collection feed held in the store. If
	 * the feed is present, the sheet is merged in front of it and published as list. Otherwise the
	 * result depends on the feed's refresh status.
	 */
	public static final Object fetchMusicSheetInMoreTab(final MusicContinuation self, final TaskExecutor9 task) {
		final UnlimitedViewModel ref = (UnlimitedViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@8dbe.fetchMusicSheetInMoreTab$1L");
		if (task.isFailed()) {
			// Failure marks both the sheet status and the whole tab as failed; no list is written.
			ref.store.setValue(1, "more_tab_music_sheet_refresh_status");
			ref.store.setValue(1, "more_tab_refresh_status");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "more_tab_music_sheet_refresh_status");
				ArrayList items = new ArrayList<>();
				MusicCollection collection = (MusicCollection) task.getResult();
				// An empty collection adds no sheet entry, so the published list is then just the
				// feed, or empty.
				if (collection.getItems().size() > 0) {
					MusicSheetItem musicSheetItem = new MusicSheetItem(collection.getItems());
					items.add(musicSheetItem);
				}
				Collection collectionFeed = (Collection) ref.store.get("more_tab_collection_feed");
				if (collectionFeed == null) {
					// publish the sheet alone while the collection feed is still pending
					Integer feedRefreshStatus = ref.store.get("more_tab_collection_feed_refresh_status", Integer.valueOf(2));
					// The default 2 also covers an absent status key. Example: status absent or 2
					// stores the items under more_tab_music_sheet and publishes no list; status 1
					// publishes the sheet-only list with tab status 0 and has_fetched true.
					if (feedRefreshStatus.intValue() == 2) {
						ref.store.setValue(items, "more_tab_music_sheet");
					} else {
						ref.store.setValue(items, "list");
						ref.store.setValue(0, "more_tab_refresh_status");
						ref.store.setValue(Boolean.TRUE, "more_tab_has_fetched");
					}
				} else {
					// The sheet entry comes first, then the feed entries. Example: a sheet of 5
					// musics and a feed of 8 entries give a list of 9, since the whole sheet is
					// one MusicSheetItem.
					items.addAll(collectionFeed);
					ref.store.setValue(items, "list");
					ref.store.setValue(0, "more_tab_refresh_status");
					ref.store.setValue(Boolean.TRUE, "more_tab_has_fetched");
				}
			}
		}
		TraceLogger.end("ChooseMusicModel@8dbe.fetchMusicSheetInMoreTab$1L");
		return null;
	}
	/**
	 * Like queryMusic, but through RetrofitApiHolder2 with no cache and with a null target
	 * allowed. Any exception from the query is swallowed, and the task's result is returned either
	 * way.
	 */
	public static final Object fetchPick(final MusicContinuation self, final TaskExecutor9 task) {
		TraceLogger.begin("ChooseMusicModel@ecb9.fetchPick$1");
		Music musicItem = (Music) self.target;
		if (musicItem != null) {
			try {
				String mid = musicItem.getMid();
				// Surrounding whitespace is removed from the mid before querying; a null mid is
				// passed on as null.
				String musicId = mid != null ? mid.trim() : mid;
				Music music = ((SimpleMusicDetail) RetrofitApiHolder2.retrofitApi.queryMusic(musicId, 0).get()).music;
				if (music != null) {
					musicItem.setCollectStatus(music.getCollectStatus());
				}
			} catch (Exception unused) {
			}
		}
		Object result = task.getResult();
		TraceLogger.end("ChooseMusicModel@ecb9.fetchPick$1");
		return result;
	}
	/**
	 * Kids refresh of the music sheet: replaces music_sheet_list with the returned items and
	 * action_type 1.
	 */
	public static final Object refreshKidsMusicSheet(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.refreshMusicSheet$1L");
		if (task.isFailed()) {
			ref.store.setValue(1, "refresh_status_music_sheet");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "refresh_status_music_sheet");
				com.ss.android.ugc.aweme.kids.music.model.MusicCollection collection = (com.ss.android.ugc.aweme.kids.music.model.MusicCollection) task.getResult();
				DataStore newDataStore = new DataStore();
				Long cursor = collection.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Boolean hasMore = collection.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 1;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", collection.getItems());
				ref.store.setValue(newDataStore, "music_sheet_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.refreshMusicSheet$1L");
		return null;
	}
	/**
	 * Kids hot-list refresh: replaces the list with the converted first page. The status 0 goes
	 * inside the DataStore, and the same positive-radio-cursor rule is written here as an if.
	 */
	public static final Object refreshKidsHotMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.refreshHotMusicList$1L");
		ref.hotMusicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "refresh_status_hot_music_list");
		} else {
			if (task.isSuccessful()) {
				com.ss.android.ugc.aweme.kids.music.model.MusicList musicList = (com.ss.android.ugc.aweme.kids.music.model.MusicList) task.getResult();
				DataStore newDataStore = new DataStore();
				Integer refreshStatus = 0;
				newDataStore.map.put("refresh_status_hot_music_list", refreshStatus);
				Integer cursor = musicList.cursor;
				// Example: cursor 30 and radioCursor 12 store 12; radioCursor 0 keeps 30.
				if (musicList.radioCursor > 0) {
					cursor = musicList.radioCursor;
				}
				newDataStore.map.put("list_cursor", cursor);
				Integer hasMore = musicList.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 1;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", MusicModelConverter2Kids.convert(musicList.items));
				ref.store.setValue(newDataStore, "hot_music_list_data");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.refreshHotMusicList$1L");
		return null;
	}
	/**
	 * Kids music list refresh. It sets status 0 on the store, keeps the radio-cursor rule, and
	 * replaces music_list with the converted items so later load-mores have a list to grow.
	 */
	public static final Object refreshKidsMusicList(final MusicContinuation self, final TaskExecutor9 task) {
		final KidsChooseMusicViewModel ref = (KidsChooseMusicViewModel) self.target;
		TraceLogger.begin("ChooseMusicModel@ecb9.refreshMusicList$1L");
		ref.musicListLoading = false;
		if (task.isFailed()) {
			ref.store.setValue(1, "refresh_status_music_list");
		} else {
			if (task.isSuccessful()) {
				ref.store.setValue(0, "refresh_status_music_list");
				com.ss.android.ugc.aweme.kids.music.model.MusicList musicList = (com.ss.android.ugc.aweme.kids.music.model.MusicList) task.getResult();
				DataStore newDataStore = new DataStore();
				int radioCursor = musicList.radioCursor;
				Integer cursor = radioCursor > 0 ? radioCursor : musicList.cursor;
				newDataStore.map.put("list_cursor", cursor);
				Integer hasMore = musicList.hasMore;
				newDataStore.map.put("list_hasmore", hasMore);
				Integer actionType = 1;
				newDataStore.map.put("action_type", actionType);
				newDataStore.put("list_data", MusicModelConverter2Kids.convert(musicList.items));
				ref.store.setValue(newDataStore, "music_list");
			}
		}
		TraceLogger.end("ChooseMusicModel@ecb9.refreshMusicList$1L");
		return null;
	}
	/**
	 * Kind numbers do not follow the order of the handlers above, so check this table when adding
	 * or renumbering a handler.
	 */
	@Override
	public final Object then(TaskExecutor9 task) {
		switch (kind) {
			case 0 : {
				return MusicContinuation.loadMoreMusicSheet(this, task);
			}
		
			case 1 : {
				return MusicContinuation.loadMoreHotMusicList(this, task);
			}
			case 2 : {
				return MusicContinuation.fetchMusicSheetInMoreTab(this, task);
			}
			case 3 : {
				return MusicContinuation.queryMusic(this, task);
			}
			case 4 : {
				return MusicContinuation.refreshMusicSheet(this, task);
			}
			case 5 : {
				return MusicContinuation.refreshHotMusicList(this, task);
			}
			case 6 : {
				return MusicContinuation.loadMoreUserCollectedMusicList(this, task);
			}
			case 7 : {
				return MusicContinuation.loadMoreKidsMusicList(this, task);
			}
			case 8 : {
				return MusicContinuation.loadMoreKidsHotMusicList(this, task);
			}
			case 9 : {
				return MusicContinuation.refreshKidsMusicList(this, task);
			}
			case 10 : {
				return MusicContinuation.loadMoreKidsMusicSheet(this, task);
			}
			case 11 : {
				return MusicContinuation.refreshKidsHotMusicList(this, task);
			}

			case 12 : {
				return MusicContinuation.loadMoreKidsUserCollectedMusicList(this, task);
			}
			case 13 : {
				return MusicContinuation.refreshKidsMusicSheet(this, task);
			}

			case 14 : {
				return MusicContinuation.fetchPick(this, task);
			}
		// An unknown kind does nothing, not even tracing, and passes null down the chain.
		default :{
			return null;
		}}
	}
}
