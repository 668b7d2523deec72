/*
 * Source that reads a file, parses it as JSON into a CloudDraftConfig, and emits the path, config
 * and cache key together as one success value. Any exception from opening, reading or parsing is
 * rethrown as an unchecked FileReadException that carries the path and the original message. No
 * success value is emitted in that case.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;

import java.io.InputStreamReader;

public final class FileReadObservable<T> implements ResponseSource {
    public final String sourcePath;
    public final String cacheKey;

    public FileReadObservable(String str, String str2) {
        this.sourcePath = str;
        this.cacheKey = str2;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        LocalFile file = new LocalFile(this.sourcePath);
        StringBuilder builder = new StringBuilder();
        try (CacheFileInputStream input = new CacheFileInputStream(file);
             InputStreamReader reader = new InputStreamReader(input)) {
            while (true) {
                // Reads one char at a time with the reader's default charset until -1 marks the
                // end of the stream. The try block closes both streams on exit.
                int read = reader.read();
                if (read == -1) {
                    break;
                }
                builder.append((char) read);
            }
            CloudDraftItemManager.CloudDraftConfig config = (CloudDraftItemManager.CloudDraftConfig) JsonConverter.INSTANCE.fromJson(builder.toString(),
                    CloudDraftItemManager.CloudDraftConfig.class);
            emitter.onSuccess(new ValueTriple<>(this.sourcePath, config, this.cacheKey));
        } catch (Exception e) {
            // rethrow always throws, so this outer throw is never reached; it only lets the catch
            // block end in a throw statement.
            throw rethrow(new FileReadException(this.sourcePath, e.getMessage()));
        }
    }

    // Throws the given exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
