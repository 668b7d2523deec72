/*
 * Processor step that reads an InputStream fully into a byte array through a ForestBuffer2 and
 * returns the bytes as a ByteArrayProvider. The buffer comes from the stream itself when it is a
 * ForestBufferInputStream or a ForestStreamWrapper. Otherwise a new buffer is built over the
 * stream, tied to the file path in the options' info when there is one. Failures are added to the
 * error log and reported as a null callback result. Whether the step runs async depends on the
 * load status in StatusHolder4.
 */
package app.ui;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

@ProcessorSpec(inputClass = InputStream.class, outputClass = byte[].class)
public final class OfflineStreamToBytes extends ResourceProcessor<InputStream, byte[]> {
    public static final OfflineStreamToBytes INSTANCE = new OfflineStreamToBytes();

    public OfflineStreamToBytes() {
        super(InputStream.class, byte[].class);
    }

    @Override // app.ui.ResourceProcessor
    public final boolean isCacheable() {
        return false;
    }

    @Override // app.ui.ResourceProcessor
    public final boolean isAsync() {
        DeviceStatusProvider2 deviceStatusProvider2 = StatusHolder4.provider;
        // Runs synchronously only when a provider is set and reports STRESSFUL load; with no
        // provider the step is async.
        return !((deviceStatusProvider2 != null ? deviceStatusProvider2.getLoadStatus() : null) == NetworkStatus5.STRESSFUL);
    }

    @Override // app.ui.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog log, ChainState2 cacheTask, ResourceRef2 input, ResourceResult options, Function1 callback) {
        LocalFile localFile;
        try {
            InputStream inputStream = (InputStream) input.value;
            // First source: a ForestBufferInputStream already carries its buffer.
            ForestBufferInputStream forestBufferInputStream = inputStream instanceof ForestBufferInputStream ? (ForestBufferInputStream) inputStream : null;
            ForestBuffer2 buffer = forestBufferInputStream != null ? forestBufferInputStream.buffer : null;
            if (buffer == null) {
                boolean isWrapper = inputStream instanceof ForestStreamWrapper;
                if (isWrapper) {
                    ForestStreamWrapper forestStreamWrapper = isWrapper ? (ForestStreamWrapper) inputStream : null;
                    buffer = forestStreamWrapper != null ? forestStreamWrapper.getBuffer() : null;
                    // A wrapper with no buffer is not read. The callback gets an empty result that
                    // keeps options.info, unlike the null result of the other failures.
                    if (buffer == null) {
                        LogUtils.logWarn(CacheLog.INSTANCE, "OfflineStream2Bytes", "process", "failed to provide ForestBuffer from stream, " + inputStream, null, null, 48);
                        callback.invoke(new ResourceResult(null, options.info));
                        return;
                    }
                } else {
                    ResourceInfo4 resourceInfo4 = options.info;
                    // With no info or no file path, the new buffer gets no LocalFile.
                    String filepath = resourceInfo4 != null ? resourceInfo4.getFilepath() : null;
                    if (filepath != null) {
                        localFile = new LocalFile(filepath);
                    } else {
                        localFile = null;
                    }
                    buffer = new ForestBuffer2(inputStream, null, false, localFile, 14);
                }
            }
            buffer.attachRequest(geckoRequest);
            byte[] bytes = buffer.toBytes();
            // A null array means loading failed. The buffer's error message is logged, or the text
            // "null" when it kept no error.
            if (bytes != null) {
                callback.invoke(new ResourceResult(new ByteArrayProvider(bytes), null));
                return;
            }
            StringBuilder sb = new StringBuilder("load to memory failed, error: ");
            Throwable th = buffer.error;
            sb.append(th != null ? th.getMessage() : null);
            log.appendDetail(sb.toString());
            callback.invoke(null);
        } catch (Throwable th2) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("process error: ");
            newBuilder.append(th2);
            log.appendDetail(StringBuilderUtils.build(newBuilder));
            callback.invoke(null);
        }
    }

    @Override // app.ui.ResourceProcessor
    public final String getName() {
        return "OfflineStream2Bytes";
    }
}
