/*
 * Per-view context object that holds weak references to the view, layout, node and JS objects a
 * rendered view needs, plus lazily created helpers. setUIBodyView attaches the body view, which
 * also sets the inherited attached flag and assigns a session id once; getters such as
 * getUIBodyView and getViewRef then return null once their referent is gone. UI appear and
 * disappear events flow through sendUiEvent and recordUIEvent into a lazily built
 * ExposureTracker8. release clears caches and posts tracker and proxy teardown to the main thread.
 * Subclasses must implement handleException and may override onLynxError and isPrefetchEnabled.
 */
package app.lynx;

import app.ui.AbstractBundleFetcher;
import app.ui.AbstractResourceFetcher;
import app.ui.BitrateIndex;
import app.ui.BodyHolder;
import app.ui.ErrorReporter;
import app.ui.EventEmitter;
import app.ui.ExposureTracker8;
import app.ui.FluencyTracker;
import app.ui.FontFaceRegistry;
import app.ui.FontFaceRequest;
import app.ui.LayoutRoot2;
import app.ui.LayoutStack;
import app.ui.LynxChild;
import app.ui.LynxConfig;
import app.ui.LynxLifecycle;
import app.ui.MainThreadExecutor18;
import app.ui.NodeRegistry2;
import app.ui.OverlayTouchHandler;
import app.ui.ProxyHolder;
import app.ui.ReferenceHolder;
import app.ui.RenderHolder;
import app.ui.RenderMode;
import app.ui.RendererInternal;
import app.ui.ResourceRequest;
import app.ui.RootViewHolder;
import app.ui.ServiceHub;
import app.ui.StringBuilderCache;
import app.ui.StringHelper;
import app.ui.TemplateSource;
import app.ui.UiHolder;
import app.ui.ViewTreeHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.jsbridge.h;
import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.behavior.LynxUIRenderer;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.UIBody;
import com.zenlafen.tasm.core.JSProxy;
import com.zenlafen.tasm.core.LynxLayoutProxy;
import com.zenlafen.tasm.performance.PerformanceController;
import com.zenlafen.tasm.service.ILynxTextService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lynx context.
 */
public abstract class LynxContext extends ContextHolder implements LynxLifecycle {
  /**
   * Shared by every instance; the first constructor call fetches it from ServiceHub and later
   * constructors skip the lookup while it is non-null.
   */
  public static ILynxTextService textService;
  public static boolean defaultEnabled = true;

  public AbstractBundleFetcher defaultUrl;
  public TemplateSource enableAutoFocus;
  public List<LynxChild> bindTimeMillis;
  public LynxConfig config;
  public BitrateIndex actualBitrateIndex;
  public String defaultWidth;
  public boolean hasBeenAttached, isReady, audioCodecName, adaptiveMode, cacheMode, aiLabel, defaultOrigin;
  public final DisplayMetrics cancelableOnTouchOutside;

  public int ComponentFlags;
  /**
   * release clears this map while holding its monitor, so other threads touching it should
   * synchronize on the same map.
   */
  public final Map<String, ReadableMap> readableMapCache = new HashMap<>();
  public JavaOnlyMap globalProps;
  public String sessionId;
  public RenderMode avatarView;

  public WeakReference<ProxyHolder> proxyHolderRef;
  public WeakReference<NodeRegistry2> atEmoteList;
  public WeakReference<UiHolder> cameraProxy;
  /**
   * Null until setUIBodyView runs; getUIBodyView checks both this field and its referent.
   */
  public WeakReference<LayoutRoot2> anchorId = null;
  public OverlayTouchHandler touchHandler = null;
  public Map<String, FontFaceRequest> dataChannel;
  public FontFaceRegistry accelerometer;
  public WeakReference<PerformanceController> RestrictionType = null;
  public ExposureTracker8 cameraDelegateHolder = null;
  public LayoutStack layoutStack;
  public ViewTreeHelper viewTreeHelper;
  public WeakReference<LynxLayoutProxy> boardsAbility;
  public WeakReference<JSProxy> jsProxyRef;
  /**
   * getKryptonModule reads the LynxKryptonModule entry from this map.
   */
  public final Map<String, h> emojiTab = new HashMap<>();
  public RenderHolder renderHolder;
  public Float fontScale;
  public Map<String, String> cacheIndex;

