/*
 * Case 0 returns loudness results for a list of audio items. Items with a non-empty path are first
 * checked against their result store's cached result. The rest are sent together to
 * VEEditor.LJIILJJIL as parallel path, start and end arrays. New results are copied into the
 * store's edit model loudness map, and the output array follows the original item order. Case 1
 * extracts video frames every 500 ms into the workspace frame directory, registers each file found
 * there with the frame collector, then encodes decodable cover images as JPEG frames and registers
 * those as well. The three Object fields change meaning with $t, so constructor arguments must
 * match the case that will run.
 */
package Y;

import app.ui.ArrayIterator;
import app.ui.AutoCutFrameExtractor;
import app.ui.BitmapCodec;
import app.ui.CollectionUtils2;
import app.ui.FrameSettings;
import app.ui.LocalFile;
import app.ui.ListUtils16;
import app.ui.ListUtils17;
import app.ui.LoudnessBalanceItem;
import app.ui.LoudnessResultStore;
import app.ui.StringBuilderPool;
import app.ui.ToolsLog;
import app.ui.TraceLogger;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem;
import com.ss.android.vesdk.LoudnessDetectResult;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

public class ACallableS182S0300000_15 implements Callable {
    /**
     * Selects the branch of call(); any value other than 0 or 1 makes call() return null and do
     * nothing.
     */
    public final int $t;
    /**
     * In case 0 this is the List of LoudnessBalanceItem; in case 1 it is the AutoCutFrameExtractor
     * that owns the workspace and frame collector.
     */
    public Object items;
    /**
     * In case 0 this is the VideoPublishEditModel whose loudness-check flag may be set; in case 1
     * it is the list of AutoCutMediaModel to sample frames from.
     */
    public Object publishModel;
    /**
     * Not read in case 0; in case 1 it is the list of AutoCutMediaModel whose files are decoded as
     * cover images.
     */
    public Object editorHolder;

