/*
 * Gathers a finished task's logs, its template cache directories and a JSON result summary into a
 * set of output locations. archiveLogs runs these steps in order inside one try block: the
 * aggregate log, the per-task logs, the template cache entries, and finally result.json. Every
 * copy goes through mirrorFile, which sends directories and files to the matching FileUtils10
 * routine. Any failure is rethrown unchecked and stops the remaining steps, so the summary is
 * written only if every earlier copy succeeded.
 */
package app.ui;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

// 日志归档工具：收敛任务结束时的日志拷贝与结果写入逻辑
public final class LogArchiver {
    /**
     * 归档任务日志、模版缓存与结果摘要
     */
    public static void archiveLogs(LogSink logSink, String taskId, String taskAlt, String status, Integer errorCode, String errorMsg, String nleModelJson) {
        // A null sink skips the whole archive.
        if (logSink == null) {
            return;
        }

        // =====================================
        // 任务结束：将落地日志与缓存拷贝出来
        // =====================================
        try {
            Context context = AppContextHolder.INSTANCE.getContext();
            // The log source is the "aigc_logs" app directory, falling back to a folder of that
            // name under FileUtils5.getFilesRoot. When that folder does not exist, both log steps
            // are skipped, but the cache and summary steps still run.
            File aigcLogDir = ViewUtils5.getAppDir(context, "aigc_logs");
            if (aigcLogDir == null) {
                aigcLogDir = new LocalFile(FileUtils5.getFilesRoot(context), "aigc_logs");
            }

            if (aigcLogDir.exists()) {
                File targetRoot = new LocalFile((File) null, "logs");
                targetRoot.mkdirs();

                // =====================================
                // 复制聚合日志
                // =====================================
                File generalLog = new LocalFile(aigcLogDir, "aigc_general_logs.txt");
                LocalFile targetGeneralLog = new LocalFile(targetRoot, "aigc_general_logs.txt");
                if (generalLog.exists()) {
                    mirrorFile(generalLog, targetGeneralLog);
                }

                // =====================================
                // 复制任务级日志
                // =====================================
                File taskLogRoot = new LocalFile(aigcLogDir, "task_logs");
                if (taskLogRoot.exists()) {
                    File targetTaskLogRoot = new LocalFile(targetRoot, "task_logs");
                    targetTaskLogRoot.mkdirs();

                    // Task logs are looked up by the file name taskId + ".log" and copied under
                    // the same name.
                    File sourceTaskLog = new LocalFile(taskLogRoot, taskId + ".log");
                    LocalFile targetTaskLog = new LocalFile(targetTaskLogRoot, taskId + ".log");
                    if (sourceTaskLog.exists()) {
                        mirrorFile(sourceTaskLog, targetTaskLog);
                    }

                    // A second log, named after taskAlt, is copied only when taskAlt is not blank
                    // and the file exists.
                    if (!StringsKt.isBlank(taskAlt)) {
                        File sourceTaskLocalLog = new LocalFile(taskLogRoot, taskAlt + ".log");
                        LocalFile targetTaskLocalLog = new LocalFile(targetTaskLogRoot, taskAlt + ".log");
                        if (sourceTaskLocalLog.exists()) {
                            mirrorFile(sourceTaskLocalLog, targetTaskLocalLog);
                        }
                    }
                }
            }

            // =====================================
            // 复制模版缓存目录
            // =====================================
            PathService pathService = ServiceLocator.getInstance().getServiceManager().getPathService();
            File cacheRoot = pathService.getPath(PathType3.AUTOCUT_TEMPLATE, CacheType2.TEMPLATE_CACHE.getDirName(), true);
            // The cache root is created if it is missing. A null listing counts as empty, and an
            // empty root leaves "template_cache" uncreated.
            if (cacheRoot.exists() || cacheRoot.mkdirs()) {
                File[] cacheDirs = cacheRoot.listFiles();
                if (cacheDirs == null) {
                    cacheDirs = new File[0];
                }
                if (cacheDirs.length != 0) {
                    File targetCacheRoot = new LocalFile((File) null, "template_cache");
                    targetCacheRoot.mkdirs();

                    final List<File> filteredDirs = new ArrayList<>();
                    // No entry is dropped here; every entry, file or directory, is mirrored under
                    // its own name because mirrorFile handles both kinds.
                    for (File dir : cacheDirs) {
                        dir.getName();
                        filteredDirs.add(dir);
                    }
                    for (File dir : filteredDirs) {
                        LocalFile targetDir = new LocalFile(targetCacheRoot, dir.getName());
                        mirrorFile(dir, targetDir);
                    }
                }
            }
            // =====================================
            // 写入结果摘要
            // =====================================
            File resultFile = new LocalFile((File) null, "result.json");
            JSONObject resultJson = new JSONObject();
            resultJson.put(KEY_STATUS, status);
            // Null inputs are written as defaults: errorCode becomes DEFAULT_VALUE (0) and
            // errorMsg becomes "". hasNleModelJson is true only for a non-null, non-blank model
            // string, and finishedAt is the epoch time in milliseconds.
            resultJson.put(KEY_ERROR_CODE, errorCode != null ? errorCode : DEFAULT_VALUE);
            resultJson.put(KEY_ERROR_MSG, errorMsg != null ? errorMsg : "");
            resultJson.put(KEY_HAS_NLE_MODEL_JSON, nleModelJson != null && !StringsKt.isBlank(nleModelJson));
            resultJson.put(KEY_FINISHED_AT, System.currentTimeMillis());
            String content = ViewUtils5.formatJson(2, resultJson);
            File parentDir = resultFile.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
            // The parent directory is created first so that the write does not fail on a missing
            // folder.
            FileWriter.writeString(resultFile, content);
            System.currentTimeMillis();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 递归镜像文件/目录
     */
    public static void mirrorFile(File sourceFile, LocalFile targetFile) {
        // Directories and plain files are sent to different FileUtils10 routines with the same
        // arguments. For a single file, the target's parent is created beforehand.
        if (sourceFile.isDirectory()) {
            FileUtils10.copyDirectoryTo(sourceFile, targetFile, true, 4);
        } else {
            File parent = targetFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            FileUtils10.copyFileTo(sourceFile, targetFile, true, 4);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so a checked throwable passes through
        // archiveLogs unchanged.
        throw (T) thrown;
    }

    /**
     * These are the keys of the result.json summary written by archiveLogs.
     */
    private static final String KEY_STATUS = "status";
    private static final String KEY_ERROR_CODE = "errorCode";
    private static final String KEY_ERROR_MSG = "errorMsg";
    private static final String KEY_HAS_NLE_MODEL_JSON = "hasNleModelJson";
    private static final String KEY_FINISHED_AT = "finishedAt";
    public static final int DEFAULT_VALUE = 0;
}
