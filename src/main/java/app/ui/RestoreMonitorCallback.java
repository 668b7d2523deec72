/*
 * Logs a summary after the folder of a restored draft has been scanned. The summary covers size,
 * file count, disk usage and scan time, a count of files per extension, how many files map back to
 * draft fields, and a note when the scan was slow. onSuccess reads folderStats, timer and
 * fileInfos from the MonitorResult, and onError logs the throwable with the draft ID. All output
 * goes through DraftMonitorLog.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 草稿恢复的监控回调。
 * 在文件系统监控完成后记录监控数据。
 */
public final class RestoreMonitorCallback implements MonitorCallback2 {

    /**
     * The draft is used only for its ID in the messages; success is only echoed into the log.
     */
    public final AwemeDraft draft;
    public final boolean success;

    public RestoreMonitorCallback(AwemeDraft draft, boolean success) {
        this.draft = draft;
        this.success = success;
    }

    @Override
    public final void onSuccess(MonitorResult result) {
        FolderStats folderStats = result.folderStats;
        long totalSize = folderStats.totalSize;
        int fileCount = folderStats.fileCount;
        float diskUsagePercent = folderStats.diskUsagePercent;
        long scanDuration = result.timer.durationMs;

        // 记录恢复指标
        String draftId = draft.getDraftId();
        DraftMonitorLog.logDebug("DraftRestoreMonitor",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("Post-restore monitoring completed for ").append(draftId).append(':')
            )
        );
        String successMsg = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("  - Success: ").append(success));
        DraftMonitorLog.logDebug("DraftRestoreMonitor", successMsg);

        // 计算 MB
        long sizeInMB = (long) 1024;
        // Bytes are divided by 1024 twice with integer division, so 5,242,880 bytes logs 5MB and
        // anything under 1 MB logs 0MB.
        long sizeKB = totalSize / sizeInMB;
        long sizeMB = sizeKB / sizeInMB;
        String folderSizeMsg = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("  - Folder size: ").append(sizeMB).append("MB"));
        DraftMonitorLog.logDebug("DraftRestoreMonitor", folderSizeMsg);

        String fileCountMsg = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("  - File count: ").append(fileCount));
        DraftMonitorLog.logDebug("DraftRestoreMonitor", fileCountMsg);

        // Disk usage is printed with two decimals and then a percent sign; for example, 3.456
        // becomes "3.46%".
        String diskUsageMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("  - Disk usage: ")
            .append(ViewUtils5.formatString("%.2f", new Object[]{diskUsagePercent}))
            .append('%'));
        DraftMonitorLog.logDebug("DraftRestoreMonitor", diskUsageMsg);

        String durationMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("  - Scan duration: ")
            .append(scanDuration)
            .append("ms"));
        // The scan time goes through logPerf under the DraftMonitor_Perf. prefix, apart from the
        // other summary lines.
        DraftMonitorLog.logPerf("DraftRestoreMonitor", durationMsg);

        // 按扩展名统计文件
        List<DraftFileInfo> draftFileList = result.fileInfos;
        // FileExtensionIterable keys each file by its extension, and the map is read as extension
        // to count; two "mp4" files and one "json" file log mp4: 2 and json: 1.
        Map fileTypeCount = MemberStatusMapper.countBy(new FileExtensionIterable(draftFileList));
        DraftMonitorLog.logStats("DraftRestoreMonitor", "File extension distribution:");

        for (Map.Entry entry : (Set<Map.Entry>) fileTypeCount.entrySet()) {
            String extension = (String) entry.getKey();
            int count = ((Number) entry.getValue()).intValue();
            String statsMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("  - ").append(extension)
                .append(": ").append(count).append(" files"));
            DraftMonitorLog.logStats("DraftRestoreMonitor", statsMsg);
        }

        // 分析是否所有文件都能映射回草稿字段
        List<DraftFileInfo> allFiles = result.fileInfos;
        // Files are split into two lists on isInDraft; each file goes into exactly one list, so
        // the two sizes add up to the number of files.
        ArrayList mappedFiles = new ArrayList();

        for (Object fileObj : allFiles) {
            DraftFileInfo fileInfo = (DraftFileInfo) fileObj;
            if (fileInfo.isInDraft) {
                mappedFiles.add(fileObj);
            }
        }

        List<DraftFileInfo> filesToCheck = result.fileInfos;
        ArrayList unmappedFiles = new ArrayList();

        for (Object fileObj : filesToCheck) {
            DraftFileInfo fileInfo = (DraftFileInfo) fileObj;
            if (!fileInfo.isInDraft) {
                unmappedFiles.add(fileObj);
            }
        }

        String mappingResultMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("Field mapping result: ")
            .append(mappedFiles.size())
            .append(" mapped, ")
            .append(unmappedFiles.size())
            .append(" unmapped"));
        DraftMonitorLog.logRestoreMapping(mappingResultMsg);

        // Unmapped files are listed by name and size in bytes; when there are none, only the
        // summary line is logged.
        if (!unmappedFiles.isEmpty()) {
            DraftMonitorLog.logRestoreMapping("Unmapped files:");
            for (Object fileObj : unmappedFiles) {
                DraftFileInfo fileInfo = (DraftFileInfo) fileObj;
                long fileSize = fileInfo.fileSize;
                String unmappedFileMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("  - ")
                    .append(fileInfo.fileName)
                    .append(" (")
                    .append(fileSize)
                    .append(" bytes)"));
                DraftMonitorLog.logRestoreMapping(unmappedFileMsg);
            }
        }

        // 检查恢复性能问题
        long SLOW_SCAN_THRESHOLD_MS = (long) 2000;
        // Scans longer than 2000 ms are flagged: 2500 ms for 40 files logs "Slow restore detected:
        // 2500ms for 40 files"; exactly 2000 ms is not flagged.
        if (scanDuration > SLOW_SCAN_THRESHOLD_MS) {
            String slowMsg = "Slow restore detected: " + scanDuration + "ms for " + fileCount + " files";
            DraftMonitorLog.logPerf("DraftRestoreMonitor", slowMsg);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // On failure, only the draft ID and the throwable are logged.
        String draftId = draft.getDraftId();
        StringBuilder errMsg = StringBuilderUtils.newBuilder().append("Post-restore monitoring failed for ")
                .append(draftId);
        DraftMonitorLog.logErrorWithCause("DraftRestoreMonitor", StringBuilderUtils.build(errMsg), throwable);
    }
}
