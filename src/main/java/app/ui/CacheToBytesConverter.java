/*
 * Converter from a cache entry to its full contents as a byte array. It first reuses a
 * ForestBuffer2 still reachable through the entry's weak buffer reference. Otherwise, under a lock
 * on the entry, it checks that reference again, then reads the entry's file into a new buffer and
 * publishes it as the new weak reference. If no bytes result, the entry is invalidated and the
 * callback gets a null ref. The last processed entry drives the priority, cacheability and
 * lightweight checks.
 */
package app.ui;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

@ConverterTypes(inputClass = CacheEntry25.class, outputClass = byte[].class)
public final class CacheToBytesConverter extends ResourceProcessor<CacheEntry25, byte[]> {
    /**
     * Last entry seen: set by the constructor and replaced on each processResource call.
     */
    public CacheEntry25 entry;

    @Override
    public final int getPriority() {
        // Scores: no entry, or an entry without a unique id, gives 5; an entry whose buffer can
        // still be peeked gives 1; any other gives 4. For example, a unique id set and the buffer
        // already collected gives 4.
        if (isCacheable()) {
            return 5;
        }
        CacheEntry25 cacheEntry25 = this.entry;
        if (cacheEntry25 != null) {
            Reference reference = cacheEntry25.bufferRef;
            if (reference != null) {
                BufferHolder bufferHolder = (BufferHolder) reference.get();
                if (bufferHolder != null && bufferHolder.peekForestBuffer() != null) {
                    return 1;
                }
            }
        }
        return 4;
    }

    @Override
    public final boolean isCacheable() {
        CacheEntry25 cacheEntry25 = this.entry;
        if (cacheEntry25 == null || cacheEntry25.uniqueId == null) {
            return true;
        }
        return false;
    }

    @Override // X.ResourceProcessor
    public final boolean isLightweight() {
        CacheEntry25 cacheEntry25 = this.entry;
        if (cacheEntry25 != null) {
            Reference reference = cacheEntry25.bufferRef;
            if (reference != null) {
                BufferHolder bufferHolder = (BufferHolder) reference.get();
                if (bufferHolder != null && bufferHolder.peekForestBuffer() != null) {
                    return true;
                }
            }
        }
        // With no live buffer the conversion means reading the file, and it counts as lightweight
        // only when StatusHolder4 reports no memory stress.
        return !StatusHolder4.isMemoryStressful();
    }

    @Override // X.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2, ResourceRef2 resourceRef2, ResourceResult resourceResult, Function1 function1) {
        CacheEntry25 cacheEntry25 = (CacheEntry25) resourceRef2.value;
        // Storing the entry here makes later priority and cacheability calls describe this entry
        // rather than the constructor's.
        this.entry = cacheEntry25;
        Reference reference = cacheEntry25.bufferRef;
        ByteArrayProvider byteArrayProvider;
        // Two labels set the outcome: breaking out of found carries the bytes to a
        // ByteArrayProvider, and breaking out of done skips that with a null provider.
        done:
        {
            byte[] bytes;
            found:
            {
                // Use the in-memory buffer when it is still reachable
                if (reference != null) {
                    BufferHolder bufferHolder = (BufferHolder) reference.get();
                    if (bufferHolder != null) {
                        ForestBuffer2 forestBuffer2 = bufferHolder.getForestBuffer();
                        if (forestBuffer2 != null) {
                            // Bytes are read only after loadContent; a null result falls through
                            // to the file path below.
                            forestBuffer2.loadContent(geckoRequest);
                            bytes = forestBuffer2.getContentBytes();
                            if (bytes != null) {
                                break found;
                            }
                        }
                    }
                }
                try {
                    File file = cacheEntry25.file;
                    if (file != null) {
                        ForestBuffer2 forestBuffer2;
                        // The lock and the second check stop two threads from each reading the
                        // file, because the later thread finds the buffer the first one published.
                        synchronized (cacheEntry25) {
                            Reference reference1 = cacheEntry25.bufferRef;
                            if (reference1 != null) {
                                BufferHolder bufferHolder = (BufferHolder) reference1.get();
                                if (bufferHolder != null) {
                                    ForestBuffer2 cachedBuffer = bufferHolder.getForestBuffer();
                                    if (cachedBuffer != null) {
                                        cachedBuffer.loadContent(geckoRequest);
                                        bytes = cachedBuffer.getContentBytes();
                                        if (bytes != null) {
                                            break found;
                                        }
                                    }
                                }
                            }
                            // Otherwise read the cache file and keep the buffer weakly referenced
                            CacheFileInputStream cacheFileInputStream = new CacheFileInputStream(file);
                            // The file length is narrowed to int for the size hint; a length above
                            // Integer.MAX_VALUE keeps only its low 32 bits.
                            forestBuffer2 = new ForestBuffer2(cacheFileInputStream, Integer.valueOf((int) file.length()), false, file, 12);
                            cacheEntry25.bufferRef = new WeakReference<>(forestBuffer2);
                        }
                        // Loading runs outside the lock, so other threads wait only while the
                        // buffer is created and published, not during the read.
                        forestBuffer2.loadContent(geckoRequest);
                        bytes = forestBuffer2.getContentBytes();
                        if (bytes != null) {
                            break found;
                        }
                    }
                    _01ih.constructor_impl(null);
                } catch (Throwable th) {
                    _01ih.constructor_impl(new _00x9(th));
                }
                // Reached when there is no file, when no bytes result, or after an exception; the
                // entry is invalidated and the callback gets a null ref.
                cacheEntry25.invalidate();
                byteArrayProvider = null;
                break done;
            }
            byteArrayProvider = new ByteArrayProvider(bytes);
        }
        function1.invoke(new ResourceResult(byteArrayProvider, null));
    }

    public CacheToBytesConverter(CacheEntry25 cacheEntry25) {
        super(CacheEntry25.class, byte[].class);
        this.entry = cacheEntry25;
    }

    @Override
    public final String getName() {
        return "Cache2Bytes";
    }
}
