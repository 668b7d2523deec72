/*
 * Runs one of four background jobs picked by the type code, with target as that job's input. Type
 * 0 reads every row of the downloader table into a list, and type 1 wraps an animation composition
 * in a result object. Type 2 builds a font map from a cache directory. It first trims the
 * directory to a byte budget, then runs one type-3 instance per remaining file on a thread pool.
 * Each type-3 job parses a single font file, and type 2 merges their results by font id.
 */
package Y;

import X.AnimationComposition;
import X.CacheFileInputStream;
import X.CompositionResult;
import X.CursorUtil2;
import X.DownloadDatabase;
import X.DownloadInfoMapper;
import X.FontConstants;
import X.FontFlags;
import X.FontInfo2;
import X.FontLog;
import X.GlyphHolder;
import X.GlyphParser;
import X.GlyphReader;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils5;

import android.database.Cursor;
import android.util.Pair;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.sdui.serializedData.common.operations.Glyph;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The value in target must match the cast made by the chosen case (DownloadDatabase,
 * AnimationComposition, a directory File or a font File), or call throws ClassCastException.
 */
public class FontLoadCallable implements Callable {
    public final int type;
    public Object target;

    public FontLoadCallable(Object ele, int type) {
        this.type = type;
        this.target = ele;
    }


    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (type) {
            case 0:
                TraceLogger.begin("SqlDownloadCache@494c.getAllDownloadInfo$1");
                ((DownloadDatabase) this.target).ensureDatabase();
                ArrayList arrayList = new ArrayList<>();
                // The static database is read only after ensureDatabase has run, so a database
                // that still is not open yields an empty list rather than an error.
                if (DownloadDatabase.database != null) {
                    Cursor rawQuery = null;
                    try {
                        rawQuery = DownloadDatabase.database.rawQuery(ViewUtils5.format("SELECT * FROM %s", new Object[]{"downloader"}), null);
                        while (rawQuery.moveToNext()) {
                            arrayList.add(DownloadInfoMapper.fromCursor(rawQuery));
                        }
                    } catch (Throwable th) {
                        // Any failure while querying or mapping ends the scan and returns the rows
                        // read so far; rawQuery is still null here if the query itself threw.
                        CursorUtil2.closeQuietly(rawQuery);
                        TraceLogger.end("SqlDownloadCache@494c.getAllDownloadInfo$1");
                        return arrayList;
                    }
                    CursorUtil2.closeQuietly(rawQuery);
                }
                TraceLogger.end("SqlDownloadCache@494c.getAllDownloadInfo$1");
                return arrayList;

            case 1:
                TraceLogger.begin("LottieCompositionFactory@fe8.cache$3");
                CompositionResult lottieResult = new CompositionResult<>((AnimationComposition) target);
                TraceLogger.end("LottieCompositionFactory@fe8.cache$3");
                return lottieResult;

            case 2:
                File cacheDirectory = (File) target;
                Pair pair;
                TraceLogger.begin("FontMap@ec9e.<init>$1L");
                // A missing directory is created and null is returned, so a first run produces
                // neither a map nor a file list.
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs();
                    pair = null;
                    TraceLogger.end("FontMap@ec9e.<init>$1L");
                    return pair;
                }

