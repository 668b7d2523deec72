/*
 * A Runnable that runs one of three tasks chosen by kind, reusing four untyped fields whose
 * meaning depends on which constructor built it. Kind 0 asks an effect composer to check node
 * exclusion and reports a non-zero result to the effect model. Kind 2 pushes AB info JSON to a
 * valid filter manager's effect wrapper and reports a non-zero code with the stored message. Kind
 * 1 opens a dump file at the session's URL, writes queued data chunks until the session stops
 * running, drains what remains, closes the file and, depending on the session, deletes it.
 */
package Y;

import app.ui.CropCallback;
import app.ui.DumpSession;
import app.ui.EffectFilterManager;
import app.ui.EffectManager;
import app.ui.ErrorLogger;
import app.ui.ExceptionFilter;
import app.ui.FileOutput;
import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.ThreadPriorityUtil;
import app.ui.TraceLogger;

import com.ss.ttlivestreamer.core.engine.Transport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class ARunnableS5S2200000_20 implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Holds the second composer argument for kind 0, the target file path for kind 1, and the
     * error message passed to onError for kind 2.
     */
    public String data;
    /**
     * Holds the int[] node ids for kind 0, the DumpSession for kind 1, and the EffectFilterManager
     * for kind 2.
     */
    public Object owner;
    /**
     * Holds the EffectManager for kind 0 and the AB info JSONObject for kind 2; for kind 1 it
     * starts unset and holds the open FileOutput while dumping.
     */
    public Object payload;
    /**
     * Holds the first composer argument for kind 0 and is fixed to "live" for kind 2; for kind 1
     * dumpToFile copies it from data.
     */
    public String path;

    /**
     * Builds the kind 0 task; note that nodeIds is stored in owner and the effect manager in
     * payload.
     */
    public ARunnableS5S2200000_20(EffectManager effectManager, String path, String data, int[] nodeIds, int kind) {
        this.kind = kind;
        this.payload = effectManager;
        this.path = path;
        this.data = data;
        this.owner = nodeIds;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    public static final void composerCheckNodeExclusion(ARunnableS5S2200000_20 runnable) {
        TraceLogger.beginRun("EffectManager@a3e3.composerCheckNodeExclusion$1");
        try {
            int composerCheckNodeExclusion = ((EffectManager) runnable.payload).composer
                    .composerCheckNodeExclusion(runnable.path, runnable.data, (int[]) runnable.owner);
            // Zero means success, and any other value is passed on to onError as the error code.
            if (composerCheckNodeExclusion != 0) {
                ((EffectManager) runnable.payload).effectModel.onError(composerCheckNodeExclusion, "composerCheckNodeExclusion failed");
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("EffectManager@a3e3.composerCheckNodeExclusion$1");
    }

    public static final void setupUrl(ARunnableS5S2200000_20 runnable) {
        TraceLogger.beginRun("VideoCatcher$H264Dumper@d3c1.setupUrl$1");
        try {
            // Runs the whole dump loop and returns only after the session stops running, so the
            // thread running kind 1 stays occupied for the life of the session.
            runnable.dumpToFile();
        } catch (Throwable e) {
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("VideoCatcher$H264Dumper@d3c1.setupUrl$1");
    }

    public static final void setABInfoToEffect(ARunnableS5S2200000_20 runnable) {
        TraceLogger.beginRun("FilterManager@d45d.setABInfoToEffect$1");
        try {
            // When the filter manager is not valid, the AB info is dropped without an error
            // callback.
            if (((EffectFilterManager) runnable.owner).isValid()) {
                int effectABInfo = ((EffectFilterManager) runnable.owner).effectWrapper
                        .setEffectABInfo((JSONObject) runnable.payload, runnable.path);
                // Non-zero codes are reported with the message stored in data; the "live" string
                // in path was the second argument to setEffectABInfo.
                if (effectABInfo != 0) {
                    ((EffectFilterManager) runnable.owner).audioRecognizeHandler.onError(effectABInfo, runnable.data);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("FilterManager@d45d.setABInfoToEffect$1");
    }

    public final void dumpToFile() {
        boolean opened = false;
        // Sets this thread's priority from ThreadPriorityUtil before any file work.
        android.os.Process.setThreadPriority(ThreadPriorityUtil.getPriority(0, "DumpH264Thread_"));
        // Copies the URL into path so that the cleanup step at the end deletes the same file.
        this.path = this.data;
        try {
            File localFile = new LocalFile(this.path);
            String parent = localFile.getParent();
            File localFile2 = new LocalFile(parent);
            // Creates missing parent directories, and the existence check that follows decides
            // whether setup failed.
            if (!localFile2.exists()) {
                localFile2.mkdirs();
            }
            if (!localFile2.exists()) {
                throw new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(parent).append(" doesn't exist.")));
            } else if (localFile2.canWrite()) {
                // Any existing file at the path is deleted and then opened fresh with append set
                // to false, so old data never precedes the new dump.
                if (localFile.exists() && localFile.isFile()) {
                    localFile.delete();
                }
                this.payload = new FileOutput(localFile, false);
                // opened becomes true only once the stream exists, and it alone sets the session's
                // running flag after setup.
                opened = true;
            } else {
                throw new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(parent).append(" is forbidden to write.")));
            }
        } catch (Exception e) {
            // Closes any stream left in payload and clears it; an error while closing is logged,
            // not rethrown.
            FileOutputStream outputStream = (FileOutput) this.payload;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    ErrorLogger.logError(closeError);
                }
                this.payload = null;
            }

            // The session config's anchorId callback, if set, receives code -5 with the exception
            // text, and every dump error below uses the same code.
            CropCallback cropCallback = ((DumpSession) this.owner).config.anchorId;
            if (cropCallback != null) {
                cropCallback.onError(-5, e.toString());
            }
        }
        ((DumpSession) this.owner).running = opened;
        // Write queued chunks until the session stops, waiting while the queue is empty.
        while (((DumpSession) this.owner).running) {
            // When nothing is queued the thread waits on the session lock; running and emptiness
            // are rechecked under the lock, so the wait is skipped if either changed after the
            // unlocked check.
            if (((DumpSession) this.owner).pendingChunks.isEmpty()) {
                try {
                    synchronized (((DumpSession) this.owner).lock) {
                        if (((DumpSession) this.owner).running && ((DumpSession) this.owner).pendingChunks.isEmpty()) {
                            ((DumpSession) this.owner).lock.wait();
                        }
                    }
                } catch (Exception e) {
                    // A failed or interrupted wait is reported but does not end the loop, which
                    // goes on while running stays true.
                    CropCallback cropCallback = ((DumpSession) this.owner).config.anchorId;
                    if (cropCallback != null) {
                        cropCallback.onError(-5, e.toString());
                    }
                }
            }
            // poll returns null when the queue is still empty, for example after a wake-up with no
            // data, and the loop then goes around again.
            Transport.DataChunk chunk = ((DumpSession) this.owner).pendingChunks.poll();
            if (chunk != null) {
                FileOutputStream outputStream = (FileOutput) this.payload;
                // Chunks are written only while a stream is open; a write error is reported, that
                // chunk is dropped and the loop continues.
                if (outputStream != null) {
                    try {
                        outputStream.getChannel().write(chunk.buffer);
                    } catch (Exception e) {
                        CropCallback cropCallback = ((DumpSession) this.owner).config.anchorId;
                        if (cropCallback != null) {
                            cropCallback.onError(-5, e.toString());
                        }
                    }
                }
            }
        }

        // Flush whatever is still queued, then close the file.
        if (((FileOutput) this.payload) != null) {
            // Runs only when a stream is open, so with no stream any queued chunks stay in the
            // session queue.
            while (!((DumpSession) this.owner).pendingChunks.isEmpty()) {
                Transport.DataChunk chunk = ((DumpSession) this.owner).pendingChunks.poll();
                if (chunk != null) {
                    try {
                        ((FileOutput) this.payload).getChannel().write(chunk.buffer);
                    } catch (Exception e) {
                        CropCallback cropCallback = ((DumpSession) this.owner).config.anchorId;
                        if (cropCallback != null) {
                            cropCallback.onError(-5, e.toString());
                        }
                    }
                }
            }

            // A close error is only logged, and payload is cleared afterwards so the closed stream
            // is not reused.
            try {
                ((FileOutput) this.payload).close();
            } catch (IOException e2) {
                ErrorLogger.logError(e2);
            }
            this.payload = null;
        }

        // Any non-zero cleanupMode deletes the dump file once it is closed, while zero keeps it.
        if (((DumpSession) this.owner).cleanupMode != 0) {
            try {
                File localFile = new LocalFile(this.path);
                if (localFile.exists() && localFile.isFile()) {
                    localFile.delete();
                }
            } catch (Exception e3) {
                ErrorLogger.logError(e3);
            }
        }
    }

    @Override
    public final void run() {
        // Kinds other than 0, 1 and 2 return without doing anything.
        switch (this.kind) {
            case 0:
                composerCheckNodeExclusion(this);
                return;
            case 1:
                setupUrl(this);
                return;
            case 2:
                setABInfoToEffect(this);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the kind 2 task; the manager goes into owner and the JSON into payload, the reverse
     * of the kind 0 layout, and path is fixed to "live".
     */
    public ARunnableS5S2200000_20(EffectFilterManager effectFilterManager, JSONObject abInfo, String errorMessage, int kind) {
        this.kind = kind;
        this.owner = effectFilterManager;
        this.payload = abInfo;
        this.path = "live";
        this.data = errorMessage;
    }

    /**
     * Builds the kind 1 task; path and payload stay null until dumpToFile fills them.
     */
    public ARunnableS5S2200000_20(DumpSession dumpSession, String url, int kind) {
        this.kind = kind;
        this.owner = dumpSession;
        this.data = url;
    }
}
