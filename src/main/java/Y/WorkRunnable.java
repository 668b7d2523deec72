/*
 * Runs one of two tasks chosen by taskIndex. Index 0 parses a bridge response body into a
 * JSONObject and passes it to a BridgeResponseHandler. Index 1 builds an image request and
 * controller for a MarkdownImageHolder and then counts down its load latch. The untyped fields
 * change meaning per task: responseBody is the image src in task 1, and highPriority chooses
 * PiperData parsing in task 0 but alternate decode options in task 1. Task 0 is wrapped by
 * ExceptionFilter, while task 1 has no catch. Every normal return of task 1 counts the latch down
 * exactly once.
 */
package Y;

import X.BridgeResponseHandler;
import X.ControllerBuilders;
import X.DrawableCallback;
import X.ExceptionFilter;
import X.GenericImageHierarchy;
import X.HierarchyBuilder;
import X.ImageController;
import X.ImageControllerBuilder;
import X.ImageControllerListener;
import X.ImageHierarchy;
import X.ImageHolder;
import X.ImageLoadRequest;
import X.ImageScaleType;
import X.ImageSourceBuilder;
import X.MarkdownImageHolder;
import X.NetworkRequestHelper;
import X.PerfTimeline;
import X.RequestConfigurator;
import X.ResultFailure;
import X.ResultValue;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.UrlResolver;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.react.bridge.PiperData;

import java.util.LinkedHashMap;

import kotlin.Unit;

import markdown.MarkdownContext;

import org.json.JSONObject;

public class WorkRunnable implements Runnable {
   public final int taskIndex;
   /**
    * In task 0 it chooses PiperData parsing over plain JSON; in task 1 it chooses the holder's
    * alternate decode options.
    */
   public boolean highPriority;
   /**
    * The raw response text in task 0; the image src in task 1.
    */
   public String responseBody;
   public Object target;
   public Object owner;
   public Object extra;
   public Object option;

   public WorkRunnable(Object owner, Object extra, Object option, String responseBody, Object target, boolean highPriority, int taskIndex) {
      this.taskIndex = taskIndex;
      this.highPriority = highPriority;
      this.responseBody = responseBody;
      this.target = target;
      this.owner = owner;
      this.extra = extra;
      this.option = option;
   }