                // listFiles gives null when the path is not a readable directory, which also ends
                // in a null result.
                File[] files = cacheDirectory.listFiles();
                if (files != null) {
                    // Files are sorted by path and walked from the last, so names that sort
                    // highest are counted first. Deleted files still add to the running total, so
                    // once the total passes 4194304 bytes every file with a lower name is deleted
                    // too. Example: with three files A, B and C of 2097152 bytes each, C brings
                    // the total to 2097152. B brings it to 4194304, which is not greater, so B is
                    // kept. A brings it to 6291456, so A is deleted.
                    Arrays.sort(files);
                    List filteredFiles = new ArrayList();
                    int i = 0;
                    int length = files.length - 1;
                    while (length >= 0) {
                        File file = files[length];
                        i = (int) (i + file.length());
                        // 4 MB cache limit, newest files are kept first
                        if (i > 4194304) {
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delete file ")
                                    .append(file.getName()).append(", maximum cache size reached"));
                            if (FontFlags.logEnabled) {
                                int i3 = FontConstants.logLevel;
                            }
                            file.delete();
                        } else {
                            filteredFiles.add(file);
                        }
                        length--;
                    }
                    // The pool is sized to the processor count. Each kept file gets its own type-3
                    // task, and the futures are kept in submit order, so results are read in that
                    // order.
                    ExecutorService executorService = ViewUtils5.newThreadPool(Runtime.getRuntime().availableProcessors());
                    List callableList = new ArrayList<>();
                    for (Iterator callableIterator = filteredFiles.iterator(); callableIterator.hasNext(); ) {
                        Callable callable = new FontLoadCallable(callableIterator.next(), 3);
                        FutureTask futureTask = new FutureTask(callable);
                        executorService.execute(futureTask);
                        callableList.add(futureTask);
                    }
                    HashMap hashMap = new HashMap();
                    List list2 = new LinkedList();
                    for (Iterator it = callableList.iterator(); it.hasNext(); ) {
                        Pair pair3 = null;
                        try {
                            // get blocks until that file's task is done. A task that threw, or a
                            // wait that was interrupted, is logged and its file is skipped, as is
                            // a file whose task returned null.
                            pair3 = (Pair) ((Future) it.next()).get();
                        } catch (ExecutionException | InterruptedException unused) {
                            FontLog.error();
                        }
                        if (pair3 != null) {
                            FontInfo2 fontInfo = (FontInfo2) pair3.first;
                            // Results are merged by localId. The first one seen becomes the stored
                            // entry, and a later one with the same major and minor has its glyphs
                            // copied into it, replacing glyphs with the same key. When the
                            // versions differ, only a warning is logged and the later glyphs are
                            // dropped, yet that file still goes into the file list below.
                            FontInfo2 fontInfo2 = (FontInfo2) hashMap.get(fontInfo.localId);
                            if (fontInfo2 == null) {
                                hashMap.put(fontInfo.localId, fontInfo);
                            } else if (fontInfo2.major != fontInfo.major || fontInfo2.minor != fontInfo.minor || fontInfo2.localId != fontInfo.localId) {
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("merge failed, ")
                                        .append(fontInfo2).append(" != ").append(fontInfo));
                                FontLog.warn();
                            } else {
                                for (int j = 0; j < fontInfo.glyphs.size(); j++) {
                                    int localId = fontInfo.glyphs.keyAt(j);
                                    GlyphHolder glyphHolder = fontInfo.glyphs.get(localId);
                                    fontInfo2.glyphs.put(localId, glyphHolder);
                                }
                            }
                            list2.add(pair3.second);
                        }
                    }
                    // Shutdown comes only after every future has been read, so no task is still
                    // pending.
                    executorService.shutdown();
                    // The result is a pair of the map from localId to merged font info and the
                    // list of files that loaded.
                    pair = Pair.create(hashMap, list2);
                    TraceLogger.end("FontMap@ec9e.<init>$1L");
                    return pair;
                }
                pair = null;
                TraceLogger.end("FontMap@ec9e.<init>$1L");
                return pair;

            case 3:
                File file = (File) this.target;
                TraceLogger.begin("FontMap@ec9e.loadFonts$1L");
                String fileName = file.getName();
                // The id is everything after the first dot: "font.12" gives 12, while "a.b.12"
                // gives "b.12", which fails to parse, so that file is deleted.
                int dotIndex = fileName.indexOf(".");
                Pair fontPair = null;
                if (dotIndex < 0) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delete file ")
                            .append(fileName).append(", no infix"));
                    FontLog.warn();
                    file.delete();
                } else {
                    int localId;
                    try {
                        localId = CastIntegerProtector.parseInt(fileName.substring(dotIndex + 1));
                    } catch (NumberFormatException unused3) {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delete file ")
                                .append(fileName).append(", parse int error"));
                        FontLog.error();
                        file.delete();
                        TraceLogger.end("FontMap@ec9e.loadFonts$1L");
                        return null;
                    }
                    // The layout read here is one byte of major version, one byte of minor
                    // version, then glyph data read through GlyphParser; try-with-resources closes
                    // the stream on both paths.
                    try (BufferedInputStream inputStream = new BufferedInputStream(new CacheFileInputStream(file))) {
                        int major = inputStream.read();
                        int minor = inputStream.read();
                        FontInfo2 fontInfo = new FontInfo2(major, minor, localId);
                        GlyphReader fontGlyphReader = new GlyphReader(inputStream);
                        for (Glyph glyph : GlyphParser.parse(fontGlyphReader).glyphs) {
                            fontInfo.addGlyph(glyph);
                        }
                        fontPair = Pair.create(fontInfo, file);
                    } catch (IOException unused2) {
                        // Any I/O failure while reading deletes the file and returns null, so a
                        // broken file is not read again on the next load.
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delete file ")
                                .append(fileName).append(", load font failed"));
                        FontLog.error();
                        file.delete();
                        fontPair = null;
                    }
                }
                TraceLogger.end("FontMap@ec9e.loadFonts$1L");
                return fontPair;
            default:
                return null;
        }
    }
}
