/*
 * Generates time-based ids and converts layout and spot extras between Base64 strings and decoded
 * objects. Decoding runs Base64 to bytes to LinkMicDecoder. The four get methods put a memo in
 * front of that step, using per-type LRU caches keyed by the input string: two with capacity 4 and
 * two with LruCache7's default size. The two encode methods build a protobuf message from the
 * extra's fields, pass it to a native converter in a direct buffer, decode the native reply to
 * read its ret string, and then free the native buffer. nextId shares lastMillis and counter
 * across all callers.
 */
package app.ui;

import android.util.Base64;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutWindowExtra;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra;
import alrelin.linkmic.common.MultiGuestSpotExtra;
import alrelin.linkmic.common.MultiGuestSpotNonSeiExtra;

public final class LinkMicLayoutUtils2 {
    public static final LinkMicLayoutUtils2 INSTANCE = new LinkMicLayoutUtils2();
    /**
     * Millisecond of the last id handed out by nextId; it is 0 before the first call.
     */
    public static volatile long lastMillis = 0;
    /**
     * Suffix source for ids issued within the same millisecond; reset to 0 whenever the
     * millisecond changes.
     */
    public static final AtomicCounter counter = new AtomicCounter(0);
    /**
     * The two spot caches hold 4 entries each, while the layout caches below use LruCache7's
     * default capacity.
     */
    public static final LruCache7<String, MultiGuestSpotExtra> spotExtraCache = new LruCache7<>(4);
    public static final LruCache7<String, MultiGuestSpotNonSeiExtra> spotNonSeiExtraCache = new LruCache7<>(4);
    public static final LruCache7<String, MultiGuestLayoutExtra> layoutExtraCache = new LruCache7<>();
    public static final LruCache7<String, MultiGuestLayoutNonSeiExtra> layoutNonSeiExtraCache = new LruCache7<>();

    // Millisecond timestamp, suffixed with a counter when several ids fall in the same millisecond.
    public static String nextId() {
        long currentMillis = System.currentTimeMillis();
        // The first id in a new millisecond is the bare timestamp, for example "123456". The
        // counter is reset at that point so suffixes start over.
        if (currentMillis != lastMillis) {
            lastMillis = currentMillis;
            counter.set(0);
            return String.valueOf(currentMillis);
        }
        // Later ids in the same millisecond take the form timestamp_n, where n comes from
        // counter.next(), so two calls in millisecond 123456 give "123456" and then "123456_"
        // followed by that value.
        int value = counter.next();
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(currentMillis);
        builder.append('_');
        builder.append(value);
        return StringBuilderUtils.build(builder);
    }

    /**
     * Flag 0 is Base64.DEFAULT, and malformed input makes Base64.decode throw
     * IllegalArgumentException. The method returns null only when decode yields null; otherwise it
     * returns whatever LinkMicDecoder gives back. No cache is involved.
     */
    public static final CohostLayoutExtra decodeCohostLayoutExtra(String input) {
        byte[] decoded = Base64.decode(input, 0);
        if (decoded != null) {
            return (CohostLayoutExtra) LinkMicDecoder.decodeBytes(decoded, CohostLayoutExtra.class);
        }
        return null;
    }

    /**
     * Same path as decodeCohostLayoutExtra but targeting the window extra, also without caching.
     */
    public static final CohostLayoutWindowExtra decodeCohostLayoutWindowExtra(String input) {
        byte[] decoded = Base64.decode(input, 0);
        if (decoded != null) {
            return (CohostLayoutWindowExtra) LinkMicDecoder.decodeBytes(decoded, CohostLayoutWindowExtra.class);
        }
        return null;
    }

