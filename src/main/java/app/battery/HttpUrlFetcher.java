/*
 * Performs one blocking HTTP or HTTPS request over HttpURLConnection and hands back the status
 * code and, for a 200 response, the body. All three overridden entry points funnel into request: a
 * GET returning bytes, a GET streamed into a file at a given path, and a POST with a byte body.
 * Timing and one response header go to an EventReporter on success, and the status and header go
 * to it on failure. The result is always a two-element array holding the status as a string (-1
 * when none was read) and the body bytes or null.
 */
package app.battery;

import app.ui.ApiCallHooks;
import app.ui.EncodedText;
import app.ui.FileOutput;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpUrlFetcher extends ProtectorServiceBase {
   /**
    * Built lazily on the first HTTPS request and then reused for every later one on this instance;
    * volatile so the double-checked test in request sees a fully initialised factory.
    */
   public volatile SSLSocketFactory sslSocketFactory;

   /**
    * Connections are opened through ApiCallHooks rather than URL.openConnection, so every request
    * this class makes passes through that wrapper.
    */
   public static URLConnection openConnection(URL url) {
      return ApiCallHooks.openConnection(url, new EncodedText("", null));
   }

   @Override
   public final Object[] decryptValue(String url, String headerValue) {
      return this.request(url, null, headerValue, null, false);
   }

   /**
    * A non-null savePath makes request stream the body into that file, so the body slot of the
    * returned array is null.
    */
   @Override
   public final Object[] transformValues(String url, String savePath, String headerValue) {
      return this.request(url, null, headerValue, savePath, false);
   }

   @Override
   public final Object[] encryptBytes(String url, String headerValue, byte[] body) {
      return this.request(url, body, headerValue, null, true);
   }

   public final Object[] request(String url, byte[] body, String headerValue, String savePath, boolean post) {
      EventHandler.EventReporter reporter = new EventHandler.EventReporter();
      int code = -1;
      HttpURLConnection connection = null;
      DataOutputStream output = null;
      InputStream input = null;
      byte[] result;
      try {
         connection = (HttpURLConnection) openConnection(new URL(url));
         if (connection instanceof HttpsURLConnection) {
            // Double-checked: the outer test skips the lock once the factory exists, and the inner
            // test stops two threads that both saw null from each building one.
            if (this.sslSocketFactory == null) {
               synchronized (HttpUrlFetcher.class) {
                  if (this.sslSocketFactory == null) {
                     SSLContext sslContext = SSLContext.getInstance((String) Dispatcher2.decryptString(16777217,
                        0, 0L, "", new byte[]{}));
                     // Null key managers, trust managers and random source make the SSLContext
                     // fall back to the platform defaults for each.
                     sslContext.init(null, null, null);
                     this.sslSocketFactory = sslContext.getSocketFactory();
                  }
               }
            }
            ((HttpsURLConnection) connection).setSSLSocketFactory(this.sslSocketFactory);
         }

         // Ten seconds to connect and five seconds per read. A timeout throws into the catch, and
         // the code stays -1 when it happens before a status arrives.
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(5000);
         connection.setRequestProperty((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
            (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}));
         connection.setRequestProperty((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
            (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}));
         connection.setRequestProperty((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
            (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}));
         // The caller's header is sent only when it has non-whitespace content; null or blank
         // values leave it out.
         if (headerValue != null && headerValue.trim().length() > 0) {
            connection.setRequestProperty((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
               headerValue);
         }
         // The start time is taken after setup but before any body is written, so the measured
         // span covers the upload and the wait for the response.
         reporter.url = url;
         reporter.startTime = System.currentTimeMillis();

         if (post) {
            connection.setRequestMethod((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}));
            connection.setDoOutput(true);
            output = new DataOutputStream(connection.getOutputStream());
            output.write(body);
            output.flush();
         }

         // getResponseCode sends the request if it has not already gone out and blocks until the
         // status line arrives.
         code = connection.getResponseCode();
         reporter.onResponse(code,
            connection.getHeaderField((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{})));
         // Only status 200 has its body read; any other code, including other 2xx codes, returns a
         // null body with that code.
         if (code == 200) {
            input = new BufferedInputStream(connection.getInputStream());
            // the body goes to a file when a save path is given, otherwise it is returned
            OutputStream sink;
            if (savePath != null) {
               sink = new FileOutput(savePath);
            } else {
               sink = new ByteArrayOutputStream();
            }
            byte[] buffer = new byte[256];
            while (true) {
               int read = input.read(buffer);
               // Stops at end of stream (-1); a zero-length read is also treated as the end.
               if (read <= 0) {
                  break;
               }
               sink.write(buffer, 0, read);
            }
            sink.flush();
            if (sink instanceof ByteArrayOutputStream) {
               result = ((ByteArrayOutputStream) sink).toByteArray();
            } else {
               result = null;
            }
            // In the file case the returned body is null, so callers get only the status and must
            // find the data at savePath.
            sink.close();
         } else {
            result = null;
         }
      } catch (Exception e) {
         String message = (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{});
         // The code is -1 if the failure came before a response, otherwise it is the status
         // already read, so a 200 whose body fails to stream is reported as an error with 200.
         reporter.onError(code,
            connection != null
               ? connection.getHeaderField((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}))
               : null);
         result = null;
      } finally {
         // Cleanup runs on every path, and disconnect errors are swallowed so they cannot replace
         // the array being returned.
         ProtectorServiceBase.closeInput(input);
         ProtectorServiceBase.closeOutput(output);
         if (connection != null) {
            try {
               connection.disconnect();
            } catch (Exception e) {
               Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{});
            }
         }
      }

      return new Object[]{String.valueOf(code), result};
   }
}
