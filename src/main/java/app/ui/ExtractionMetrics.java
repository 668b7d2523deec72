/*
 * Builds flat key-value maps that describe a cover extraction or a file save for reporting.
 * buildExtractionMetrics always records the strategy, timing, paths, a request id and the queue
 * time. At DETAILED or DEBUG level it also adds file, video and strategy-specific details, and at
 * DEBUG level only it adds thread, memory, process and clock details. buildSaveMetrics describes a
 * saved file's settings and location. getVideoPath is the shared helper and returns a path only
 * when that file exists.
 */
package app.ui;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VERecordData;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.a0;

public final class ExtractionMetrics {
    public static final ExtractionMetrics INSTANCE;
    /**
     * Starts at 0 and is incremented atomically, so concurrent calls each receive a distinct
     * sequence number.
     */
    public static final AtomicLong requestCounter;

    static {
        ExtractionMetrics extractionMetrics = new ExtractionMetrics();
        INSTANCE = extractionMetrics;
        requestCounter = new AtomicLong(0);
    }

    /**
     * strategy, request and request.editModel must be non-null, because all three are dereferenced
     * without a check. A null error means success. The file and record-data lookups catch their
     * own exceptions, so a failed lookup adds an error key instead of aborting the map.
     */
    public static Map buildExtractionMetrics(ImageStrategy strategy, BitmapRequest request, long durationMs, long queueStartMs, Throwable error, MetricsLevel logLevel) {
        String dispatcherName;
        int videoFileMode;
        // Stays 0 unless the detailed block finds a positive play-out time; only then are the
        // duration and the frame ratio reported.
        long videoDurationMs = 0;
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put("strategy", strategy.getStrategyName());
        immutableMapBuilder.put("duration", Long.valueOf(durationMs));
        immutableMapBuilder.put("timeout", Long.valueOf(strategy.getTimeout()));
        immutableMapBuilder.put("success", Boolean.valueOf(error == null));
        String videoPath = getVideoPath(request.editModel);
        // getVideoPath returns null for an empty path, a missing file or a thrown exception, so
        // unknown covers all three cases.
        immutableMapBuilder.put("video_path", videoPath == null ? "unknown" : videoPath);
        String coverPath = CoverCreationManager.INSTANCE.getCoverPath(request.editModel, -1);
        // A null cover path is reported as unknown.
        if (coverPath == null) {
            coverPath = "unknown";
        }
        immutableMapBuilder.put("cover_path", coverPath);
        immutableMapBuilder.put("time_stamp", request.timeStamp);
        immutableMapBuilder.put("resolution", request.width + "x" + request.height);
        // The counter is incremented before the id is built, so the first call in a process gets
        // number 1.
        long requestNumber = requestCounter.incrementAndGet();
        // The id joins the wall-clock millis, the counter formatted with %04d, and the low 16 bits
        // of the creation id's hash passed through a0.LJJJJI with 4. For example, counter 12 gives
        // 0012, and a hash of 0x12345 masked with 65535 gives 9029. From 10000 on the counter
        // field grows to five digits.
        immutableMapBuilder.put("request_id", "REQ_" + System.currentTimeMillis() + "_" + SystemApiProxy.format("%04d", new Object[]{Long.valueOf(requestNumber)}) + "_" + a0.LJJJJI(4, String.valueOf(request.editModel.getCreationId().hashCode() & 65535)));
        // queueStartMs is subtracted from wall-clock time, so it must come from
        // System.currentTimeMillis; a start of 1000 read at 1250 gives 250.
        immutableMapBuilder.put("queue_time_ms", Long.valueOf(System.currentTimeMillis() - queueStartMs));
        if (error != null) {
            immutableMapBuilder.put("error_type", error.getClass().getSimpleName());
            // error_message may be null when the throwable has no message.
            immutableMapBuilder.put("error_message", error.getMessage());
            // Only a TaskException adds the fixed error_code; any other error carries just its
            // type and message.
            if (error instanceof TaskException) {
                immutableMapBuilder.put("error_code", "COVER_EXTRACTION_ERROR");
            }
        }
        // This test admits both levels, so DEBUG includes every DETAILED field and the later block
        // adds more only for DEBUG.
        if (logLevel == MetricsLevel.DETAILED || logLevel == MetricsLevel.DEBUG) {
            // The path is looked up again, with the same existence check as above.
            String videoPath2 = getVideoPath(request.editModel);
            if (videoPath2 != null) {
                try {
                    LocalFile localFile = new LocalFile(videoPath2);
                    if (localFile.exists()) {
                        // Size uses 1048576 bytes per MB, so a 5242880-byte file gives 5.0.
                        immutableMapBuilder.put("video_size_mb", Double.valueOf(localFile.length() / 1048576.0d));
                        immutableMapBuilder.put("video_last_modified", Long.valueOf(localFile.lastModified()));
                        immutableMapBuilder.put("video_file_exists", Boolean.TRUE);
                    } else {
                        immutableMapBuilder.put("video_file_exists", Boolean.FALSE);
                    }
                } catch (Exception e) {
                    immutableMapBuilder.put("video_size_error", e.getMessage());
                    immutableMapBuilder.put("video_file_exists", Boolean.FALSE);
                }
            } else {
                immutableMapBuilder.put("video_file_exists", Boolean.FALSE);
                immutableMapBuilder.put("video_path_error", "Unable to get video file path");
            }
            // The duration comes from the second element of the play in/out pair, taken as seconds
            // and scaled to milliseconds, so 15 gives 15000. A missing record, pair or value, or
            // any exception, leaves it at 0.
            try {
                MultiEditVideoRecordData curMultiEditVideoRecordData = request.editModel.getCurMultiEditVideoRecordData();
                if (curMultiEditVideoRecordData != null) {
                    Pair playInOutTime = curMultiEditVideoRecordData.getPlayInOutTime();
                    if (playInOutTime != null) {
                        Integer second = (Integer) playInOutTime.second;
                        if (second != null) {
                            // Multiplying by 1000L widens to long before the product, so a large
                            // second count does not overflow int.
                            videoDurationMs = second.intValue() * 1000L;
                        } else {
                            videoDurationMs = 0;
                        }
                    } else {
                        videoDurationMs = 0;
                    }
                }
            } catch (Exception unused) {
                videoDurationMs = 0;
            }
            if (videoDurationMs > 0) {
                immutableMapBuilder.put("video_duration_ms", Long.valueOf(videoDurationMs));
                // A timeStamp of 3000 with a 15000 ms duration gives 0.2; the positive-duration
                // guard above prevents division by zero.
                immutableMapBuilder.put("frame_position_ratio", Double.valueOf(request.timeStamp / ((double) videoDurationMs)));
            }
            // Only the first matching type adds its keys, and a strategy of none of these four
            // types adds nothing here.
            if (strategy instanceof ImageModeCoverStrategy) {
                immutableMapBuilder.put("image_file_mode", Boolean.TRUE);
                immutableMapBuilder.put("is_image_mode", Boolean.valueOf(ContentInfoUtils.isPhotoCreationMode(request.editModel)));
                immutableMapBuilder.put("is_photo_canvas", Boolean.valueOf(ContentInfoUtils.isCanvasVideo(request.editModel)));
                // Processing is flagged when either a converter or an effect text model is set.
                immutableMapBuilder.put("image_processing_required", Boolean.valueOf(request.converter != null || request.effectTextModel != null));
            } else if (strategy instanceof SmartCoverStrategy) {
                immutableMapBuilder.put("smart_cover_enabled", Boolean.TRUE);
                Integer smartCoverCount = request.smartCoverCount;
                // A null smartCoverCount is reported as 7.
                immutableMapBuilder.put("smart_cover_count", Integer.valueOf(smartCoverCount != null ? smartCoverCount.intValue() : 7));
            } else if (strategy instanceof MvCoverStrategy) {
                immutableMapBuilder.put("mv_cover_mode", Boolean.TRUE);
                immutableMapBuilder.put("get_cover_without_seek", Boolean.valueOf(request.coverWithoutSeek));
                immutableMapBuilder.put("ve_editor_available", Boolean.valueOf(request.veEditor != null));
            } else if (strategy instanceof CoverFrameExtractor) {
                immutableMapBuilder.put("veutils_combined_mode", Boolean.TRUE);
                immutableMapBuilder.put("about_effect", Boolean.valueOf(request.extractFromVideoFile));
                // The video_file submode is chosen when extraction from the file is requested or
                // no record data exists. For example, extractFromVideoFile false with record data
                // present gives record_data.
                if (request.extractFromVideoFile || request.editModel.getCurMultiEditVideoRecordData() == null) {
                    videoFileMode = 1;
                } else {
                    videoFileMode = 0;
                }
                String submode = "record_data";
                if (videoFileMode != 0) {
                    submode = "video_file";
                }
                immutableMapBuilder.put("veutils_submode", submode);
                MultiEditVideoRecordData curMultiEditVideoRecordData2 = request.editModel.getCurMultiEditVideoRecordData();
                // Record data is converted only to inspect its first segment; a null or empty
                // segment list skips the image check.
                VERecordData recordData = curMultiEditVideoRecordData2 != null ? MultiEditRecordFactory.toRecordData(curMultiEditVideoRecordData2) : null;
                if (recordData != null && !recordData.getSegmentData().isEmpty()) {
                    String segmentVideo = ListProtector.get(recordData.getSegmentData(), 0).mVideo;
                    try {
                        // The first segment's video path decides is_image_mode; a failing check
                        // records image_type_check_error instead.
                        immutableMapBuilder.put("is_image_mode", Boolean.valueOf(MediaFileUtils.isImageFile(segmentVideo, true, null)));
                    } catch (Exception e2) {
                        immutableMapBuilder.put("image_type_check_error", e2.getMessage());
                    }
                }
            }
            // These keys and save_to_file are added for every strategy type at DETAILED and DEBUG
            // levels.
            immutableMapBuilder.put("has_converter", Boolean.valueOf(request.converter != null));
            immutableMapBuilder.put("has_effect_text", Boolean.valueOf(request.effectTextModel != null));
            String savePath = request.savePath;
            boolean saveToFile = true;
            // save_to_file is false for a null or empty savePath and true otherwise.
            if (savePath == null || savePath.length() == 0) {
                saveToFile = false;
            }
            immutableMapBuilder.put("save_to_file", Boolean.valueOf(saveToFile));
            immutableMapBuilder.put("from_draft_list", Boolean.valueOf(request.fromDraftList));
        }
        if (logLevel == MetricsLevel.DEBUG) {
            Thread thread = SystemApiProxy.currentThread();
            immutableMapBuilder.put("thread_name", thread.getName());
            immutableMapBuilder.put("thread_id", Long.valueOf(thread.getId()));
            immutableMapBuilder.put("thread_priority", Integer.valueOf(thread.getPriority()));
            immutableMapBuilder.put("is_daemon", Boolean.valueOf(thread.isDaemon()));
            Runtime runtime = Runtime.getRuntime();
            long totalMemory = runtime.totalMemory();
            long freeMemory = runtime.freeMemory();
            long maxMemory = runtime.maxMemory();
            // The MemoryInfo object is filled from the Java runtime heap rather than queried from
            // ActivityManager, so the memory_ keys describe this process's heap.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            memoryInfo.totalMem = totalMemory;
            // Available memory is the free heap plus the heap not yet claimed up to the max. With
            // max 512 MB, total 256 MB and free 64 MB, availMem is 64 + 256 = 320 MB.
            memoryInfo.availMem = freeMemory + (maxMemory - totalMemory);
            // The threshold is 10% of the max heap, 51.2 MB in that example; lowMemory is true
            // when availMem is below it.
            memoryInfo.threshold = (long) (maxMemory * 0.1d);
            memoryInfo.lowMemory = memoryInfo.availMem < memoryInfo.threshold;
            immutableMapBuilder.put("memory_available_mb", Double.valueOf(memoryInfo.availMem / 1048576.0d));
            immutableMapBuilder.put("memory_total_mb", Double.valueOf(memoryInfo.totalMem / 1048576.0d));
            immutableMapBuilder.put("memory_threshold_mb", Double.valueOf(memoryInfo.threshold / 1048576.0d));
            immutableMapBuilder.put("memory_low_memory", Boolean.valueOf(memoryInfo.lowMemory));
            immutableMapBuilder.put("process_pid", Integer.valueOf(android.os.Process.myPid()));
            immutableMapBuilder.put("process_uid", Integer.valueOf(android.os.Process.myUid()));
            // Three clocks are recorded: wall time, uptime that excludes deep sleep, and elapsed
            // realtime that includes it.
            immutableMapBuilder.put("system_time_ms", Long.valueOf(System.currentTimeMillis()));
            immutableMapBuilder.put("uptime_ms", Long.valueOf(SystemClock.uptimeMillis()));
            immutableMapBuilder.put("elapsed_realtime_ms", Long.valueOf(SystemClock.elapsedRealtime()));
            // Dispatcher is inferred from the current thread's name
            if (a0.LJJIIJZLJL(thread.getName(), "Default", false)) {
                dispatcherName = "Default";
            } else {
                if (a0.LJJIIJZLJL(thread.getName(), "IO", false)) {
                    dispatcherName = "IO";
                } else {
                    if (a0.LJJIIJZLJL(thread.getName(), "Main", false)) {
                        dispatcherName = "Main";
                    } else {
                        dispatcherName = "Unknown";
                    }
                }
            }
            immutableMapBuilder.put("current_dispatcher", dispatcherName);
        }
        return immutableMapBuilder.build();
    }

