/*
 * Reads a local file as UTF-8 text and feeds the result into a response emitter. subscribe reads
 * the whole file, hands the text to _14qg.LJII, which returns a task, and attaches two
 * ResultObserver5 callbacks (kinds 2 and 3) that forward to the emitter. A missing file, a read
 * failure or an empty file ends in onError instead. Readers and streams are closed on both the
 * success path and the failure path, with any thrown error passed to the close helper before it is
 * rethrown.
 */
package app.ui;

import X._14jn;
import X._14qg;
import X._155I;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class FileTextSource<T> implements ResponseSource {
    public final String filePath;

    public FileTextSource(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        File localFile = new LocalFile(this.filePath);
        String resStr = "";
        if (localFile.exists()) {
            // Any failure while reading is treated as an empty file.
            try {
                CacheFileInputStream input = new CacheFileInputStream(localFile);
                try {
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader streamReader = new InputStreamReader(input, charset);
                    BufferedReader reader;
                    // InputStreamReader is never a BufferedReader, so this branch always wraps the
                    // reader with an 8 KB buffer.
                    if ((Object) streamReader instanceof BufferedReader) {
                        reader = (BufferedReader) (Object) streamReader;
                    } else {
                        reader = new BufferedReader(streamReader, 8192);
                    }
                    try {
                        resStr = StreamUtils3.readText(reader);
                    } catch (Throwable th) {
                        CloseableUtils.close(reader, th);
                        throw th;
                    }
                    CloseableUtils.close(reader, null);
                } catch (Throwable th) {
                    CloseableUtils.close(input, th);
                    throw th;
                }
                CloseableUtils.close(input, null);
            } catch (Exception e) {
                resStr = "";
            }
        }
        // Empty text, whether from a missing file, a caught read failure or a zero-length file,
        // skips the task and reports the error below.
        if (resStr != null && !(resStr.length() == 0)) {
            _14jn<_155I> task = _14qg.LJII(resStr, null);
            ResolveEmitterImpl emitterImpl = (ResolveEmitterImpl) emitter;
            task.LIZIZ(new ResultObserver5(emitterImpl, 2));
            task.LIZ(new ResultObserver5(emitterImpl, 3));
            return;
        }
        emitter.onError(new Throwable("read file error"));
    }
}