  public Map<String, Object> avatarContainer;

  public String cameraParam = null;
  public Object jsData;

  public ErrorReporter atName = null;
  public ResourceRequest commentCid;
  public FluencyTracker bannerLoader;
  public AbstractResourceFetcher currentTab;
  public AbstractResourceFetcher secondaryFetcher;
  public UIBody bufferPercent;
  public int defaultFormat;
  public LynxContext(Context context, DisplayMetrics metrics) {
    super(context);
    // Bit set read by hasFlagOne, hasBothFlags, hasFlagEight and hasAnyFlagC; at zero each of
    // those checks returns false.
    defaultFormat = 0;
    ComponentFlags = -1;
    avatarView = RenderMode.UNSET;
    audioCodecName = false;
    hasBeenAttached = false;
    isReady = false;
    defaultWidth = "50px";
    // setTo copies the caller's metrics into a private instance, so later changes to the argument
    // do not reach this context.
    cancelableOnTouchOutside = new DisplayMetrics();
    cancelableOnTouchOutside.setTo(metrics);

    if (textService == null) {
      textService = ServiceHub.getInstance().getService(ILynxTextService.class);
    }
  }

  public final void updateUiRenderer() {
    // Does nothing while a touch handler exists, when there is no body view, or when the body's
    // renderer is not a LynxUIRenderer.
    if (touchHandler != null)
      return;

    LayoutRoot2 root = getUIBodyView();
    if (root == null)
      return;

    RendererInternal lynxUIRendererInternal = root.getLynxUIRendererInternal();
    if (lynxUIRendererInternal == null || !(lynxUIRendererInternal instanceof LynxUIRenderer))
      return;

    ((LynxUIRenderer) lynxUIRendererInternal).LIZ();
  }

  public final void sendUiEvent(LynxBaseUI ui, String id, JavaOnlyMap detail, JavaOnlyMap ui2) {
    // A null id still registers views that listen for uiappear or uidisappear, keyed by their
    // sign; only views that also have an exposure id go on to the registration below.
    if (id == null) {

      if (ui.getEvents() != null &&
          (ui.getEvents().containsKey("uiappear") ||
           ui.getEvents().containsKey("uidisappear"))) {
        if (cameraDelegateHolder == null)
          initEventEmitter();

        JavaOnlyMap params = new JavaOnlyMap();
        params.put("sendCustom", true);

        cameraDelegateHolder.addUI(ui, String.valueOf(ui.getSign()), null, params);
      }

      if (ui.mExposureID == null)
        return;
    }

    // Created on first use; initEventEmitter dereferences cameraProxy, so that field must already
    // be assigned.
    if (cameraDelegateHolder == null) {
      initEventEmitter();
    }

    cameraDelegateHolder.addUI(ui, id, detail, ui2);
  }


  public final boolean isFlagOneCleared() { return !hasFlagOne(); }

  public final ShadowNode getShadowNode(int j) {
    // Expects atEmoteList to be set; returns null when the registry has been collected.
    NodeRegistry2 nodeRegistry = atEmoteList.get();
    return nodeRegistry != null ? nodeRegistry.nodeMap.getNode(j) : null;
  }

  public final boolean isAutoSizeEnabled() {
    // Without a config, auto size and prefetch default to false, while animation defaults to true.
    return config != null ? config.autoSizeEnabled : false;
  }

  public final boolean isAnimationEnabled() {
    return config != null ? config.animationEnabled : true;
  }

  public final h getKryptonModule() { return emojiTab.get("LynxKryptonModule"); }

  public final FluencyTracker getFluencyTracker() {
    if (bannerLoader == null) {
      bannerLoader = new FluencyTracker(this);
    }
    return bannerLoader;
  }