    /**
     * fileSizeBytes alone decides save_success, so a zero-byte result counts as a failure.
     * compressFormat must be non-null, because its name() is read.
     */
    public static Map buildSaveMetrics(String savePath, int quality, Bitmap.CompressFormat compressFormat, long fileSizeBytes, long saveDurationMs) {
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        // A null path is stored as the string null and skips the file lookup below.
        immutableMapBuilder.put("save_path", savePath == null ? "null" : savePath);
        immutableMapBuilder.put("save_quality", Integer.valueOf(quality));
        immutableMapBuilder.put("save_format", compressFormat.name());
        immutableMapBuilder.put("file_size_bytes", Long.valueOf(fileSizeBytes));
        // This uses floating-point division, unlike the integer KB in CoverExtractionMonitor, so
        // 1536 bytes give 1.5.
        immutableMapBuilder.put("file_size_kb", Double.valueOf(fileSizeBytes / 1024.0d));
        immutableMapBuilder.put("save_duration_ms", Long.valueOf(saveDurationMs));
        immutableMapBuilder.put("save_success", Boolean.valueOf(fileSizeBytes > 0));
        if (savePath != null) {
            try {
                LocalFile localFile = new LocalFile(savePath);
                immutableMapBuilder.put("file_exists", Boolean.valueOf(localFile.exists()));
                immutableMapBuilder.put("file_absolute_path", localFile.getAbsolutePath());
                immutableMapBuilder.put("file_parent", localFile.getParent());
            } catch (Exception e) {
                immutableMapBuilder.put("file_info_error", e.getMessage());
            }
        }
        return immutableMapBuilder.build();
    }

    /**
     * Returns the path only when it is non-empty and the file exists. An empty path, a missing
     * file or any exception, including one caused by a null model or a null path, yields null.
     */
    public static String getVideoPath(VideoPublishEditModel videoPublishEditModel) {
        try {
            String videoPath = videoPublishEditModel.videoPath();
            // length() is checked first, so an empty path never reaches the file check.
            if (videoPath.length() > 0 && new LocalFile(videoPath).exists()) {
                return videoPath;
            }
        } catch (Exception e) {
            // Any failure means there is no usable video path
        }
        return null;
    }
}
