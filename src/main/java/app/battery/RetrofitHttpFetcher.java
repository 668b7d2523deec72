/*
 * Performs the same three request kinds as HttpUrlFetcher through a call object obtained for the
 * URL, returning the status as a string and the body bytes or null. request builds the header
 * list, picks a POST or GET call, executes it synchronously and copies the body into memory or
 * into a file. Unlike HttpUrlFetcher, it reads the body whatever the status. On failure it reports
 * the elapsed time directly to the shared EventHandler instead of through the reporter.
 */
package app.battery;

import app.ui.ApiCall;
import app.ui.ApiResponse;
import app.ui.FileOutput;
import app.ui.HttpHeader2;
import ui.RawResponse;
import ui.ServicePartitionResolver;
import app.ui.StreamCloser;

import com.bytedance.mobsec.matrix.utils.m.TN;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class RetrofitHttpFetcher extends ProtectorServiceBase {
   /**
    * Returns the value of the first header whose name matches a decoded constant, ignoring case; a
    * null or empty list, null entries or no match yield null.
    */
   public static String getHeaderValue(List headers) {
      if (headers != null && headers.size() > 0) {
         for (HttpHeader2 header : (List<HttpHeader2>) headers) {
            if (header != null && ((String) Dispatcher2.decryptString(16777217, 0, 0L, "",
               new byte[]{})).equalsIgnoreCase(header.name)) {
               return header.value;
            }
         }
      }
      return null;
   }

   @Override
   public final Object[] decryptValue(String url, String headerValue) {
      return this.request(url, null, headerValue, null, false);
   }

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
      ApiResponse response = null;
      ApiCall<TypedInput> call = null;
      InputStream input = null;
      OutputStream sink = null;
      int code = -1;
      try {
         ArrayList<HttpHeader2> headers = new ArrayList<>();
         headers.add(new HttpHeader2((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
            (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{})));
         headers.add(new HttpHeader2((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
            (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{})));
         if (headerValue != null && headerValue.trim().length() > 0) {
            headers.add(new HttpHeader2((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}),
               headerValue));
         }
         // A fresh service is created for every request from the object ServicePartitionResolver
         // returns for this URL.
         TN service = ServicePartitionResolver.getService(url).create(TN.class);
         if (post) {
            // For POST, the raw body bytes are wrapped in TypedByteArray together with a decoded
            // MIME type string.
            call = service.p1(url, headers,
               new TypedByteArray((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}), body));
         } else {
            call = service.p2(url, headers);
         }

         reporter.url = url;
         reporter.startTime = System.currentTimeMillis();
         response = call.execute();
         RawResponse raw = response.raw;
         code = raw.status;
         // Unlike HttpUrlFetcher, the body is copied for every status, not only 200, so a
         // non-success response still returns its bytes.
         reporter.onResponse(code, getHeaderValue(raw.headers));
         // the body goes to a file when a save path is given, otherwise it is returned
         if (savePath != null) {
            sink = new FileOutput(savePath);
         } else {
            sink = new ByteArrayOutputStream();
         }
         input = ((TypedInput) response.body).in();
         byte[] buffer = new byte[1024];
         while (true) {
            int read = input.read(buffer, 0, 1024);
            if (read <= 0) {
               break;
            }
            sink.write(buffer, 0, read);
         }
         sink.flush();
         byte[] result;
         if (sink instanceof ByteArrayOutputStream) {
            result = ((ByteArrayOutputStream) sink).toByteArray();
         } else {
            result = null;
         }
         // Returning inside try still runs the finally block, which closes both streams and
         // cancels the call.
         return new Object[]{String.valueOf(code), result};
      } catch (Throwable e) {
         String message = (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{});
         String headerField = response != null ? getHeaderValue(response.raw.headers) : null;
         EventHandler handler;
         // The shared handler is read under the EventHandler class lock, and the report is skipped
         // when none is set. The code is -1 if the call failed before a status was read.
         synchronized (EventHandler.class) {
            handler = EventHandler.instance;
         }
         if (handler != null) {
            long now = System.currentTimeMillis();
            long startTime = reporter.startTime;
            handler.reportEvent(now - startTime, startTime, reporter.url, headerField, code);
         }
         return new Object[]{String.valueOf(code), null};
      } finally {
         StreamCloser.closeQuietly(input);
         StreamCloser.closeQuietly(sink);
         if (call != null) {
            call.cancel();
         }
      }
   }
}