  public final FontFaceRequest getOrCreateService(String requiredServices) {
    // Tries the comma-separated names in order and returns the first cached or newly created
    // service. For "x,y", if x is not cached and StringHelper.create returns null for it, y is
    // looked up, created, cached and returned, and nothing is stored for x. The map is built and
    // read under the StringHelper class lock.
    for (String serviceName : requiredServices.split(",")) {
      if (!TextUtils.isEmpty(serviceName = StringHelper.normalize(serviceName))) {
        synchronized (StringHelper.class) {
          if (dataChannel == null) {
            dataChannel = new HashMap<>();
          }

          FontFaceRequest service = dataChannel.get(serviceName);
          if (service != null) {
            return service;
          }

          if ((service = StringHelper.create(this, serviceName)) != null) {
            dataChannel.put(serviceName, service);
            return service;
          }
        }
      }
    }

    // Reached when every name is empty after normalizing or none could be created.
    return null;
  }

  public final ProxyHolder getViewRef() { return proxyHolderRef == null ? null : proxyHolderRef.get(); }

  public final BodyHolder getBodyStyle() {
    return bufferPercent != null ? bufferPercent.LLILLL : null;
  }

  public final UiHolder getTemplate() { return cameraProxy.get(); }

  public final LynxView getLynxView() {
    // Returns the body view itself when it is a LynxView, otherwise the root view of a
    // RootViewHolder, else null.
    LayoutRoot2 root2 = getUIBodyView();
    if (root2 instanceof LynxView) {
      return (LynxView)root2;
    }

    if (root2 instanceof RootViewHolder)
      return ((RootViewHolder)root2).getRootView();

    return null;
  }

  public final LayoutRoot2 getUIBodyView() {
    return anchorId != null ? anchorId.get() : null;
  }

  public void onLynxError(LynxError error) {}

  @Override
  public abstract void handleException(Exception e);

  /**
   * Replaces any existing tracker; callers in this class invoke it only when none exists.
   */
  public final void initEventEmitter() {
    cameraDelegateHolder = new ExposureTracker8();
    UiHolder uiHolder = cameraProxy.get();
    if (uiHolder != null) {
      cameraDelegateHolder.bodyRef = new WeakReference<>(uiHolder.uiBody);
    }

    // The tracker holds this context only through a weak reference.
    WeakReference<LynxContext> reference = new WeakReference(this);
    cameraDelegateHolder.contextHolder = new ReferenceHolder(reference);
    cameraDelegateHolder.attachContext(this);
  }

  public boolean isPrefetchEnabled() {
    return config != null ? config.prefetchEnabled : false;
  }

  /**
   * With defaultFormat 6 (bits 2 and 4), hasFlagOne, hasBothFlags and hasFlagEight are false,
   * while hasAnyFlagC is true because 6 & 12 is 4.
   */
  public final boolean hasFlagOne() { return (defaultFormat & 1) > 0; }

  public final boolean hasBothFlags() { return (defaultFormat & 2) > 0 && (defaultFormat & 1) > 0; }

  public final boolean hasFlagEight() { return (defaultFormat & 8) > 0; }

  public final boolean hasAnyFlagC() { return (defaultFormat & 12) > 0; }

  /**
   * Stores the flag; switching it off while a body view exists clears the node image map, marks
   * the existing views for removal, then removes them, in that order.
   */
  public final void setHideExistingViews(boolean layer) {
    audioCodecName = layer;
    if (layer == false && getUIBodyView() != null) {
      getUIBodyView().clearNodeIndexImageMap();
      getUIBodyView().markNeedRemoveExistingViews();
      getUIBodyView().removeExistingViews();
    }
  }

