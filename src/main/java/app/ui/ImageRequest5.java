/*
 * Holds the options for one image request as public mutable fields, which callers set before
 * calling one of the load, submit, prefetch, preload or fetch methods. Every path that builds a
 * request goes through build(). It converts a model into URLs when needed, rejects requests with
 * no URI unless a setting allows them, fills pipeline defaults, infers the context and caller id,
 * and wraps the builder in a LightenImageRequest. The async variants post tasks that receive the
 * builder itself. Two static flags, read once at class load, decide whether those tasks run on the
 * calling thread and whether fetch returns an empty future instead of dispatching.
 */
package app.ui;

import app.tasks.ImageTask13;
import app.tasks.ImageTask29;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ImageRequest5 {
   /**
    * Shared instance with an empty URL list and a URI parsed from the empty string; emptyRequest()
    * hands it out unless fresh empty requests are enabled, so any field a caller or build() sets
    * on it is seen by every later user.
    */
   public static final ImageRequest5 EMPTY;
   /**
    * Read once in the static block, so a settings change after class load has no effect on where
    * async tasks run.
    */
   public static final boolean sRunInline;
   public static final boolean sUseFallbackFuture;
   public Context context;
   public boolean autoLoop;
   public boolean progressive;
   public boolean retryOnError;
   public Drawable placeholderDrawable;
   public ScaleType2 placeholderScaleType;
   public Drawable failureDrawable;
   public Drawable retryDrawable;
   public Drawable progressBarDrawable;
   public Bitmap.Config bitmapConfig;
   public ScaleType2 scaleType;
   public DisplayTarget target;
   public ImageProcessor processor;
   public ImageCallback4 transformation;
   public String callerId;
   public Executor executor;
   public ImageView2 monitor;
   public ImageView imageView;
   public DownloadCallback callback;
   public SubmitCallback submitCallback;
   public BitmapCallback2 imageCallback;
   public boolean loadingDrawableDisabled;
   public boolean failureDrawableDisabled;
   public boolean hasTransform;
   public LoadMonitor loadMonitor;
   public RequestTracker tracker;
   public String tag;
   public boolean submittedFetch;
   public String extra;
   public boolean progressiveEnabled;
   public boolean logoUpsample;
   public boolean uploadedByUser;
   public String hierarchyRef;
   public int mipmapLevel;
   public int placeholderResId;
   public boolean skipMemoryCache;
   public boolean skipDiskCache;
   public boolean enabled = true;
   /**
    * -1 marks this as unset; build() then replaces it with the pipeline's pre-decode frame count.
    */
   public int preDecodeFrameCount = -1;
   public int width = -1;
   public int height = -1;
   public int quality = -1;
   /**
    * -1 is the initial value of both override fields; override() sets them together from a
    * two-element array.
    */
   public int overrideWidth = -1;
   public int overrideHeight = -1;
   public int maxTextureSize = -1;
   public int retryCount = -1;
   public int minSize = -1;
   public PreloadPriority2 priority = PreloadPriority2.MEDIUM;
   public CoverSourceType cacheStrategy = CoverSourceType.DEFAULT;
   public int rotation = -1;
   public String fallbackUrl = null;
   public String cacheKey = null;
   public String fileType = null;
   public String requestTag = null;
   public int cacheSize = -1;
   public int loadingResId = -1;
   public int delayMillis = 0;
   public int sampleCount = 0;
   /**
    * Every constructor assigns 1.0F and true to these two fields, so no instance ever holds other
    * values.
    */
   public final float aspectRatio;
   public final boolean memoryCacheEnabled;
   public boolean useDiskCacheOnly;
   public int loopCount;
   public int frameIndex;
   public boolean useVideoModel;
   public ImageUrlList source;
   public Uri uri;
   public Object model;

   static {
      ImageRequest5 emptyRequest = new ImageRequest5(new ImageUrlList(Collections.<String>emptyList()));
      emptyRequest.uri = UriProtector.parse("");
      EMPTY = emptyRequest;
      ImageSettings runInlineSettings = ImageSettings.getInstance();
      // The null check before unboxing means a missing setting is read as false instead of
      // throwing during class initialisation.
      sRunInline = runInlineSettings.config.runInline.get() != null && (Boolean) runInlineSettings.config.runInline.get();
      ImageSettings fallbackSettings = ImageSettings.getInstance();
      sUseFallbackFuture = fallbackSettings.config.useFallbackFuture.get() != null && (Boolean) fallbackSettings.config.useFallbackFuture.get();
   }

   /**
    * Each constructor sets exactly one of source, uri or model; build() converts model only when
    * the other two are still null.
    */
   public ImageRequest5(ImageUrlList source) {
      this.aspectRatio = 1.0F;
      this.memoryCacheEnabled = true;
      this.useDiskCacheOnly = false;
      this.loopCount = -1;
      this.frameIndex = -1;
      this.useVideoModel = false;
      this.source = source;
   }

   public ImageRequest5(Uri uri) {
      this.aspectRatio = 1.0F;
      this.memoryCacheEnabled = true;
      this.useDiskCacheOnly = false;
      this.loopCount = -1;
      this.frameIndex = -1;
      this.useVideoModel = false;
      this.uri = uri;
   }

   public ImageRequest5(Object model) {
      this.aspectRatio = 1.0F;
      this.memoryCacheEnabled = true;
      this.useDiskCacheOnly = false;
      this.loopCount = -1;
      this.frameIndex = -1;
      this.useVideoModel = false;
      this.model = model;
   }

   public ImageRequest5(String url) {
      this.aspectRatio = 1.0F;
      this.memoryCacheEnabled = true;
      this.useDiskCacheOnly = false;
      this.loopCount = -1;
      this.frameIndex = -1;
      this.useVideoModel = false;
      this.uri = UriProtector.parse(url);
   }

   /**
    * Unlike the static flags, this setting is read on every call, so flipping it switches between
    * a new instance and the shared EMPTY.
    */
   public static final ImageRequest5 emptyRequest() {
      ImageSettings settings = ImageSettings.getInstance();
      if (settings.config.freshEmptyRequest.get() != null && (Boolean) settings.config.freshEmptyRequest.get()) {
         ImageRequest5 request = new ImageRequest5(new ImageUrlList(Collections.<String>emptyList()));
         request.uri = UriProtector.parse("");
         return request;
      } else {
         return EMPTY;
      }
   }

   public final void scaleType(ScaleType2 scaleType) {
      this.scaleType = scaleType;
   }

   /**
    * Prefixes the caller id with the simple class name of an Activity context, e.g. context
    * MainActivity with callerId "feed" gives "MainActivity-feed", and an empty callerId gives
    * "MainActivity". A non-Activity context leaves callerId unchanged.
    */
   private void inferCallerId() {
      String activityName = "";
      Context currentContext = this.context;
      if (currentContext != null && currentContext instanceof Activity) {
         activityName = currentContext.getClass().getSimpleName();
      }

      if (!TextUtils.isEmpty(activityName)) {
         if (!TextUtils.isEmpty(this.callerId)) {
            this.callerId = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(activityName).append("-").append(this.callerId));
         } else {
            this.callerId = activityName;
         }
      }

      // A still-empty caller id only produces a warning; build() continues and returns a request
      // anyway.
      if (TextUtils.isEmpty(this.callerId)) {
         int logId = LogConfig.logId;
         Logger34.warn("LightenImageRequestBuilder", "inferCallerId", "can't infer callerId load context, please set it by callerId()");
      }

   }

   /**
    * An explicitly set context always wins; otherwise the monitor view is tried before the plain
    * ImageView.
    */
   private void inferContext() {
      if (this.context != null) {
         return;
      }

      ImageView2 displayView = this.monitor;
      if (displayView instanceof View) {
         this.context = ((View) displayView).getContext();
         // An activity context is kept as it is
         if (this.context instanceof Activity) {
            return;
         }

         // This runs after the Activity check because an Activity is itself a ContextWrapper and
         // would otherwise be unwrapped; other wrappers are unwrapped one level only.
         if (this.context instanceof ContextWrapper) {
            this.context = ((ContextWrapper) this.context).getBaseContext();
         }
      } else {
         View view = this.imageView;
         if (view != null) {
            this.context = view.getContext();
            if (this.context instanceof Activity) {
               return;
            }

            if (this.context instanceof ContextWrapper) {
               this.context = ((ContextWrapper) this.context).getBaseContext();
            }
         }
      }

      // Falls back to the pipeline's own context when neither view gave one, so the built request
      // does not carry a null context from here.
      if (this.context == null) {
         int logId = LogConfig.logId;
         Logger34.warn("LightenImageRequestBuilder", "inferContext", "inferContext: needs context for loading image, use with(context)");
         this.context = ImageRequestFactory.getPipeline().getContext();
      }

   }

   /**
    * Mutates this builder while building, so defaults filled on one call stay in the fields for
    * any later build() of the same instance.
    */
   public final LightenImageRequest build() {
      int logId = LogConfig.logId;
      Logger34.log(0, "LightenImageRequestBuilder", "build", "");
      // Conversion is attempted only for a model with no source and no uri; the converter also
      // receives this builder. Any other combination, including a null model, just logs.
      if (this.model != null && this.source == null && this.uri == null) {
         if (ImageRequestFactory.getPipeline().getConverterProvider() != null && ImageRequestFactory.getPipeline().getConverterProvider().getUrlModelConverter() != null) {
            this.source = ImageRequestFactory.getPipeline().getConverterProvider().getUrlModelConverter().convert(this.model, this);
         } else {
            Logger34.info("LightenImageRequestBuilder", "convertObjectIfNeed", " failed, no valid urlModelConverter");
         }
      } else {
         Logger34.info("LightenImageRequestBuilder", "convertObjectIfNeed", " no valid obj can be convert into BaseImageUrlModel");
      }

      UriCollector.collect(this.uri);
      ImageUrlList urlList = this.source;
      if (urlList != null) {
         // Null entries in the URL list are skipped rather than parsed.
         for (String url : (ArrayList<String>) (ArrayList) urlList.urls) {
            if (url != null) {
               UriCollector.collect(UriProtector.parse(url));
            }
         }
      }

      // A request counts as valid if it has a uri or a non-empty source. Without either, build()
      // returns null unless allowEmptyUri is set, in which case the uri becomes the empty-string
      // parse and source is cleared.
      if (this.uri == null) {
         ImageUrlList currentSource = this.source;
         if (currentSource == null || currentSource.isEmpty()) {
            ImageSettings settings = ImageSettings.getInstance();
            boolean allowEmptyUri = settings.config.allowEmptyUri.get() != null && (Boolean) settings.config.allowEmptyUri.get();
            if (!allowEmptyUri) {
               int warnLogId = LogConfig.logId;
               Logger34.warn("LightenImageRequestBuilder", "build", "isInValidUris");
               return null;
            }

            this.uri = UriProtector.parse("");
            this.source = null;
         }
      }

      // Defaults are filled only for unset values: a null bitmap config and a frame count still at
      // -1.
      if (this.bitmapConfig == null) {
         this.bitmapConfig = ImageRequestFactory.getPipeline().getDefaultBitmapConfig();
         int configLogId = LogConfig.logId;
         Logger34.info("LightenImageRequestBuilder", "takeDefaultConfigIfNeed", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("take default bitmapConfig ").append(this.bitmapConfig)));
      }

      if (this.preDecodeFrameCount == -1) {
         this.preDecodeFrameCount = ImageRequestFactory.getPipeline().getPreDecodeFrameCount();
         int frameLogId = LogConfig.logId;
         Logger34.info("LightenImageRequestBuilder", "takeDefaultConfigIfNeed", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("take default mPreDecodeFrameCount ").append(this.preDecodeFrameCount)));
      }

      // The shared empty request gets a wrapped pipeline context here, so inferContext() returns
      // at once for it.
      if (this == EMPTY) {
         this.context = ViewUtils2.wrapContext(ImageRequestFactory.getPipeline().getContext());
      }

      // Context is inferred before the caller id because inferCallerId() reads the Activity name
      // from that context.
      this.inferContext();
      this.inferCallerId();
      return new LightenImageRequest(this);
   }

   /**
    * A null or empty argument is ignored, keeping any earlier caller id.
    */
   public final void callerId(String callerId) {
      if (!TextUtils.isEmpty(callerId)) {
         this.callerId = callerId;
      }

   }

   public final void setTarget(DisplayTarget target) {
      this.target = target;
   }

   /**
    * The view check runs before build(): without a monitor or ImageView, and unless ImageViewGuard
    * reports ready, this throws instead of loading.
    */
   public final void load() {
      if (this.monitor == null && this.imageView == null && !ImageViewGuard.isReady()) {
         throw new IllegalArgumentException("LightenImageRequestBuilderneeds SmartImageView to display, use with(view)");
      }

      LightenImageRequest request = this.build();
      ImageRequestFactoryHandle handle = ImageRequestFactory.handle;
      // Tracking runs before the load; any throwable from either one leads to one more load call
      // inside the catch.
      try {
         ViewSizeCache.INSTANCE.trackRequest(request);
         ImageRequestFactory.load(request);
      } catch (Throwable e) {
         ImageRequestFactory.load(request);
      }
   }

   public final void loadWithCallback(DownloadCallback callback) {
      if (this.monitor == null && this.imageView == null && !ImageViewGuard.isReady()) {
         throw new IllegalArgumentException("LightenImageRequestBuilderneeds SmartImageView to display, use with(view)");
      }

      // The callback is stored before build() so it is in place when the request is built.
      this.callback = callback;
      LightenImageRequest request = this.build();
      ImageRequestFactoryHandle handle = ImageRequestFactory.handle;
      try {
         ViewSizeCache.INSTANCE.trackRequest(request);
         ImageRequestFactory.load(request);
      } catch (Throwable e) {
         ImageRequestFactory.load(request);
      }
   }

   public final void loadAsync() {
      if (this.monitor == null && this.imageView == null && !ImageViewGuard.isReady()) {
         throw new IllegalArgumentException("LightenImageRequestBuilderneeds SmartImageView to display, use with(view)");
      }

      // The task gets the builder rather than a built request, and the view check runs on the
      // calling thread before any hand-off.
      ImageTask13 task = new ImageTask13(this, 182);
      // Runs on the calling thread when configured, otherwise hands the task off
      if (sRunInline) {
         task.run();
         return;
      }

      MainThreadExecutor8.postBackground(task);
   }

   public final void loadAsyncWithCallback(DownloadCallback callback) {
      if (this.monitor == null && this.imageView == null && !ImageViewGuard.isReady()) {
         throw new IllegalArgumentException("LightenImageRequestBuilderneeds SmartImageView to display, use with(view)");
      }

      ImageTask13 task = new ImageTask13(this, 181);
      // The callback is assigned after the task is created but before it runs inline or is posted.
      this.callback = callback;
      if (sRunInline) {
         task.run();
         return;
      }

      MainThreadExecutor8.postBackground(task);
   }

   /**
    * If tracking throws, the load still runs from the catch. An IllegalArgumentException from the
    * missing-view check is caught once and raised again by the second call.
    */
   public final void loadSafelyWithCallback(DownloadCallback callback) {
      try {
         ViewSizeCache.INSTANCE.trackRequestSafely(this);
         this.loadWithCallback(callback);
      } catch (Throwable e) {
         this.loadWithCallback(callback);
      }

   }

   /**
    * Despite having no "Async" in its name, this delegates to loadAsync(), not load().
    */
   public final void loadSafely() {
      try {
         ViewSizeCache.INSTANCE.trackRequestSafely(this);
         this.loadAsync();
      } catch (Throwable e) {
         this.loadAsync();
      }

   }

   public final void loadAsyncSafelyWithCallback(DownloadCallback callback) {
      try {
         ViewSizeCache.INSTANCE.trackRequestSafely(this);
         this.loadAsyncWithCallback(callback);
      } catch (Throwable e) {
         this.loadAsyncWithCallback(callback);
      }

   }

   /**
    * LJ() is called only when LJI() returned true, keeping the two calls paired.
    */
   public final void submit() {
      boolean traced = MethodIDManager.LJI(137337);
      ImageRequestFactory.updateRequest(this.build());
      if (traced) {
         MethodIDManager.LJ();
      }

   }

   /**
    * The submit callback is set before build() so it is in place when the request is built.
    */
   public final void submitWithCallback(SubmitCallback callback) {
      boolean traced = MethodIDManager.LJI(137337);
      this.submitCallback = callback;
      ImageRequestFactory.updateRequest(this.build());
      if (traced) {
         MethodIDManager.LJ();
      }

   }

   /**
    * Dispatches the same way as loadAsync(), but with an ImageTask29 and a different integer code.
    */
   public final void prefetchAsync() {
      boolean traced = MethodIDManager.LJI(137813);
      ImageTask29 task = new ImageTask29(this, 101);
      if (sRunInline) {
         task.run();
      } else {
         MainThreadExecutor8.postBackground(task);
      }

      if (traced) {
         MethodIDManager.LJ();
      }

   }

   public final void prefetchAsyncWithCallback(SubmitCallback callback) {
      boolean traced = MethodIDManager.LJI(137813);
      this.submitCallback = callback;
      ImageTask29 task = new ImageTask29(this, 104);
      if (sRunInline) {
         task.run();
      } else {
         MainThreadExecutor8.postBackground(task);
      }

      if (traced) {
         MethodIDManager.LJ();
      }

   }

   /**
    * With the fallback flag set, this only prefetches and returns an EmptyFuture. Otherwise it
    * marks the request as fetched before build() and hands the built request to both the IO
    * executor and the dispatch executor.
    */
   public final CancelHandle fetch() {
      boolean traced = MethodIDManager.LJI(137887);
      if (sUseFallbackFuture) {
         this.prefetchAsync();
         EmptyFuture emptyFuture = new EmptyFuture();
         if (traced) {
            MethodIDManager.LJ();
         }

         return emptyFuture;
      }

      this.submittedFetch = true;
      LightenImageRequest request = this.build();
      ImageTaskExecutor.getIoExecutor().submit(new ImageTask29(request, 105));
      ExecutorService dispatchExecutor = RequestExecutors.executor;
      ImageRequestFuture future = new ImageRequestFuture(request);
      // The dispatch task is posted only for a non-null request, but the future is returned either
      // way.
      if (request != null) {
         RequestExecutors.executor.execute(new RequestDispatchTask(request, future));
      }

      if (traced) {
         MethodIDManager.LJ();
      }

      return future;
   }

   /**
    * The callback is stored before fetch() so both the fallback path and the dispatch path see it.
    */
   public final CancelHandle fetchWithCallback(SubmitCallback callback) {
      boolean traced = MethodIDManager.LJI(137887);
      this.submitCallback = callback;
      CancelHandle handle = this.fetch();
      if (traced) {
         MethodIDManager.LJ();
      }

      return handle;
   }

   /**
    * Sets 0, which differs from the unset value of -1 the field starts with.
    */
   public final void resetRetryCount() {
      this.retryCount = 0;
   }

   /**
    * Stored as the monitor, which inferContext() checks before the plain ImageView and which also
    * satisfies the load precondition.
    */
   public final void setImageView(SmartImageView view) {
      this.monitor = view;
   }

   /**
    * Builds synchronously and passes the request to updateRequestTags, whereas submit() uses
    * updateRequest.
    */
   public final void prefetch() {
      ImageRequestFactory.updateRequestTags(this.build());
   }

   /**
    * The listener is stored before build() so it is in place when the request is built.
    */
   public final void prefetchWithListener(BitmapCallback2 callback) {
      this.imageCallback = callback;
      ImageRequestFactory.updateRequestTags(this.build());
   }

   /**
    * Posts an ImageTask29 built around this builder, running it inline when sRunInline is set.
    */
   public final void preloadAsync() {
      ImageTask29 task = new ImageTask29(this, 103);
      if (sRunInline) {
         task.run();
         return;
      }

      MainThreadExecutor8.postBackground(task);
   }

   public final void preloadAsyncWithListener(BitmapCallback2 callback) {
      this.imageCallback = callback;
      ImageTask29 task = new ImageTask29(this, 100);
      if (sRunInline) {
         task.run();
         return;
      }

      MainThreadExecutor8.postBackground(task);
   }

   /**
    * Mirrors fetch() but uses preloadAsync() on the fallback path and has no LJI/LJ pairing; the
    * listener is set first so both paths see it.
    */
   public final CancelHandle fetchWithListener(BitmapCallback2 callback) {
      this.imageCallback = callback;
      CancelHandle handle;
      if (sUseFallbackFuture) {
         this.preloadAsync();
         handle = new EmptyFuture();
      } else {
         this.submittedFetch = true;
         LightenImageRequest request = this.build();
         ImageTaskExecutor.getIoExecutor().submit(new ImageTask29(request, 102));
         ExecutorService dispatchExecutor = RequestExecutors.executor;
         ImageRequestFuture future = new ImageRequestFuture(request);
         handle = future;
         if (request != null) {
            RequestExecutors.executor.execute(new RequestDispatchTask(request, future));
         }
      }

      return handle;
   }

   /**
    * Requires exactly two elements, width then height; e.g. {200, 100} sets overrideWidth 200 and
    * overrideHeight 100, and the values are not range-checked.
    */
   public final void override(int[] size) {
      if (size.length != 2) {
         int logId = LogConfig.logId;
         Logger34.warn("LightenImageRequestBuilder", "resize", "the array size must be 2, first is width, second is height");
         throw new IllegalArgumentException("LightenImageRequestBuilderthe array size must be 2, first is width, second is height");
      }

      this.overrideWidth = size[0];
      this.overrideHeight = size[1];
   }

   /**
    * Uses the same two-element rule as override() but writes width and height instead of the
    * override pair.
    */
   public final void size(int[] size) {
      if (size.length != 2) {
         int logId = LogConfig.logId;
         Logger34.warn("LightenImageRequestBuilder", "resize", "the array size must be 2, first is width, second is height");
         throw new IllegalArgumentException("LightenImageRequestBuilderthe array size must be 2, first is width, second is height");
      }

      this.width = size[0];
      this.height = size[1];
   }

   /**
    * Wraps a single option in a one-element list, replacing any transformation set earlier.
    */
   public final void setTransformations(CircleOptions2 option) {
      ArrayList<CircleOptions2> options = new ArrayList<>();
      options.add(option);
      this.transformation = new ImageCallback4(options);
   }
}
