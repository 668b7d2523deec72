/*
 * Describes one HTTP response and writes it to a stream. Headers go into a HeaderMap, which also
 * fills lowerCaseHeaders so getHeader ignores case; sendResponse2 writes the status line, headers
 * and a blank line, then copies the body from inputStream with a fixed Content-Length, in chunked
 * framing, or gzip-compressed. Headers the caller set take priority over the Date, Connection and
 * Content-Length values it would otherwise supply, and the body stream is closed after a
 * successful send.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.zip.GZIPOutputStream;

/**
 * HTTP response.
 */
public final class HttpResponse3 implements Closeable {

    /**
     * Headers of the response; every put also records the lower-cased name.
     */
    public final HeaderMap headers = new HeaderMap(this);

    /**
     * Filled only through HeaderMap.put, so headers must be added via headers or putHeader for
     * getHeader to find them.
     */
    public final Map<String, String> lowerCaseHeaders = new HashMap<>();

    /**
     * Used only when no Connection header was set; true by default.
     */
    public boolean keepAlive;

    /**
     * HTTP status of the response, e.g. "200 OK"
     */
    public final HttpStatus status;

    /**
     * MIME type of content, e.g. "text/html"
     */
    public final String mimeType;

    /**
     * Data of the response, may be null.
     */
    public final InputStream inputStream;

    /**
     * The request method that spawned this response.
     */
    public HttpMethod7 method;

    /**
     * Whether chunked transfer encoding is used
     */
    public boolean chunked;

    /**
     * A negative value means the length is unknown and switches chunked on in the constructor.
     */
    public final long contentLength;

    /**
     * False unless a caller sets it; a caller-set Content-Length header turns it off again during
     * sending.
     */
    public boolean gzipEnabled;

    /**
     * Basic constructor.
     */
    public HttpResponse3( HttpStatus status, String mimeType, InputStream data, long totalBytes ) {
        this.status = status;
        this.mimeType = mimeType;
        this.inputStream = data;
        this.contentLength = totalBytes;
        // For example totalBytes -1 gives chunked true, while 0 or more gives a fixed-length body.
        this.chunked = contentLength < 0;
        this.keepAlive = true;
    }

    /**
     * Closes the input stream.
     */
    @Override
    public final void close() throws IOException {
        if( this.inputStream != null ) {
            this.inputStream.close();
        }
    }

    public final void putHeader( String name, String value ) {
        this.headers.put( name, value );
    }

    public final String getHeader( String name ) {
        // The lookup goes through the lower-cased mirror, so "Content-Length" and "content-length"
        // find the same value.
        return this.lowerCaseHeaders.get( name.toLowerCase() );
    }

    public final boolean isConnectionClose() {
        // The value must be exactly "close"; other spellings such as "Close" do not match.
        return "close".equals( getHeader( "connection" ) );
    }

