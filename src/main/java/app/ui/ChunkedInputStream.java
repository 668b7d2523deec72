/*
 * Decodes an HTTP/1.1 chunked transfer-encoded body read from source. Raw bytes are read into
 * rawBuffer, and parseChunks walks a state machine over them, copying each chunk's payload into
 * chunkBuffer. The InputStream methods then serve bytes from chunkBuffer and refill it through
 * fillBuffer. fillBufferBlocking is a second refill path: it returns once a whole chunk has been
 * decoded and adds up the time spent in source reads. toObservable exposes the stream as an
 * ApiResponse3 through ChunkEmitter, and ChunkedBodyObserver uses downstream and pending to
 * forward events.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

public final class ChunkedInputStream extends InputStream {

    /**
     * Decoded payload bytes, whose unread window runs from bufStart up to bufEnd; starts at 4096
     * bytes and grows when a chunk body needs more room.
     */
    public byte[] chunkBuffer = new byte[4096];

    public int bufStart;

    public int bufEnd;

    /**
     * Undecoded bytes from source: parseChunks consumes them from rawPos and reads append them at
     * rawEnd.
     */
    public byte[] rawBuffer;

    public int rawPos;

    public int rawEnd;

    /**
     * Declared size of the current chunk, and how many of its payload bytes have been consumed so
     * far.
     */
    public int chunkSize;

    public int chunkRead;

    public boolean closed;

    /**
     * Parser position: header line, chunk body, CRLF after the body, trailer section after the
     * zero-size chunk, then end of stream.
     */
    public int state = STATE_PRE_CHUNK_HEADER;
    private static final int STATE_PRE_CHUNK_HEADER = 1;
    private static final int STATE_IN_CHUNK_BODY = 2;
    private static final int STATE_IN_CHUNK_TRAILER = 3;
    private static final int STATE_CHUNK_END = 4;
    private static final int STATE_EOF = 5;

    public InputStream source;

    /**
     * Callbacks that ChunkedBodyObserver queues while downstream is still null.
     */
    public final LinkedList<Runnable> pending;

    public ChunkObserver<byte[]> downstream;

    /**
     * Initial raw buffer size for the two-argument constructor; the one-argument constructor
     * starts at MAX_BUF_LEN, which is 10240 bytes.
     */
    private static final int MAX_CHUNK_HEADER_LEN = 2048;
    private static final int MAX_BUF_LEN = 10 << 10; // 10k

    public ChunkedInputStream(InputStream raw) {
        this.rawBuffer = new byte[MAX_BUF_LEN];
        pending = new LinkedList<>();
        source = raw;
    }

    public ChunkedInputStream(InputStream raw, int buf) {
        this.rawBuffer = new byte[MAX_CHUNK_HEADER_LEN];
        pending = new LinkedList<>();
        source = raw;
    }

    public final void checkNotClosed() throws IOException {
        if (closed) {
            throw new IOException("stream is closed");
        }
    }

    /**
     * When the tail after rawEnd is shorter than available, slides the unparsed bytes
     * rawPos..rawEnd to index 0. If that is still too small, it allocates an array of exactly keep
     * + available. Example: length 10240, rawPos 10000, rawEnd 10230 and available 32 give keep
     * 230, so those 230 bytes move to the front and rawEnd becomes 230.
     */
    public final void ensureRawRoom(int available) {
        if (rawEnd + available > rawBuffer.length) {
            int keep = rawEnd - rawPos;
            int need = keep + available;
            if (need > rawBuffer.length) {
                byte[] newbuf = new byte[need];
                if (keep > 0) {
                    System.arraycopy(rawBuffer, rawPos, newbuf, 0, keep);
                }
                rawBuffer = newbuf;
            } else if (keep > 0) {
                System.arraycopy(rawBuffer, rawPos, rawBuffer, 0, keep);
            }
            rawPos = 0;
            rawEnd = keep;
        }
    }

    /**
     * Advances the state machine over rawPos..rawEnd until more raw bytes are needed, returning
     * false then or at end of stream. It returns true only when blocking is set and a chunk's
     * closing CRLF has just been consumed. This lets the blocking caller hand out one chunk before
     * parsing the next.
     */
    public final boolean parseChunks(boolean blocking) throws IOException {
        while (true) {
            switch (state) {
                case STATE_PRE_CHUNK_HEADER: {
                    int lfPos = rawPos;
                    while (lfPos < rawEnd && rawBuffer[lfPos] != '\n') {
                        lfPos++;
                        // A header whose LF lies 2050 or more bytes past rawPos is rejected rather
                        // than waited for.
                        if (lfPos - rawPos >= 2050) {
                            throw new IOException("Chunk header too long");
                        }
                    }
                    // No LF yet means the header is incomplete, so wait for more bytes without
                    // consuming any.
                    if (lfPos >= rawEnd) {
                        return false;
                    }
                    String header = new String(rawBuffer, rawPos, lfPos - rawPos + 1, "US-ASCII");
                    int hexLen = 0;
                    // Only the leading hex digits form the size; extensions after ';' and the CR
                    // are ignored, so "1a;x\r\n" yields 26.
                    while (hexLen < header.length() && Character.digit(header.charAt(hexLen), 16) != -1) {
                        hexLen++;
                    }
                    try {
                        // A NumberFormatException from parsing the hex prefix is rethrown as an
                        // IOException.
                        chunkSize = CastIntegerProtector.parseInt(header.substring(0, hexLen), 16);
                    } catch (NumberFormatException e) {
                        throw new IOException("Bogus chunk size");
                    }
                    rawPos = lfPos + 1;
                    chunkRead = 0;
                    // A zero size marks the last chunk, after which only trailer lines and the
                    // final CRLF remain.
                    if (chunkSize > 0) {
                        state = STATE_IN_CHUNK_BODY;
                    } else {
                        state = STATE_CHUNK_END;
                    }
                }
                break;

                case STATE_IN_CHUNK_BODY: {
                    int newchars = rawEnd - rawPos;
                    if (newchars <= 0) {
                        return false;
                    }
                    int need = chunkSize - chunkRead;
                    // Copy no more than the chunk still needs and no more than rawBuffer holds, so
                    // bytes of the next header stay in rawBuffer.
                    int available = Math.min(need, newchars);
                    // If the copy will not fit after bufEnd, unread bytes are first slid to the
                    // front; the array grows only if that is not enough.
                    if (chunkBuffer.length < bufEnd + available) {
                        int keep = bufEnd - bufStart;
                        if (chunkBuffer.length < keep + available) {
                            // The new size is the larger of the exact need and the chunk's full
                            // remainder capped at double the old length, computed in long so
                            // doubling cannot overflow int. Example: length 4096, 4000 unread
                            // bytes, 1000 left in the chunk and 500 available; 4500 does not fit,
                            // grown is min(5000, 8192) = 5000, so the array becomes 5000 bytes.
                            long grown = Math.min((long) keep + need, (long) chunkBuffer.length * 2);
                            byte[] newbuf = new byte[(int) Math.max(keep + available, grown)];
                            System.arraycopy(chunkBuffer, bufStart, newbuf, 0, keep);
                            chunkBuffer = newbuf;
                        } else {
                            System.arraycopy(chunkBuffer, bufStart, chunkBuffer, 0, keep);
                        }
                        bufStart = 0;
                        bufEnd = keep;
                    }
                    System.arraycopy(rawBuffer, rawPos, chunkBuffer, bufEnd, available);
                    rawPos += available;
                    bufEnd += available;
                    chunkRead += available;
                    if (chunkSize - chunkRead <= 0) {
                        state = STATE_IN_CHUNK_TRAILER;
                    } else {
                        // The chunk is still incomplete and the raw bytes are exhausted.
                        return false;
                    }
                }
                break;
                case STATE_IN_CHUNK_TRAILER: {
                    // Both CR and LF must have arrived before either is checked.
                    int endPos = rawPos + 1;
                    if (endPos >= rawEnd) {
                        return false;
                    }
                    if (rawBuffer[rawPos] == '\r') {
                        if (rawBuffer[endPos] == '\n') {
                            rawPos = endPos + 1;
                            state = STATE_PRE_CHUNK_HEADER;
                            // In blocking mode, stop after each complete chunk and leave any
                            // following bytes in rawBuffer for the next call.
                            if (blocking) {
                                return true;
                            }
                        } else {
                            throw new IOException("missing LF");
                        }
                    } else {
                        throw new IOException("missing CR");
                    }
                }
                break;
                // After the zero-size chunk, each trailer line ending in CRLF is skipped until an
                // empty CRLF line ends the body.
                case STATE_CHUNK_END: {
                    int lfPos = rawPos;
                    while (lfPos < rawEnd && rawBuffer[lfPos] != '\n') {
                        lfPos++;
                    }
                    if (lfPos >= rawEnd) {
                        return false;
                    } else if (lfPos == rawPos) {
                        throw new IOException("LF should be proceeded by CR");
                    } else if (rawBuffer[lfPos - 1] == '\r') {
                        // A line that is just CRLF ends the body: source is closed and later calls
                        // see STATE_EOF.
                        if (lfPos == rawPos + 1) {
                            state = STATE_EOF;
                            if (source != null) {
                                try {
                                    StreamCloser.close(source);
                                } catch (Throwable ignored) {

                                }
                                source = null;
                            }
                            return false;
                        } else {
                            // A non-empty trailer header line is discarded.
                            rawPos = lfPos + 1;
                        }
                    } else {
                        throw new IOException("LF should be proceeded by CR");
                    }

                }
                break;

                // end of chunks, just return as EOF
                case STATE_EOF:
                    return false;

            }
        }
    }

    /**
     * Refills chunkBuffer for the InputStream methods and returns the number of unread decoded
     * bytes, or -1 at end of stream. Blocking mode keeps reading source until at least one decoded
     * byte exists; if source ends before STATE_EOF, it throws Premature EOF. Non-blocking mode
     * reads only what source.available() reports and may return 0.
     */
    public final int fillBuffer(boolean blocking) throws IOException {
        if (state == STATE_EOF) {
            return -1;
        }
        // Reset the window once it is fully consumed, so refills write from index 0.
        if (bufStart >= bufEnd) {
            bufStart = bufEnd = 0;
        }
        if (blocking) {
            while (state != STATE_EOF) {
                // Keeps at least 32 free bytes so that each read can make progress.
                ensureRawRoom(32);
                int n;
                try {
                    n = source.read(rawBuffer, rawEnd, rawBuffer.length - rawEnd);
                } catch (IOException e) {
                    throw e;
                }
                if (n < 0) {
                    throw new IOException("Premature EOF");
                }
                rawEnd += n;

                parseChunks(false);
                // The callers shown here only call this with an empty window, so bufEnd > 0 means
                // fresh decoded data arrived in this pass.
                if (bufEnd > 0) {
                    return bufEnd - bufStart;
                }
            }
            return -1;
        } else {
            // available() is the amount that can be read without blocking, so exactly that much is
            // read after making room; a source end here returns -1, which available() turns into
            // 0.
            int n = source.available();

            if (n > 0) {
                ensureRawRoom(n);
                try {
                    n = source.read(rawBuffer, rawEnd, n);
                    if (n < 0) {
                        return -1;
                    }
                } catch (IOException e) {
                    throw e;
                }
                rawEnd += n;
                parseChunks(false);
            }

            return bufEnd - bufStart;
        }
    }

    /**
     * Timing state for fillBufferBlocking: total milliseconds spent inside source reads, the start
     * time of the latest call, and whether leftover raw bytes should be parsed before reading
     * again.
     */
    public int readCostMs;
    public long lastReadTime;
    public boolean passThrough;

    /**
     * Blocking refill that returns only once the decoded window holds data and the parser is not
     * inside a chunk body, so callers receive whole chunks. Example: after a 100-byte chunk and
     * its CRLF are parsed, parseChunks returns true, passThrough is set and 100 is returned. The
     * next call parses the leftover raw bytes before reading source again.
     */
    public final int fillBufferBlocking() throws IOException {

        if (state == STATE_EOF) {
            return -1;
        }

        lastReadTime = System.currentTimeMillis();

        if (bufStart >= bufEnd) {
            bufStart = bufEnd = 0;
        }

        while (state != STATE_EOF) {
            ensureRawRoom(32);
            int n;
            try {
                if (passThrough) {
                    // Re-parse bytes already in rawBuffer; this count is never negative, so it
                    // cannot trigger the Premature EOF error.
                    n = rawEnd - rawPos;
                } else {
                    long prev = System.currentTimeMillis();

                    n = source.read(rawBuffer, rawEnd, rawBuffer.length - rawEnd);

                    // Only the time blocked in source.read is added, not the parsing time.
                    readCostMs += System.currentTimeMillis() - prev;
                }
            } catch (IOException e) {
                throw e;
            }
            if (n < 0) {
                throw new IOException("Premature EOF");
            }
            // Nothing new was read in a pass-through round, so rawEnd is already correct.
            if (!passThrough) {
                rawEnd += n;
            }
            passThrough = parseChunks(true);
            if (bufEnd > 0 && state != STATE_IN_CHUNK_BODY) {
                return bufEnd - bufStart;
            }
        }
        return -1;
    }

    @Override
    public synchronized int available() throws IOException {
        checkNotClosed();
        int avail = bufEnd - bufStart;
        if (avail > 0) {
            return avail;
        }
        avail = fillBuffer(false);

        return avail < 0 ? 0 : avail;
    }

    @Override
    public synchronized void close() {
        // Repeated close calls do nothing, and errors from closing source are ignored.
        if (closed) {
            return;
        }
        if (source != null) {
            try {
                StreamCloser.close(source);
            } catch (Throwable ignored) {

            }
            source = null;
        }
        closed = true;
    }


    @Override
    public synchronized int read() throws IOException {
        checkNotClosed();
        // Masking with 0xFF returns the byte as 0..255, so only -1 signals end of stream.
        return bufStart < bufEnd || fillBuffer(true) > 0 ? chunkBuffer[bufStart++] & 0x000000FF : -1;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        checkNotClosed();
        // The off + len < 0 test catches int overflow of the sum.
        if (off < 0 || off > b.length ||
                len < 0 || (off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        int avail = bufEnd - bufStart;
        if (avail <= 0) {
            // With no decoded bytes and a chunk body in progress, bytes go straight from source
            // into the caller's array, bypassing rawBuffer and limited to what remains of the
            // chunk. A read of zero or fewer bytes is reported as Premature EOF.
            if (state == STATE_IN_CHUNK_BODY) {
                int left = chunkSize - chunkRead;
                if (left < len) {
                    len = left;
                    if (len <= 0) {
                        return 0;
                    }
                }
                try {
                    int bytesRead = source.read(b, off, len);
                    if (bytesRead > 0) {
                        chunkRead += bytesRead;
                        if (chunkRead >= chunkSize) {
                            state = STATE_IN_CHUNK_TRAILER;
                        }
                        return bytesRead;
                    } else {
                        throw new IOException("Premature EOF");
                    }
                } catch (IOException e) {
                    throw e;
                }
            } else {
                // Otherwise decode more, then copy at most len of the decoded bytes.
                avail = fillBuffer(true);
                if (avail < 0) {
                    return -1;
                }
            }
        }
        if (avail < len) {
            len = avail;
        }
        System.arraycopy(chunkBuffer, bufStart, b, off, len);
        bufStart += len;
        return len;
    }

    /**
     * Wraps this stream in a ChunkEmitter on an ApiResponse3, and stores the same ChunkBuffer in
     * the response's buffer field so the emitter and the response share it.
     */
    public final ApiResponse3<byte[]> toObservable() {

        ChunkBuffer buffer = new ChunkBuffer();
        ChunkEmitter emitter = new ChunkEmitter(this, buffer);
        ApiResponse3<byte[]> byteArrayApiResponse = new ApiResponse3<>(emitter);
        byteArrayApiResponse.buffer = buffer;
        return byteArrayApiResponse;
    }

}
