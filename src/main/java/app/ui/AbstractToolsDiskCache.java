/*
 * Reads and writes a line-based journal for a BaseDiskCache subclass. writeHeader emits five fixed
 * header lines, and readIndexLine rebuilds entries and totalSize from one tokenized journal line
 * at a time. CLEAN and USE lines re-measure the file on disk and refresh the entry's last-used
 * time. Unknown types, missing files and any thrown error only raise errorCount.
 */
package app.ui;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.text.Charsets;

public abstract class AbstractToolsDiskCache extends BaseDiskCache {
    public final Charset charset = Charsets.LIZIZ;

    public AbstractToolsDiskCache(CacheSettings3 settings) {
        super(settings);
    }

    @Override
    public final Charset getCharset() {
        return charset;
    }

    @Override
    public final String formatJournalLine(JournalAction action, CacheEntry23 entry) {
        return super.formatJournalLine(action, entry);
    }

    @Override
    public final void writeHeader(List<String> output) {
        // output must be an ArrayList; any other List makes this cast throw ClassCastException
        // before anything is written.
        ArrayList<String> lines = (ArrayList<String>) output;
        lines.add("libcore.io.DiskLruCache");
        lines.add("1");
        lines.add("0");
        lines.add("1");
        lines.add("");
    }

    /*
     * USE 行用 `Math.max` 提升 `lastUsedTime`
     * 默认分支 `errorCount++`
     */
    @Override
    public final void readIndexLine(List<String> line) {
        Object objectCopy;
        try {
            if (!line.isEmpty()) {
                String type = line.get(0);
                switch (type) {
                    case "CLEAN": {
                        String key = line.get(1);
                        CacheEntry23 previous = entries.get(key);
                        // A repeated key first has its old size taken out of totalSize, so
                        // re-measuring below does not count the file twice. An unseen key gets a
                        // new entry whose type and group are both the cache type.
                        if (previous != null) {
                            totalSize -= previous.size;
                        } else {
                            previous = new CacheEntry23(key, getCacheType(), getCacheType());
                        }
                        File cacheFile = getFile(key);
                        // When the file is gone, errorCount grows and a new entry is never stored.
                        // The file's modification time can only raise lastUsedTime, never lower
                        // it.
                        if (cacheFile.exists()) {
                            previous.size = FileMeasure.measure(cacheFile);
                            previous.lastUsedTime = previous.lastUsedTime < cacheFile.lastModified() ? cacheFile.lastModified() : previous.lastUsedTime;
                            entries.put(key, previous);
                            totalSize += previous.size;
                            DiskLog.log("ToolsDiskInitialize customDiskName: " + getCacheType() + ", readOldLine Success : " + previous.key);
                        } else {
                            ++errorCount;
                        }
                        break;
                    }
                    case "USE": {
                        String key = line.get(1);
                        CacheEntry23 previous = entries.get(key);
                        if (previous != null) {
                            totalSize -= previous.size;
                        } else {
                            previous = new CacheEntry23(key, getCacheType(), getCacheType());
                        }
                        File cacheFile = getFile(key);
                        if (cacheFile.exists()) {
                            previous.size = FileMeasure.measure(cacheFile);
                            // A null parse result counts as 0. Example: previous 100, token "250"
                            // and file time 200 give 250, while a null parse with the same times
                            // gives 200.
                            Long parsed = NumberParsingJvm.parseLongOrNull(line.get(2));
                            previous.lastUsedTime = Math.max(previous.lastUsedTime, Math.max(parsed != null ? parsed.longValue() : 0L, cacheFile.lastModified()));
                            entries.put(key, previous);
                            totalSize += previous.size;
                            DiskLog.log("ToolsDiskInitialize customDiskName: " + getCacheType() + ", readOldLine[USE] Success : " + previous.key);
                        } else {
                            ++errorCount;
                        }
                        break;
                    }
                    default: {
                        ++errorCount;
                        break;
                    }
                }
            }
            // Any throwable from the switch, such as get(1) on a line that holds only a type
            // token, becomes a ResultFailure that is logged below and counted in errorCount. An
            // empty line does nothing.
            objectCopy = Unit.INSTANCE;
            Result2.constructor_impl(objectCopy);
        } catch (Throwable error) {
            objectCopy = new ResultFailure(error);
            Result2.constructor_impl(objectCopy);
        }
        Throwable error = Result2.exceptionOrNull_impl(objectCopy);
        if (error != null) {
            DiskLog.logError("ToolsDiskInitialize failed: readOldLine e: " + error);
            ++errorCount;
        }
    }

    @Override
    public final void initialize() {
        super.initialize();
    }
}