    /**
     * Copies isZoomLayout, offsetY and scene into a protobuf message and serialises it into a
     * direct buffer of exactly its encoded size. The native converter then returns a buffer
     * holding a ProtoWriterB message, and that message's ret field is the result.
     */
    public static final String encodeCohostLayoutExtra(CohostLayoutExtra extra) {
        long boolVal = extra.isZoomLayout;
        long intVal = extra.offsetY;
        long intVal2 = extra.scene;

        LinkMicLayoutCohostLayoutExtra2 inner = new LinkMicLayoutCohostLayoutExtra2(Long.valueOf(boolVal), Long.valueOf(intVal), Long.valueOf(intVal2));
        CohostLayoutExtraParams params = new CohostLayoutExtraParams(inner);

        int size = CohostLayoutExtraParams.ADAPTER.encodedSize(params);
        java.nio.ByteBuffer buffer;
        // A message that encodes to zero bytes still gets an empty direct buffer, so the native
        // call always receives a buffer.
        if (size > 0) {
            // A direct buffer can be addressed by native code without an extra copy.
            buffer = java.nio.ByteBuffer.allocateDirect(size);
            java.nio.ByteBuffer buf = buffer;
            ProtoWriter3 writer = new ProtoWriter3(buf);
            params.encode(writer);
        } else {
            buffer = java.nio.ByteBuffer.allocateDirect(0);
        }

        java.nio.ByteBuffer result = MoltenFfiLinkMicSdk.MoltenFfiNativeConvertCohostLayoutExtraToBase64X4926245109074220521(buffer);

        java.io.InputStream inputStream;
        // A null native reply is read as an empty message instead of failing.
        if (result == null) {
            byte[] empty = new byte[0];
            inputStream = new java.io.ByteArrayInputStream(empty);
        } else {
            inputStream = new ByteBufferInputStream2(result);
        }

        ProtoWriterB decoded;
        // If decoding the reply throws, the error is logged and an empty message is decoded
        // instead, so ret holds that message's default value.
        try {
            decoded = ProtoWriterB.ADAPTER.decode(inputStream);
        } catch (Exception e) {
            ViewUtils5.logError(e);
            byte[] empty = new byte[0];
            decoded = ProtoWriterB.ADAPTER.decode(empty);
        }
        // The input stream wraps this native buffer, so it is freed only after decode has finished
        // with it. This happens on both the success and the failure path.
        if (result != null) {
            MoltenFfiLinkMicSdk.freeNativeMemory(result);
        }
        return decoded.ret;
    }

    /**
     * Same sequence as encodeCohostLayoutExtra, but only contentType goes into the message and the
     * window-extra native converter is used.
     */
    public static final String encodeCohostLayoutWindowExtra(CohostLayoutWindowExtra extra) {
        long intVal = extra.contentType;
        LayoutWindowExtra inner = new LayoutWindowExtra(Long.valueOf(intVal));
        CohostLayoutWindowInfo params = new CohostLayoutWindowInfo(inner);

        int size = CohostLayoutWindowInfo.ADAPTER.encodedSize(params);
        java.nio.ByteBuffer buffer;
        if (size > 0) {
            buffer = java.nio.ByteBuffer.allocateDirect(size);
            java.nio.ByteBuffer buf = buffer;
            ProtoWriter3 writer = new ProtoWriter3(buf);
            params.encode(writer);
        } else {
            buffer = java.nio.ByteBuffer.allocateDirect(0);
        }

        java.nio.ByteBuffer result = MoltenFfiLinkMicSdk.MoltenFfiNativeConvertCohostLayoutWindowExtraToBase64X3628114302356674980(buffer);

        java.io.InputStream inputStream;
        if (result == null) {
            byte[] empty = new byte[0];
            inputStream = new java.io.ByteArrayInputStream(empty);
        } else {
            inputStream = new ByteBufferInputStream2(result);
        }

        ProtoWriterB decoded;
        try {
            decoded = ProtoWriterB.ADAPTER.decode(inputStream);
        } catch (Exception e) {
            ViewUtils5.logError(e);
            byte[] empty = new byte[0];
            decoded = ProtoWriterB.ADAPTER.decode(empty);
        }
        if (result != null) {
            MoltenFfiLinkMicSdk.freeNativeMemory(result);
        }
        return decoded.ret;
    }

    /**
     * Pairs the tag with a fresh id from nextId, so it shares the same per-millisecond suffix
     * sequence.
     */
    public static final IdPair newIdTagged(String tag) {
        return new IdPair(tag, nextId());
    }

    /**
     * Same as newIdTagged, but wrapped in a BizPipelineSource.
     */
    public static BizPipelineSource newIdTaggedWrapper(String tag) {
        return new BizPipelineSource(tag, nextId());
    }

