/*
 * Stream source that parses one request's raw lyrics, trims them to the requested time window,
 * stores them in LyricInfoManager's cache and emits them. loadLyricInfo subscribes it on the IO
 * scheduler and owns the in-flight entry for the same key. A successful parse ends with a value
 * followed by complete; every other path ends with an error.
 */
package app.ui;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;

public final class LyricFormatSource<T> implements StreamOnSubscribe {
    public final LyricRequestParams request;
    /**
     * Key for both the lyric cache and the in-flight map; loadLyricInfo passes the music id.
     */
    public final String cacheKey;

    public LyricFormatSource(LyricRequestParams request, String cacheKey) {
        this.request = request;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void subscribe(StreamEmitter emitter) {
        TraceSection.begin("LyricInfoManagerV2@960c.doRealFormatLyric$1");
        parsing:
        {
            try {
                // declares the checked exceptions handled below
                if (false) {
                    throw (FileNotFoundException) null;
                }
                Integer lyricFormat = this.request.lyricFormat;
                // Only format 2 is parsed. A null or different format, null raw lyrics or a null
                // parse result all fall through to the NoSuchElementException below.
                if (lyricFormat != null && lyricFormat.intValue() == 2) {
                    String rawLyric = this.request.rawLyrics;
                    if (rawLyric != null) {
                        LyricInfo lyricInfo = new LyricInfo(this.cacheKey).parse(rawLyric);
                        if (lyricInfo != null) {
                            BoundedCache<String, LyricInfo> cache = LyricInfoManager.lyricsCache;
                            String str = this.cacheKey;
                            long j = this.request.startTime;
                            // Clips to [startTime, startTime + duration], e.g. start 1000 and
                            // duration 5000 gives 1000..6000. It runs before caching, so the
                            // cached entry is already clipped and shifted to start at zero.
                            LyricInfoManager.clipLyricInfo(lyricInfo, j, this.request.duration + j);
                            cache.put(str, lyricInfo);
                            emitter.onNext(lyricInfo);
                            emitter.onComplete();
                            // Leaves the block so the NoSuchElementException below is not also
                            // emitted.
                            break parsing;
                        }
                    }
                }
                emitter.onError(new NoSuchElementException());
            } catch (FileNotFoundException e) {
                // Logs the original and emits a fresh exception of the same type, without the
                // original message or cause.
                ExceptionLogger.logError(e);
                emitter.onError(new FileNotFoundException());
            } catch (IOException e2) {
                ExceptionLogger.logError(e2);
                emitter.onError(new IOException());
            } catch (Throwable t) {
                emitter.onError(t);
            }
        }
        TraceSection.end("LyricInfoManagerV2@960c.doRealFormatLyric$1");
    }
}