    public ACallableS182S0300000_15(Object items, Object publishModel, Object editorHolder, int type) {
        this.$t = type;
        this.items = items;
        this.publishModel = publishModel;
        this.editorHolder = editorHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0: {
                TraceLogger.begin("LoudnessNormalizationOperatorBase@4d85.goTo$1");
                ArrayList<LoudnessDetectResult> results = new ArrayList<>();
                // Keyed by audio path, so items sharing a path share one entry: a later put
                // overwrites an earlier one, and the final loop adds that same result once per
                // item carrying the path.
                LinkedHashMap<String, LoudnessDetectResult> resultByPath = new LinkedHashMap<>();
                List list = (List) this.items;
                ArrayList<LoudnessBalanceItem> itemsWithPath = new ArrayList<>();
                // Items whose path is null or empty are filtered out here, so they never get a
                // result and are absent from the returned array.
                for (Object obj : list) {
                    LoudnessBalanceItem item = (LoudnessBalanceItem) obj;
                    String path = item.audioPath;
                    if (path != null && path.length() > 0) {
                        itemsWithPath.add(item);
                    }
                }
                VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) this.publishModel;
                ArrayList<LoudnessBalanceItem> itemsToDetect = new ArrayList<>();
                for (LoudnessBalanceItem loudnessBalanceItem : itemsWithPath) {
                    LoudnessResultStore resultStore = loudnessBalanceItem.resultStore;
                    // Items without a result store are neither treated as cached nor detected, so
                    // they get a result only if another item with the same path supplies one.
                    if (resultStore == null) {
                        continue;
                    }
                    LoudnessDetectResult cachedResult = resultStore.getCachedResult(loudnessBalanceItem);
                    // A cached result counts only when both average and peak loudness are
                    // non-zero; a zero in either is treated as not yet measured, and the item is
                    // detected again.
                    if (cachedResult != null && cachedResult.avgLoudness != 0.0
                            && cachedResult.peakLoudness != 0.0) {
                        String path = loudnessBalanceItem.audioPath;
                        if (path != null) {
                            resultByPath.put(path, cachedResult);
                        }
                        ToolsLog.info("LoudnessNormalization",
                                StringBuilderPool.release(StringBuilderPool.obtain()
                                        .append("Dont Need to detect loudness for ").append(loudnessBalanceItem.label)));
                        continue;
                    }
                    ToolsLog.info("LoudnessNormalization",
                            StringBuilderPool.release(StringBuilderPool.obtain()
                                    .append("Need to detect loudness for ").append(loudnessBalanceItem.label)));
                    itemsToDetect.add(loudnessBalanceItem);
                }
                if (!itemsToDetect.isEmpty()) {
                    // The loudness-check flag is raised only when at least one detection actually
                    // runs; fully cached batches leave it untouched.
                    videoPublishEditModel.creativeModel.audioAlgorithmModel.isLoudnessCheckOn = true;

                    ArrayList<String> paths = new ArrayList<>(
                            CollectionUtils2.collectionSizeOrDefault(itemsToDetect, 10));
                    for (LoudnessBalanceItem item : itemsToDetect) {
                        String path = item.audioPath;
                        // The earlier filter already removed null paths, so this check only turns
                        // that assumption into an IllegalArgumentException.
                        if (path == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        paths.add(path);
                    }
                    String[] pathArray = paths.toArray(new String[0]);
                    ArrayList<Integer> rangeStarts = new ArrayList<>(
                            CollectionUtils2.collectionSizeOrDefault(itemsToDetect, 10));
                    for (LoudnessBalanceItem item : itemsToDetect) {
                        rangeStarts.add(Integer.valueOf(item.rangeStart));
                    }
                    int[] rangeStartArray = ListUtils17.toIntArray(rangeStarts);
                    ArrayList<Integer> rangeEnds = new ArrayList<>(
                            CollectionUtils2.collectionSizeOrDefault(itemsToDetect, 10));
                    for (LoudnessBalanceItem item : itemsToDetect) {
                        rangeEnds.add(Integer.valueOf(item.rangeEnd));
                    }
                    int[] rangeEndArray = ListUtils17.toIntArray(rangeEnds);
                    // The three arrays are parallel: element k of each describes itemsToDetect
                    // element k, and the loop below reads detectedResults by that same index. The
                    // three collecting loops must therefore keep the same iteration order.
                    LoudnessDetectResult[] detectedResults =
                            VEEditor.LJIILJJIL(pathArray, rangeStartArray, rangeEndArray);
                    int i = 0;
                    for (Object obj2 : itemsToDetect) {
                        int next = i + 1;
                        // Guards against the running index wrapping past Integer.MAX_VALUE before
                        // it is used as an array index.
                        if (i < 0) {
                            ListUtils16.throwIndexOverflow();
                            throw null;
                        }
                        LoudnessBalanceItem detectedItem = (LoudnessBalanceItem) obj2;
                        String filePath = detectedItem.audioPath;
                        if (filePath != null) {
                            resultByPath.put(filePath, detectedResults[i]);
                            LoudnessResultStore detectedStore = detectedItem.resultStore;
                            if (detectedStore != null) {
                                LoudnessDetectResult loudnessDetectResult = detectedResults[i];
                                Map<String, com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult> loudnessMap =
                                        detectedStore.editModel.creativeModel.loudnessBalanceModel.loudnessMap;
                                // The persisted result is a separate type from the one returned by
                                // detection. It is built with placeholder constructor values, and
                                // every one of those fields is then overwritten with the detected
                                // values and this path.
                                com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult
                                savedResult =
                                new com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult(
                                        -1, 0.0d, 0.0d, "");
                                savedResult.result =
                                loudnessDetectResult.result;
                                savedResult.avgLoudness =
                                loudnessDetectResult.avgLoudness;
                                savedResult.peakLoudness =
                                loudnessDetectResult.peakLoudness;
                                savedResult.audioPath = filePath;
                                loudnessMap.put(filePath, savedResult);
                            }
                            ToolsLog.info("LoudnessNormalization",
                            StringBuilderPool.release(
                                    StringBuilderPool.obtain().append("detect result: ").append(detectedResults[i].avgLoudness).append(' ').append(detectedResults[i].peakLoudness)));
                        }
                        i = next;
                    }
                }
                // Iterates the original unfiltered list, so output order follows input order and
                // items without a mapped path are skipped. For example, three items, one with an
                // empty path, yield two results.
                for (LoudnessBalanceItem resultItem : (List<LoudnessBalanceItem>)
                this.items) {
                    LoudnessDetectResult loudnessDetectResult3 =
                    resultByPath.get(resultItem.audioPath);
                    if (loudnessDetectResult3 != null) {
                        results.add(loudnessDetectResult3);
                    }
                }
                // The returned Object is a LoudnessDetectResult[] whose length can be shorter than
                // the input list.
                Object[] array = results.toArray(new LoudnessDetectResult[0]);
                TraceLogger.end("LoudnessNormalizationOperatorBase@4d85.goTo$1");
                return array;
            }
            case 1: {
                TraceLogger.begin("AutoCutFrameExtractor@6d96.start$1");
                String frameDir =
                ((AutoCutFrameExtractor) this.items).workspace.frameDir;
                String separator = File.separator;
                // The ignore-case argument is false, so the match is exact. The separator is
                // appended only when missing, so frame files land inside the directory rather than
                // beside it.
                if (!StringsKt.endsWith(frameDir, separator, false)) {
                    frameDir = StringBuilderPool.release(StringBuilderPool.obtain().append(frameDir).append(separator));
                }
                // Element 0 is passed to saveVideoFrames, and the whole array is passed to
                // BitmapCodec.decode for cover images.
                int[] frameSize = FrameSettings.FRAME_SIZE;
                int index = 0;
                for (AutoCutMediaModel autoCutMediaModel : (List<AutoCutMediaModel>) this.publishModel) {
                    String filePath = autoCutMediaModel.filePath;
                    long cutStartTime = autoCutMediaModel.cutStartTime;
                    // One frame every 500 ms of the cut, including its start.
                    int frameCount = (int) (autoCutMediaModel.cutDuration / 500) + 1;
                    int[] timestamps = new int[frameCount];
                    // For example, cutDuration 1200 gives 1200/500 = 2, plus one, so three
                    // timestamps: start, start+500 and start+1000. cutStartTime is narrowed to int
                    // before the offsets are added.
                    for (int k = 0; k < frameCount; k++) {
                        timestamps[k] = ((int) cutStartTime) + (500 * k);
                    }
                    // The prefix starts with the media index, for example "0extract_frame" and
                    // then "1extract_frame", so frames from different media items do not share a
                    // name prefix.
                    VEUtils.saveVideoFrames(filePath, timestamps, frameSize[0], -1, false, frameDir,
                            StringBuilderPool.release(StringBuilderPool.obtain().append(index).append("extract_frame")), 1);
                    index++;
                }
                // Lists the whole directory, so any file already present there is added too, not
                // only frames saved in this run. The listing order is not sorted here.
                File[] listFiles = new LocalFile(frameDir).listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    ArrayIterator fileIterator = new ArrayIterator<>(listFiles);
                    while (fileIterator.hasNext()) {
                        File file = (File) fileIterator.next();
                        ((AutoCutFrameExtractor) this.items).frameCollector.addFrameAtLastSegment(new FrameItem(file.getAbsolutePath(), 1, -1, false, null, null));
                    }
                }
                // Cover frames are handled after the extracted frames, so they are appended after
                // them in the last segment.
                for (AutoCutMediaModel coverModel : (List<AutoCutMediaModel>)
                this.editorHolder) {
                    Bitmap bitmap = BitmapCodec.decode(coverModel.filePath, frameSize);
                    // A cover that fails to decode is skipped silently and adds no frame.
                    if (bitmap != null) {
                        String framePath = ((AutoCutFrameExtractor) this.items).workspace.newFramePath();
                        // Writes the decoded cover at JPEG quality 70 to a fresh workspace path
                        // before registering that path.
                        BitmapCodec.compressToFile(70,
                        Bitmap.CompressFormat.JPEG, bitmap, new LocalFile(framePath));
                        ((AutoCutFrameExtractor) this.items).frameCollector.addFrameAtLastSegment(new FrameItem(framePath, 1, -1, false, null, null));
                    }
                }
                TraceLogger.end("AutoCutFrameExtractor@6d96.start$1");
                return null;
            }
            default:
                return null;
        }
    }

}
