/*
 * Processor that reads an InputStream into bytes through a ForestBuffer2, as OfflineStreamToBytes
 * does, but keeps the buffer in an instance field so later runs reuse it. The buffer is taken from
 * the field first, then from a ForestBufferInputStream or ForestStreamWrapper input. Otherwise it
 * is built over the stream with the file path from the options' info. isCacheable and isReusable
 * read that field, so their answers change once a buffer is ready for bytes. The step is always
 * async.
 */
package app.ui;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

@ProcessorSpec(inputClass = InputStream.class, outputClass = byte[].class)
public final class OnlineStreamToBytes extends ResourceProcessor<InputStream, byte[]> {
    /**
     * Null until a processResource run picks a buffer; this class never clears it.
     */
    public ForestBuffer2 forestBuffer;

    public OnlineStreamToBytes() {
        super(InputStream.class, byte[].class);
    }

    @Override // app.ui.ResourceProcessor
    public final boolean isCacheable() {
        ForestBuffer2 buffer = this.forestBuffer;
        // With no buffer yet this returns true. With a buffer whose isReadyForBytes is true it
        // returns false.
        return !(buffer != null ? buffer.isReadyForBytes() : false);
    }

    @Override // app.ui.ResourceProcessor
    public final boolean isReusable(ResourceProcessChain resourceProcessChain) {
        // Reusable when the buffer is ready, when the chain forces processing, or when the caller
        // is off the background thread. A not-ready buffer on the background thread without
        // forceProcess gives false.
        return !isCacheable()  || resourceProcessChain.forceProcess || !BackgroundExecutor2.isBackgroundThread();
    }

    @Override // app.ui.ResourceProcessor
    public final boolean isAsync() {
        return true;
    }

    @Override // app.ui.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog log, ChainState2 cacheTask, ResourceRef2 input, ResourceResult options, Function1 callback) {
        LocalFile localFile;
        String filepath;
        try {
            InputStream inputStream = (InputStream) input.value;
            // A buffer kept from an earlier run takes priority, and the current input stream is
            // then not used to build one.
            ForestBuffer2 buffer = this.forestBuffer;
            if (buffer == null) {
                ForestBufferInputStream forestBufferInputStream = inputStream instanceof ForestBufferInputStream ? (ForestBufferInputStream) inputStream : null;
                // Falls through to the wrapper or plain-stream paths when the stream is not a
                // ForestBufferInputStream or carries no buffer.
                if (forestBufferInputStream == null || (buffer = forestBufferInputStream.buffer) == null) {
                    boolean isWrapper = inputStream instanceof ForestStreamWrapper;
                    if (isWrapper) {
                        ForestStreamWrapper forestStreamWrapper = isWrapper ? (ForestStreamWrapper) inputStream : null;
                        buffer = forestStreamWrapper != null ? forestStreamWrapper.getBuffer() : null;
                        if (buffer == null) {
                            CacheLog cacheLog = CacheLog.INSTANCE;
                            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                            newBuilder.append("failed to provide ForestBuffer from stream, ");
                            newBuilder.append(inputStream);
                            LogUtils.logWarn(cacheLog, "OfflineStream2Bytes", "process", StringBuilderUtils.build(newBuilder), null, null, 48);
                            // Returns an empty result that keeps options.info; forestBuffer is
                            // left unchanged.
                            callback.invoke(new ResourceResult(null, options.info));
                            return;
                        }
                    } else {
                        ResourceInfo4 resourceInfo42 = options.info;
                        // No info or no file path gives a buffer without a LocalFile.
                        if (resourceInfo42 == null || (filepath = resourceInfo42.getFilepath()) == null) {
                            filepath = null;
                        }
                        if (filepath != null) {
                            localFile = new LocalFile(filepath);
                        } else {
                            localFile = null;
                        }
                        buffer = new ForestBuffer2(inputStream, null, false, localFile, 14);
                    }
                }
            }
            // Stored before reading, so a failed load still leaves the buffer for the next run and
            // for isCacheable.
            this.forestBuffer = buffer;
            buffer.attachRequest(geckoRequest);
            byte[] bytes = buffer.toBytes();
            if (bytes != null) {
                callback.invoke(new ResourceResult(new ByteArrayProvider(bytes), null));
                return;
            }
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("load to memory failed, error: ");
            // The failure message uses the buffer's error, or the text "null" when none was kept.
            Throwable th = buffer.error;
            newBuilder2.append(th != null ? th.getMessage() : null);
            log.appendDetail(StringBuilderUtils.build(newBuilder2));
            callback.invoke(null);
        } catch (Throwable th2) {
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("process error: ");
            newBuilder3.append(th2);
            log.appendDetail(StringBuilderUtils.build(newBuilder3));
            callback.invoke(null);
        }
    }

    @Override // app.ui.ResourceProcessor
    public final String getName() {
        return "OnlineStream2Bytes";
    }
}