  public final void recordUIEvent(String id, LynxBaseUI ui) {
    if (id == null) {

      if (ui.getEvents() != null &&
          (ui.getEvents().containsKey("uiappear") ||
           ui.getEvents().containsKey("uidisappear"))) {
        if (cameraDelegateHolder == null)
          initEventEmitter();
        cameraDelegateHolder.removeUI(String.valueOf(ui.getSign()), ui);
      }

      if (ui.mExposureID == null)
        return;
    }

    if (cameraDelegateHolder == null) {
      initEventEmitter();
    }
    cameraDelegateHolder.removeUI(id, ui);
  }

  public final void reportError(String baseClass, String msg, LynxError error) {
    // Skipped entirely when no ErrorReporter is set; otherwise cameraParam and the src and type
    // tags are written into the error before it is reported.
    if (atName != null) {
      String liveResourceJson = cameraParam;
      error.LJI = null;
      error.LJIIIIZZ = liveResourceJson;
      error.LIZ("src", baseClass);
      error.LIZ("type", msg);
      this.atName.report(error);
    }
  }

  public final void release() {
    synchronized (this.readableMapCache) {
      this.readableMapCache.clear();
    }

    if (touchHandler != null) {
      touchHandler.currentTarget = null;
      touchHandler.lastTarget = null;
      touchHandler.targets.clear();
    }

    // Captured in a local so the posted task destroys this tracker even if the field changes
    // before the task runs.
    ExposureTracker8 tracker = cameraDelegateHolder;
    if (tracker != null) {
      MainThreadExecutor18.post(() -> tracker.destroy());
    }

    // The proxy is released only when the config asks for it and the holder is still reachable.
    if (config != null && config.releaseProxyOnDestroy && proxyHolderRef != null) {
      ProxyHolder viewRef = this.proxyHolderRef.get();
      if (viewRef != null) {
        MainThreadExecutor18.post(() -> viewRef.release());
      }
    }
  }

  public final void sendGlobalEvent(String msg, JavaOnlyArray param) {
    LynxLog.i(
        "LynxContext",
        StringBuilderCache.release(
            StringBuilderCache.acquire()
                .append("LynxContext sendGlobalEvent ")
                .append(msg)
                .append(" with this: ")
                .append(this.toString())));
    // Builds the argument array as [msg, param] and calls emit on the GlobalEventEmitter module;
    // without a live JS proxy it only logs an error.
    JSProxy JISpeed = this.jsProxyRef == null ? null : this.jsProxyRef.get();
    if (JISpeed != null) {
      EventEmitter emitter = new EventEmitter("GlobalEventEmitter", JISpeed);
      JavaOnlyArray JavaOnlyArray = new JavaOnlyArray();
      JavaOnlyArray.pushString(msg);
      JavaOnlyArray.pushArray(param);
      emitter.proxy.LIZIZ(emitter.moduleName, "emit", JavaOnlyArray);
    } else {
      LynxLog.e(
          "LynxContext",
          StringBuilderCache.release(
              StringBuilderCache.acquire()
                  .append("LynxContext sendGlobalEvent failed since eventEmitter is null with this: ")
                  .append(this.toString())));
    }
  }

  public final void setUIBodyView(LayoutRoot2 tMLayout) {
    // A null layout clears the inherited attached flag, so getActiveContext falls back to the
    // wrapper context.
    this.attached = (tMLayout != null);
    LynxLog.i("LynxUIRenderer", StringBuilderCache.release(StringBuilderCache.acquire().append("lynxContext setUIBodyView").append(tMLayout).append(this)));
    anchorId = new WeakReference(tMLayout);
    // The session id is assigned once, as the current milliseconds, a dash and the layout's
    // identity hash; a null first layout yields the suffix -0, and later calls keep the existing
    // id.
    if (TextUtils.isEmpty(sessionId)) {
      TraceEvent.LIZIZ("LynxContext.updateLynxSessionID");
      sessionId = new StringBuilder()
                        .append(String.valueOf(System.currentTimeMillis()))
                        .append("-")
                        .append(String.valueOf(System.identityHashCode(tMLayout)))
                        .toString();
      TraceEvent.LJII("LynxContext.updateLynxSessionID");
    }
  }
}
