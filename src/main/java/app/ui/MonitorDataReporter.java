/*
 * Turns a MonitorResult into tracking events: first one folder-level event, then one file-level
 * event for each file. buildFolderJson and buildFileJson map the result fields to JSON keys and
 * use safeRatio for the percentages. report calls them in that order, flushes, and logs any
 * failure instead of throwing it.
 */
package app.ui;

import app.lambda.DraftFileComparator;

import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向埋点系统上报草稿文件操作监控数据。
 * 构建文件夹级和文件级的埋点事件数据。
 */
public final class MonitorDataReporter {

    /**
     * Returns value/max as a float, or 0 when max is 0 or negative, which avoids a division by
     * zero; for example, 512 and 2048 give 0.25.
     */
    public static float safeRatio(long value, long max) {
        return max > 0L ? (float) value / (float) max : 0.0F;
    }

    public static JSONObject buildFolderJson(MonitorResult result) throws JSONException {
        StorageInfo2 storageInfo = result.storageInfo;
        FolderStats folderStats = result.folderStats;
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("operation_type", result.operationType);

        // save_from is added only for SAVE operations, so other operation types leave out the key.
        if (result.operationType == OperationType.SAVE) {
            jsonObj.put("save_from", result.saveFrom);
        }

        jsonObj.put("absolute_path", folderStats.absolutePath);
        jsonObj.put("creation_id", result.creationId);
        jsonObj.put("total_size", folderStats.totalSize);
        jsonObj.put("file_count", folderStats.fileCount);
        // These are ratios, not multiplied by 100; for example, a folder of 100 MB against 400 MB
        // of app usage gives 0.25.
        jsonObj.put("storage_app_percent", Float.valueOf(safeRatio(folderStats.totalSize, storageInfo.appUsage)));
        jsonObj.put("storage_device_percent", Float.valueOf(safeRatio(folderStats.totalSize, storageInfo.totalDiskSpace)));
        jsonObj.put("app_usage", storageInfo.appUsage);
        // In the folder event, total_disk_usage holds the total disk space itself.
        jsonObj.put("total_disk_usage", storageInfo.totalDiskSpace);
        jsonObj.put("free_disk_usage", storageInfo.freeDiskSpace);

        return jsonObj;
    }

    public static JSONObject buildFileJson(MonitorResult result, DraftFileInfo fileInfo) throws JSONException {
        StorageInfo2 storageInfo = result.storageInfo;
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("operation_type", result.operationType);

        if (result.operationType == OperationType.SAVE) {
            jsonObj.put("save_from", result.saveFrom);
        }

        jsonObj.put("creation_id", result.creationId);
        jsonObj.put("absolute_path", fileInfo.absolutePath);
        jsonObj.put("relative_path", fileInfo.relativePath);
        jsonObj.put("file_size", fileInfo.fileSize);
        jsonObj.put("file_name", fileInfo.fileName);
        jsonObj.put("file_extension", fileInfo.fileExtension);
        jsonObj.put("is_directory", fileInfo.isDirectory);
        jsonObj.put("storage_app_percent", Float.valueOf(safeRatio(fileInfo.fileSize, storageInfo.appUsage)));
        jsonObj.put("storage_device_percent", Float.valueOf(safeRatio(fileInfo.fileSize, storageInfo.totalDiskSpace)));
        // Gives the share of the draft folder total taken by this file, or 0 when the folder total
        // is 0.
        jsonObj.put("storage_draft_percent", Float.valueOf(safeRatio(fileInfo.fileSize, result.folderStats.totalSize)));
        jsonObj.put("app_usage", storageInfo.appUsage);

        // In the file event, total_disk_usage is the used space, total minus free; 64 GB total
        // with 16 GB free gives 48 GB.
        long usedDiskSpace = storageInfo.totalDiskSpace - storageInfo.freeDiskSpace;
        jsonObj.put("total_disk_usage", usedDiskSpace);
        jsonObj.put("free_disk_usage", storageInfo.freeDiskSpace);
        jsonObj.put("draft_field_mapping", fileInfo.draftFieldMapping);
        jsonObj.put("resource_type", fileInfo.resourceType);
        jsonObj.put("is_path_valid", fileInfo.isPathValid);
        jsonObj.put("path_violation_reason", fileInfo.pathViolationReason);
        jsonObj.put("file_count", fileInfo.fileCount);
        jsonObj.put("file_exists", fileInfo.fileExists);
        jsonObj.put("is_in_nle", fileInfo.isInNle);
        jsonObj.put("is_in_draft", fileInfo.isInDraft);

        return jsonObj;
    }

    public static void report(MonitorResult monitorResult) {
        Object outcome;
        try {
            JSONObject folderJson = buildFolderJson(monitorResult);
            JSONArray fileDetailsArray = new JSONArray();
            // The folder event goes out before any file event.
            EventLogger13.trackText2ImageJson("studio_draft_track_folder_info", folderJson);

            List<DraftFileInfo> fileInfos = monitorResult.fileInfos;
            // Files are sent in the order of a sorted copy built with DraftFileComparator.
            List<DraftFileInfo> sortedFiles =
                    (List<DraftFileInfo>) ListUtils17.sortedCopy(new DraftFileComparator(13), fileInfos);

            for (DraftFileInfo fileInfo : sortedFiles) {
                JSONObject fileJson = buildFileJson(monitorResult, fileInfo);
                EventLogger13.trackText2ImageJson("studio_draft_track_file_detail", fileJson);
                fileDetailsArray.put(fileJson);
            }

            // Flushes once, after all events have been queued.
            ServiceLocator30.get().flush();
            outcome = Unit.INSTANCE;
            ResultBox.constructor_impl(outcome);
        } catch (Throwable throwable) {
            outcome = new ResultFailure(throwable);
            ResultBox.constructor_impl(outcome);
        }

        Throwable exceptionOrNull = ResultBox.exceptionOrNull_impl(outcome);
        // The failure is logged under the MonitorDataReporter tag and is not rethrown.
        if (exceptionOrNull != null) {
            DraftMonitorLog.logError("MonitorDataReporter", "Failed to report monitor data", exceptionOrNull);
        }
    }
}