    /**
     * Cache-first lookup. A hit returns the cached object without decoding. A miss decodes the
     * input, stores the result and logs it. Inputs that decode to null are never stored, so they
     * are decoded again on every call.
     */
    public static MultiGuestLayoutExtra getLayoutExtra(String input) {
        LruCache7<String, MultiGuestLayoutExtra> cache = layoutExtraCache;
        MultiGuestLayoutExtra result = cache.get(input);
        if (result == null) {
            byte[] decoded = Base64.decode(input, 0);
            if (decoded != null) {
                MultiGuestLayoutExtra decodedResult = (MultiGuestLayoutExtra) LinkMicDecoder.decodeBytes(decoded, MultiGuestLayoutExtra.class);
                if (decodedResult != null) {
                    cache.put(input, decodedResult);
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append("[toLayoutExtra] ");
                    builder.append(input);
                    builder.append(" => cache miss");
                    Logger26.info("LinkMicLayoutUtils", StringBuilderUtils.build(builder));
                    return decodedResult;
                }
            }
            return null;
        }
        return result;
    }

    /**
     * Same cache-first pattern as getLayoutExtra, applied to the non-SEI layout cache.
     */
    public static MultiGuestLayoutNonSeiExtra getLayoutNonSeiExtra(String input) {
        LruCache7<String, MultiGuestLayoutNonSeiExtra> cache = layoutNonSeiExtraCache;
        MultiGuestLayoutNonSeiExtra result = cache.get(input);
        if (result == null) {
            byte[] decoded = Base64.decode(input, 0);
            if (decoded != null) {
                MultiGuestLayoutNonSeiExtra decodedResult = (MultiGuestLayoutNonSeiExtra) LinkMicDecoder.decodeBytes(decoded, MultiGuestLayoutNonSeiExtra.class);
                if (decodedResult != null) {
                    cache.put(input, decodedResult);
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append("[toLayoutNonSeiExtra] ");
                    builder.append(input);
                    builder.append(" => cache miss");
                    Logger26.info("LinkMicLayoutUtils", StringBuilderUtils.build(builder));
                    return decodedResult;
                }
            }
            return null;
        }
        return result;
    }

    /**
     * Same cache-first pattern, over the spot cache of capacity 4, so a fifth distinct input
     * evicts an older entry.
     */
    public static MultiGuestSpotExtra getSpotExtra(String input) {
        LruCache7<String, MultiGuestSpotExtra> cache = spotExtraCache;
        MultiGuestSpotExtra result = cache.get(input);
        if (result == null) {
            byte[] decoded = Base64.decode(input, 0);
            if (decoded != null) {
                MultiGuestSpotExtra decodedResult = (MultiGuestSpotExtra) LinkMicDecoder.decodeBytes(decoded, MultiGuestSpotExtra.class);
                if (decodedResult != null) {
                    cache.put(input, decodedResult);
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append("[toSpotExtra] ");
                    builder.append(input);
                    builder.append(" => cache miss");
                    Logger26.info("LinkMicLayoutUtils", StringBuilderUtils.build(builder));
                    return decodedResult;
                }
            }
            return null;
        }
        return result;
    }

    /**
     * Same cache-first pattern, over the capacity-4 non-SEI spot cache.
     */
    public static MultiGuestSpotNonSeiExtra getSpotNonSeiExtra(String input) {
        LruCache7<String, MultiGuestSpotNonSeiExtra> cache = spotNonSeiExtraCache;
        MultiGuestSpotNonSeiExtra result = cache.get(input);
        if (result == null) {
            byte[] decoded = Base64.decode(input, 0);
            if (decoded != null) {
                MultiGuestSpotNonSeiExtra decodedResult = (MultiGuestSpotNonSeiExtra) LinkMicDecoder.decodeBytes(decoded, MultiGuestSpotNonSeiExtra.class);
                if (decodedResult != null) {
                    cache.put(input, decodedResult);
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append("[toSpotNonSeiExtra] ");
                    builder.append(input);
                    builder.append(" => cache miss");
                    Logger26.info("LinkMicLayoutUtils", StringBuilderUtils.build(builder));
                    return decodedResult;
                }
            }
            return null;
        }
        return result;
    }
}
