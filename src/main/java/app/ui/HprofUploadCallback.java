/*
 * Handles the result of uploading a dump file. A successful response reports event 5, deletes the
 * file or folder recursively and tells the job service the job succeeded. A failure or an
 * unsuccessful response reports event 6 and tells the service the job failed. When the service is
 * null, only reporting and deletion happen.
 */
package app.ui;

import android.app.job.JobParameters;

import com.bytedance.memdump.upload.HprofUploadJobService;

import java.io.File;

/**
 * 上传回调
 */
public final class HprofUploadCallback implements UploadCallback<String> {
    public final DumpConfig config;
    public final File file;
    public final HprofUploadJobService service;
    public final JobParameters parameters;

    public HprofUploadCallback(DumpConfig config, File file, HprofUploadJobService service, JobParameters parameters) {
        this.config = config;
        this.file = file;
        this.service = service;
        this.parameters = parameters;
    }

    /**
     * Debug logging appends error.getMessage, which prints as "null" when the error has no
     * message.
     */
    public final void onFailure(Throwable error) {
        if (config.debug) {
            ApmLog.log("MemDump", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("uploadFile onFailure, error: ").append(error.getMessage())));
        }
        ReporterHolder.getReporter().report(6, 0, false);
        if (service != null) {
            service.handleJobState(parameters, false, false);
        }
    }

    public final void onResponse(Object obj, boolean success) {
        if (success) {
            if (config.debug) {
                ApmLog.log("MemDump", "uploadFile onResponse success");
            }
            ReporterHolder.getReporter().report(5, 0, false);
            // Deletion happens only on success, so the file stays on disk after any failed upload.
            HprofFiles.deleteRecursively(file);
            if (service != null) {
                service.handleJobState(parameters, true, false);
                return;
            }
            return;
        }
        if (config.debug) {
            ApmLog.log("MemDump", "uploadFile onResponse fail");
        }
        ReporterHolder.getReporter().report(6, 0, false);
        if (service != null) {
            // The failure path matches onFailure: event 6 and a job state of false, false.
            service.handleJobState(parameters, false, false);
        }
    }
}
