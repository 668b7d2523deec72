/*
 * Writes raw bytes to a file and builds timestamped paths for pin JSON files. writeBuffer writes
 * the buffer through a FileChannel and closes it; pinJsonPath and pinMappingJsonPath ask the
 * creative service's path adapter to place a name made of the current time in milliseconds and a
 * fixed suffix.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class PinFileHelper {
    public static final void writeBuffer(String str, ByteBuffer byteBuffer) {
        try {
            // A null path or buffer makes the call do nothing.
            if (str != null && byteBuffer != null) {
                FileChannel channel = null;
                try {
                    channel = new FileOutput(str).getChannel();
                    channel.write(byteBuffer);
                } catch (Exception exc) {
                    // a failed write is ignored; an open channel is still closed below
                    if (channel == null) {
                        return;
                    }
                } catch (Throwable th) {
                    // Throwables other than Exception close an open channel and are rethrown.
                    if (channel != null) {
                        channel.close();
                    }
                    throw th;
                }
                channel.close();
            }
        } catch (Throwable thrown) {
            // Anything reaching here, including an IOException from close, leaves the method
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public static final String pinJsonPath(com.ss.android.ugc.aweme.creative.model.CreativeInfo creativeInfo) {
        // Two calls in the same millisecond produce the same name; a time of 123 ms gives
        // 123-pin.json.
        return ServiceLocator30.getInstance().getCreativeService().getPathAdapter()
                .resolvePath(creativeInfo, StringBuilderUtils.toText(StringBuilderUtils.obtain().append(System.currentTimeMillis()).append("-pin.json")));
    }

    public static final String pinMappingJsonPath(CreativeInfo creativeInfo) {
        return ServiceLocator30.getInstance().getCreativeService().getPathAdapter()
                .resolvePath(creativeInfo, StringBuilderUtils.toText(StringBuilderUtils.obtain().append(System.currentTimeMillis()).append("-pin-mapping.json")));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
