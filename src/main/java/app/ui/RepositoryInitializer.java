/*
 * Builds BubbleRecordRepository's initial map on first use. It reads every key in the record Keva
 * store and pairs it with its records parsed from JSON and its exit time from the exit store under
 * key plus "_exit". A LinkedHashMap keeps the keys in the order the store yields them.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.bubble.record.BubbleRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class RepositoryInitializer extends LambdaBase implements Function0 {
	public RepositoryInitializer() {
		super(0);
	}

	@Override
	public final Object invoke() {
		Keva exitKevaValue = BubbleKevaStore.exitKeva;
		long total = System.currentTimeMillis();
		LinkedHashMap records = new LinkedHashMap();
		Iterable allKeys = BubbleKevaStore.recordKeva.getAllKey();
		// A null key set from the store is treated as empty, which gives an empty map.
		Iterable keys = allKeys == null ? EmptySet.INSTANCE : allKeys;
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			String keyString = (String) key;
			// Null or empty keys are logged and skipped, so they never get an entry.
			boolean shouldSkip = keyString == null || keyString.length() == 0;
			if (shouldSkip) {
				TabLog.log("BubbleStore", "init key is null or empty");
			} else {
				String json = BubbleKevaStore.recordKeva.getString(keyString, "");
				long exitTimeValue = exitKevaValue.getLong(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(keyString).append("_exit")), 0);
				Object listResult;
				// Any Throwable during parsing is wrapped as a failure result and then replaced by
				// an empty list. A corrupt entry therefore still gets an entry that keeps its exit
				// time.
				try {
					GsonHelper2.INSTANCE.getClass();
					listResult = GsonHelper2.fromJsonArray(BubbleRecord[].class, json);
					Result2.constructor_impl(listResult);
				} catch (Throwable maybeError) {
					listResult = new ResultFailure(maybeError);
					Result2.constructor_impl(listResult);
				}
				if (Result2.exceptionOrNull_impl(listResult) != null) {
					listResult = new ArrayList();
				}
				records.put(keyString, new BubbleRecordInfo(keyString, exitTimeValue, (List) listResult));
				TabLog.scene.getClass();
				Objects.toString(records.get(keyString));
			}
		}
		TabLog.scene.getClass();
		StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
				.append("BubbleRecordRepository init[").append(System.currentTimeMillis() - total).append(']'));
		// Exit times whose key has no stored records are not loaded here; getInfo reads them when
		// the key is first requested.
		return records;
	}
}
