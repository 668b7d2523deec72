/*
 * Keeps each tooltip's show records and exit time in a lazily loaded in-memory map backed by two
 * Keva stores: the records as JSON under the key, and the exit time under the key plus "_exit".
 * getInfo returns the cached entry, or reads it from storage and caches it. addRecord merges a
 * record, sorts, and writes the trimmed list back, while setExitTime updates both the cache and
 * the store. Callers change the cached BubbleRecordInfo objects directly.
 */
package app.ui;

import app.lambda.RecordTimeComparator;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.bubble.record.BubbleRecord;
import com.ss.android.ugc.aweme.experiment.TabTooltipStorageConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class BubbleRecordRepository {
	/**
	 * Filled from both stores by RepositoryInitializer the first time it is read.
	 */
	public final DeferredValue2 records = LazyFactory2.create(LazyMode.PUBLICATION, new RepositoryInitializer());

	public final BubbleRecordInfo getInfo(String key) {
		Map map = (Map)records.getValue();
		Object result = map.get(key);
		// A key missing from the map is read from storage, using 0 and an empty string for absent
		// values. It is then cached, so later calls share the same BubbleRecordInfo.
		if (result == null) {
			long exitTime = BubbleKevaStore.exitKeva.getLong(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(key).append("_exit")), 0L);
			List list;
			try {
				String json = BubbleKevaStore.recordKeva.getString(key, "");
				GsonHelper2.INSTANCE.getClass();
				list = GsonHelper2.fromJsonArray(BubbleRecord[].class, json);
			} catch (Exception e) {
				// Unreadable stored records start over empty
				list = new ArrayList();
			}
			BubbleRecordInfo infoFuture = new BubbleRecordInfo(key, exitTime, list);
			map.put(key, infoFuture);
			result = infoFuture;
		}
		return (BubbleRecordInfo) result;
	}

	public final void addRecord(String key, BubbleRecord record) {
		long start = System.currentTimeMillis();
		List records = getInfo(key).records;
		ListIterator it = records.listIterator(records.size());
		// Replaces the newest record with the same show time, else appends the record
		while (true) {
			boolean hasPrev = it.hasPrevious();
			if (hasPrev) {
				BubbleRecord prev = (BubbleRecord) it.previous();
				if (prev.showTime != record.showTime) {
					continue;
				}
				int beforeIdx = it.nextIndex();
				if (beforeIdx >= 0) {
					ListProtector.set(records, beforeIdx, record);
					break;
				}
			}
			records.add(record);
			break;
		}
		// The in-memory list is re-sorted with RecordTimeComparator(0) after every merge, so it is
		// in that order before the trimming below.
		if (records.size() > 1) {
			ListSorter2.sortWith(records, new RecordTimeComparator(0));
		}
		Keva exitKeva = BubbleKevaStore.exitKeva;
		List keep = records;
		Iterable iterable = keep;
		int limit = ((TabTooltipStorageConfig) StorageConfigHolder.lazyConfig.getValue()).maxShownModelCountPerTooltip;
		// Only the stored copy is trimmed. With a limit of 3 and 5 records, subList(2, 5) keeps
		// the last three in storage, while the cached list keeps all five.
		if (keep.size() > limit) {
			TabLog.scene.getClass();
			TabLog.log("BubbleRecordRepository", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("evictOldestRecordsIfExceedsLimit origin: ").append(keep.size())));
			iterable = keep.subList(Math.max(0, keep.size() - limit), keep.size());
		}
		Keva recordKeva = BubbleKevaStore.recordKeva;
		GsonHelper2.INSTANCE.getClass();
		recordKeva.storeString(key, GsonHelper2.toJson((List) iterable));
		TabLog.scene.getClass();
		StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
				.append("addNewRecord[").append(System.currentTimeMillis() - start).append("] ")
				.append("key: ").append(key)
				.append(", records: ").append(records));
	}

	/**
	 * Loads the entry if needed and sets the cached value before persisting it under key +
	 * "_exit". The rules treat a time of 0 as no active exit.
	 */
	public final void setExitTime(long time, String key) {
		BubbleRecordInfo infoCache = getInfo(key);
		infoCache.exitTime = time;
		BubbleKevaStore.exitKeva.storeLong(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(key).append("_exit")), time);
	}
}
