/*
 * Loads lyric info per music id, using a small in-memory cache and sharing loads that are already
 * running. loadLyricInfo answers from lyricsCache first, then from an in-flight subject in
 * pendingLoads; otherwise it starts a LyricFormatSource on the IO scheduler, whose result fills
 * the cache and whose end removes the pending entry. clipLyricInfo turns parsed lines into a time
 * window that starts at zero. Requests that can't be loaded, and exceptions during lookup, yield
 * an empty LyricInfo rather than an error.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;

public final class LyricInfoManager {
    /**
     * Parsed, already clipped lyrics keyed by music id, created with a bound of 10.
     */
    public static final BoundedCache<String, LyricInfo> lyricsCache = new BoundedCache<>(10);
    /**
     * In-flight loads by music id; synchronized because CacheEvictAction removes entries from the
     * IO stream while callers add and read them.
     */
    public static final Map<String, EventSubject<LyricInfo>> pendingLoads = Collections.synchronizedMap(new ParamMap<>());

    public static EventStream loadLyricInfo(LyricRequestParams request) {
        EventStream result;
        // An empty or null id can't be cached or shared, so it gets an empty LyricInfo at once.
        if (TextUtils.isEmpty(request.musicId)) {
            return EventStream.just(new LyricInfo((String) null));
        }
        // A cache hit ignores this request's time window and returns the lines as clipped for the
        // request that loaded them.
        LyricInfo cached = lyricsCache.get(request.musicId);
        if (cached != null) {
            return EventStream.just(cached);
        }
        try {
            String str = request.musicId;
            Map<String, EventSubject<LyricInfo>> map = pendingLoads;
            EventSubject<LyricInfo> subject = map.get(str);
            if (subject == null) {
                if (!(TextUtils.isEmpty(request.rawLyrics))) {
                    Integer lyricFormat = request.lyricFormat;
                    // lyrics in this format are not loaded
                    if (lyricFormat == null || lyricFormat.intValue() != -2147483647) {
                        // The subject is registered before subscribing, so a call for the same id
                        // that arrives while parsing runs gets this subject instead of a second
                        // parse; CacheEvictAction removes it when the stream ends.
                        EventSubject<LyricInfo> created = EventSubject.create();
                        map.put(str, created);
                        EventStream.create(new LyricFormatSource<>(request, str)).subscribeOn(IoSchedulers.get()).doFinally(new CacheEvictAction(str)).subscribe(created);
                        return created;
                    }
                }
                // Empty raw lyrics or the excluded format give an empty result without starting a
                // load.
                return EventStream.just(new LyricInfo((String) null));
            }
            // Reuses the in-flight subject, so concurrent callers share one parse.
            result = subject;
        } catch (Throwable t) {
            // Any exception in the lookup is logged with its message and turned into an empty
            // LyricInfo.
            TaggedLogger.error(MusicLogTag.INSTANCE, "LyricInfoManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("load lyrics info from server error : ").append(t.getMessage())));
            result = EventStream.just(new LyricInfo((String) null));
        }
        return result;
    }

    /**
     * Mutates lyricInfo and its lines in place. It keeps lines with non-empty text and a
     * non-negative start, ends each line where the next starts, keeps lines that overlap [start,
     * end], clamps the first and last, then shifts the times so start becomes 0. Example: starts
     * 0, 3000 and 8000 with window 2000..6000 keep the first two, which end as 0..1000 and
     * 1000..4000.
     */
    public static void clipLyricInfo(LyricInfo lyricInfo, long start, long end) {
        ArrayList<LyricLine> lines = lyricInfo.lines;
        ArrayList<LyricLine> filteredLyric = new ArrayList<>();
        for (LyricLine l : lines) {
            if (!TextUtils.isEmpty(l.text) && l.startTime >= 0L) {
                filteredLyric.add(l);
            }
        }
        lyricInfo.lines = filteredLyric;
        int size = filteredLyric.size();
        int index = 0;
        for (LyricLine next : filteredLyric) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListIndexChecks.throwIndexOverflow();
                throw null;
            }
            // each line ends where the following one starts; the last one never ends
            if (index >= size - 1) {
                next.endTime = Long.MAX_VALUE;
            } else {
                next.endTime = ((LyricLine) ListProtector.get(filteredLyric, nextIndex)).startTime;
            }
            index = nextIndex;
        }
        ArrayList<LyricLine> endedLyric = new ArrayList<>();
        for (LyricLine line : filteredLyric) {
            // Drops lines ending at or before 0; e.g. two lines both starting at 0 give the first
            // an end of 0, so it is removed.
            if (line.endTime > 0L) {
                endedLyric.add(line);
            }
        }
        lyricInfo.lines = endedLyric;
        ArrayList<LyricLine> clipLyricList = new ArrayList<>();
        for (LyricLine l : endedLyric) {
            // Inclusive at both edges, so a line ending exactly at start, or starting exactly at
            // end, is kept.
            if (l.startTime <= end && l.endTime >= start) {
                clipLyricList.add(l);
            }
        }
        // Only the first and last kept lines are clamped; a last line ending at Long.MAX_VALUE
        // gets end as its end time here.
        if (!(clipLyricList.isEmpty())) {
            LyricLine first = (LyricLine) ListAccess.first(clipLyricList);
            LyricLine last = (LyricLine) ListAccess.last(clipLyricList);
            if (first.startTime < start) {
                first.startTime = start;
            }
            if (last.endTime > end) {
                last.endTime = end;
            }
        }
        ArrayList<Unit> destination = new ArrayList<>(CollectionSizes.sizeOrDefault(clipLyricList, 10));
        // Times become relative to start, so a clamped first line starts at 0.
        for (LyricLine line : clipLyricList) {
            line.startTime -= start;
            line.endTime -= start;
            destination.add(Unit.INSTANCE);
        }
        lyricInfo.lines = clipLyricList;
    }
}