    /**
     * Writes the response to the given stream and closes the input stream.
     */
    public final void sendResponse2( OutputStream outputStream ) {
        // Built per call with Locale.US so day and month names are English and the time is given
        // in GMT.
        final DateFormat gmtFrmt = new SimpleDateFormat( "E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US );
        gmtFrmt.setTimeZone( TimeZone.getTimeZone( "GMT" ) );

        try {
            if( this.status == null ) {
                // Error is not an IOException, so this escapes the catch below instead of being
                // logged.
                throw new Error( "sendResponse(): Status can't be null." );
            }
            // The PrintWriter does not flush on its own, so header text stays buffered until the
            // flush below.
            PrintWriter pw = new PrintWriter( new BufferedWriter( new OutputStreamWriter( outputStream, new ResponseCharset( this.mimeType ).getEncoding() ) ), false );
            pw.append( "HTTP/1.1 " ).append( this.status.getDescription() ).append( " \r\n" );
            if( this.mimeType != null ) {
                writeHeaderLine( pw, "Content-Type", this.mimeType );
            }
            // The generated Date is added only when the caller has not supplied one; a caller's
            // Date is written by the loop below.
            if( getHeader( "date" ) == null ) {
                writeHeaderLine( pw, "Date", gmtFrmt.format( new Date() ) );
            }
            // Keys are written with the casing the caller used, taken from the HeaderMap itself.
            for( Map.Entry<String, String> entry : ((Map<String, String>) this.headers).entrySet() ) {
                writeHeaderLine( pw, entry.getKey(), entry.getValue() );
            }
            if( getHeader( "connection" ) == null ) {
                writeHeaderLine( pw, "Connection", (this.keepAlive ? "keep-alive" : "close") );
            }

            // A caller-set Content-Length disables gzip, so the body is sent uncompressed
            // alongside the declared length.
            if( getHeader( "content-length" ) != null ) {
                this.gzipEnabled = false;
            }

            if( this.gzipEnabled ) {
                writeHeaderLine( pw, "Content-Encoding", "gzip" );
                // Gzip forces chunked framing because the compressed size is not known before
                // writing.
                this.chunked = true;
            }

            long numberOfBytes = 0;
            if( this.inputStream != null ) {
                numberOfBytes = this.contentLength;
            }
            // HEAD never gets a Transfer-Encoding header; without gzip it falls to the
            // Content-Length branch instead.
            if( this.method != HttpMethod7.HEAD && this.chunked ) {
                writeHeaderLine( pw, "Transfer-Encoding", "chunked" );
            } else if( !this.gzipEnabled ) {
                numberOfBytes = writeContentLength( numberOfBytes, pw );
            }
            // The blank line ends the headers; flushing is required before body bytes go straight
            // to outputStream, or they would precede the buffered headers.
            pw.append( "\r\n" );
            pw.flush();
            if( this.method != HttpMethod7.HEAD && this.chunked ) {
                ChunkedOutputStream chunkedOutputStream = new ChunkedOutputStream( outputStream );
                if( this.gzipEnabled ) {
                    // Compression sits inside the chunk framing, so chunk sizes count compressed
                    // bytes; finish writes the gzip trailer without closing outputStream.
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream( chunkedOutputStream );
                    copyBody( gzipOutputStream, -1 );
                    gzipOutputStream.finish();
                } else {
                    copyBody( chunkedOutputStream, -1 );
                }
                chunkedOutputStream.finish();
            } else if( this.gzipEnabled ) {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream( outputStream );
                copyBody( gzipOutputStream, -1 );
                gzipOutputStream.finish();
            } else {
                copyBody( outputStream, numberOfBytes );
            }
            outputStream.flush();
            AppLogger6.safeClose( this.inputStream );
        } catch( IOException ioe ) {
            // Send failures are logged and not rethrown, and the input stream is not closed on
            // this path.
            AppLogger6.LOG.log(Level.SEVERE, "Could not send response to the client", ioe );
        }
    }

    /**
     * -1 copies until read returns 0 or less; otherwise at most numberOfBytes are copied in 16 KiB
     * pieces, e.g. 40000 gives 16384, 16384 and 7232, stopping early if the stream ends. A count
     * of 0 reads nothing, which is why a null stream is harmless with a length of 0.
     */
    public final void copyBody( OutputStream outputStream, long numberOfBytes ) throws IOException {
        byte[] buff = new byte[(int)16384L];
        boolean sendEverything = numberOfBytes == -1;
        while( numberOfBytes > 0 || sendEverything ) {
            long bytesToRead = sendEverything ? 16384L : Math.min( numberOfBytes, 16384L );
            int read = this.inputStream.read( buff, 0, (int)bytesToRead );
            if( read <= 0 ) {
                break;
            }
            outputStream.write( buff, 0, read );

            if( !sendEverything ) {
                numberOfBytes -= read;
            }
        }
    }

    public static void writeHeaderLine( final PrintWriter writer, final String name, final String value ) {
        writer.append( name ).append( ": " ).append( value ).append( "\r\n" );
    }


    /**
     * A Content-Length header overrides the computed count; if it does not parse as a long, the
     * error is logged and the passed count is kept. The returned value is the one copyBody later
     * uses as its limit.
     */
    public final long writeContentLength( long numberOfBytes, PrintWriter pw ) {
        long newNumberOfBytes = numberOfBytes;
        String contentLengthString = getHeader( "content-length" );
        if( contentLengthString != null ) {
            try {
                newNumberOfBytes = CastLongProtector.parseLong( contentLengthString );
            } catch(NumberFormatException ex) {
                AppLogger6.LOG.severe( "content-length was no number " + contentLengthString );
            }
        }
        pw.print( "Content-Length: " + newNumberOfBytes + "\r\n" );
        return newNumberOfBytes;
    }

}