   public static final void handleSuccessTask(WorkRunnable this_) {
      TraceLogger.begin("XBridgeAPIRequestUtils@6430.handleSuccess$1");
      try {
         this_.parseResponse();
      } catch (Throwable e) {
         // parseResponse catches its own throwables, so in practice this filter mostly sees
         // failures from outside that method's try.
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      TraceLogger.end("XBridgeAPIRequestUtils@6430.handleSuccess$1");
   }

   public static final void loadImageTask(WorkRunnable this_) {
      // Unpacks the fields into typed locals: target is the image holder, owner the Markdown
      // context, extra the drawable callback and option the scale type.
      MarkdownImageHolder image = (MarkdownImageHolder)this_.target;
      String src = this_.responseBody;
      MarkdownContext context = (MarkdownContext)this_.owner;
      DrawableCallback callback = (DrawableCallback)this_.extra;
      boolean useAlternateOptions = this_.highPriority;
      ImageScaleType scaleType = (ImageScaleType)this_.option;
      TraceLogger.begin("MarkdownImage@27d8.<init>$1L");
      // src and context are stored on the holder before any check, so even a null src updates the
      // holder.
      image.src = src;
      image.context = context;
      if (src != null) {
         // The resolved URL replaces the raw src on the holder before parsing, so the log message
         // below shows the resolved form.
         Uri uri = UriProtector.parse(image.src = UrlResolver.resolve(context, src, false));
         // A URI with no scheme is only logged; no request is built for it.
         if (uri.getScheme() == null) {
            LynxLog.e("Lynx",
                  StringBuilderUtils.release(StringBuilderUtils.obtain().append("Image src should not be relative url : ").append(image.src)));
         } else if (uri != Uri.EMPTY) {
            // Without a callback no controller is built, and the drawable check below sees
            // whatever drawable the holder already had.
            if (callback != null) {
               ImageSourceBuilder requestBuilder = ImageSourceBuilder.fromUri(uri);
               if (useAlternateOptions) {
                  requestBuilder.decodeOptions = MarkdownImageHolder.ALTERNATE_DECODE_OPTIONS;
               }
               RequestConfigurator.configure(requestBuilder);
               ImageLoadRequest request = new ImageLoadRequest(requestBuilder, null);
               image.controllerBuilder = ControllerBuilders.newBuilder();
               image.scaleType = scaleType;
               image.controllerListener = new ImageControllerListener(image, callback, 1);
               Resources resources = image.context.getResources();
               // A new holder with a fresh hierarchy from the context's resources is created on
               // each load.
               image.holder = new ImageHolder<>(new HierarchyBuilder(resources).build());
               ImageControllerBuilder controllerBuilder = image.controllerBuilder;
               controllerBuilder.reset();
               controllerBuilder.autoPlayAnimations = true;
               controllerBuilder.oldController = image.holder.controller;
               controllerBuilder.callerContext = null;
               controllerBuilder.imageRequest = request;
               controllerBuilder.controllerListener = image.controllerListener;
               ImageController controller = controllerBuilder.build();
               image.holder.setController(controller);
               image.controllerBuilder.reset();
               // The holder's top-level drawable becomes the drawable that the block below wires
               // up.
               image.drawable = image.holder.getTopLevelDrawable();
            }
            if (image.drawable != null) {
               image.drawable.setCallback(callback);
               ImageHierarchy hierarchy = image.holder.hierarchy;
               ((GenericImageHierarchy)hierarchy).setActualImageScaleType(image.scaleType);
               // Draws once on an empty canvas so the drawable starts loading.
               Canvas canvas = new Canvas();
               image.drawable.draw(canvas);
            }
            // Signals anyone waiting on loadLatch that setup has finished, whether or not a
            // drawable was created.
            image.loadLatch.countDown();
            TraceLogger.end("MarkdownImage@27d8.<init>$1L");
            return;
         }
      }

      // Releases waiters also when no image will be loaded.
      image.loadLatch.countDown();
      TraceLogger.end("MarkdownImage@27d8.<init>$1L");
   }

   public final void parseResponse() {
      // The default failure text; it is replaced by the exception class and message when parsing
      // throws.
      String message = "Response body is not a string in json format.";
      PerfTimeline perfTimeline = new PerfTimeline();
      perfTimeline.startTime = System.currentTimeMillis();
      // Copied into the timeline as well as used to choose the parsing path.
      boolean highPriority = perfTimeline.highPriority = this.highPriority;
      String responseBody = this.responseBody;
      // target holds the response headers, owner the handler, and extra and option are two
      // Integers passed through to the handler unchanged.
      LinkedHashMap headers = (LinkedHashMap)this.target;
      BridgeResponseHandler handler = (BridgeResponseHandler)this.owner;
      Integer extra = (Integer)this.extra;
      Integer option = (Integer)this.option;
      // Any failure is reported as a failed result instead of being rethrown.
      try {
         Unit unit;
         if (responseBody != null) {
            JSONObject json;
            Throwable xbdError = null;
            boolean parsed = false;
            try {
               if (highPriority) {
                  PiperData xbdData = PiperData.LIZIZ(responseBody);
                  // When LIZJ returns false, the PiperData goes into the JSON under
                  // piperdata_body_key and parsed is set. Otherwise the JSON carries only the
                  // request id and the timeline, and an error with the default message is
                  // recorded.
                  if (!xbdData.LIZJ()) {
                     json = new JSONObject();
                     json.put("piperdata_body_key", xbdData);
                     json.put("xrequest_timeline_key", perfTimeline);
                     perfTimeline.endTime = System.currentTimeMillis();
                     perfTimeline.usesPiperData = true;
                     parsed = true;
                  } else {
                     json = new JSONObject();
                     json.put("_Header_RequestID", NetworkRequestHelper.getRequestId(headers));
                     json.put("xrequest_timeline_key", perfTimeline);
                     perfTimeline.endTime = System.currentTimeMillis();
                     perfTimeline.usesPiperData = false;
                     xbdError = new Throwable("Response body is not a string in json format.");
                  }
               } else {
                  // On the plain path the body must be a JSON object string; a malformed body
                  // throws into the catch below.
                  json = new JSONObject(responseBody);
                  json.put("xrequest_timeline_key", perfTimeline);
                  perfTimeline.endTime = System.currentTimeMillis();
                  perfTimeline.usesPiperData = false;
                  parsed = true;
               }
            } catch (Throwable parseError) {
               xbdError = parseError;
               // The JSON holds only the request id. message becomes, for example, "class
               // org.json.JSONException:" followed by the exception text, because appending a
               // Class uses its toString.
               json = new JSONObject().put("_Header_RequestID", NetworkRequestHelper.getRequestId(headers));
               message = StringBuilderUtils.release(StringBuilderUtils.obtain().append(parseError.getClass()).append(':')
                     .append(parseError.getMessage()));
            }

            // When parsed is true, the JSON goes to handleFailure. Otherwise handleResult gets the
            // JSON, the raw body and the recorded error, or a Throwable built from message if no
            // error was recorded.
            if (parsed) {
               handler.handleFailure(json, headers, extra, option);
               unit = Unit.INSTANCE;
            } else {
               unit = handler.handleResult(json, headers, responseBody, xbdError == null ? new Throwable(message) : xbdError, extra, option);
            }
         } else {
            // A null body skips parsing, and handleFailure gets a JSON holding only the request
            // id.
            JSONObject json = new JSONObject().put("_Header_RequestID", NetworkRequestHelper.getRequestId(headers));
            handler.handleFailure(json, headers, extra, option);
            unit = Unit.INSTANCE;
         }
         ResultValue.constructor_impl(unit);
      } catch (Throwable throwable) {
         // Also catches throwables from the handlers, so they stop here and do not reach
         // handleSuccessTask.
         ResultValue.constructor_impl(new ResultFailure(throwable));
      }
   }

   @Override
   public final void run() {
      // Dispatches on the fixed index; values other than 0 and 1 do nothing.
      switch (this.taskIndex) {
         case 0:
            handleSuccessTask(this);
            break;
         case 1:
            loadImageTask(this);
            break;
      }
   }

   @Override
   public String toString() {
      // Prefixes the default identity string with the task index, for example "0_" for the
      // response task.
      return this.taskIndex + "_" + super.toString();
   }
}
