/*
 * Preloads and initializes long, fixed lists of classes and performs a few one-off startup chores,
 * choosing a single task by an integer index given at construction. run() maps each index from 0
 * to 9 to one static runner. Most runners open a TraceLogger section, do their work, and close the
 * section with the same label; a throwable that escapes is rethrown only when ExceptionFilter does
 * not class it as ignorable. The four warm*Classes methods call Class.forName on each entry in
 * written order inside one try that swallows every throwable, so the first failing entry silently
 * ends the rest of that list. Tasks 8 and 9 overlap in many entries, and a class that is already
 * initialized returns at once, so whichever of those runs first does most of the shared work.
 */
package app.tasks;

import app.support.WarmTarget76;
import app.ui.AbstractCallbackFetcher;
import app.ui.AlignedBackgroundSpan;
import app.ui.AnchorPositionB;
import app.ui.AssetPaths;
import app.ui.BaseParams4;
import app.ui.BehaviorControllerRegistry;
import app.ui.BridgeMarker;
import app.ui.CornerRadii2;
import app.ui.CornerValue;
import app.ui.DelayedExecutor2;
import app.ui.DisplayUtils5;
import app.ui.DownloadComponentManager;
import app.ui.DrawChildHook;
import app.ui.ErrorResponse3;
import app.ui.EventEmitter3;
import app.ui.EventEmitter4;
import app.ui.ExceptionFilter;
import app.ui.Feature3;
import app.ui.FeatureFactory2;
import app.ui.FloatParser2;
import app.ui.IndicatorView2;
import app.ui.InlineImageStyle;
import app.ui.IntCallback4;
import app.ui.IntersectionEvent;
import app.ui.IntersectionHost;
import app.ui.IntersectionObserver;
import app.ui.JsBridgeHandler;
import app.ui.LayoutRoot2;
import app.ui.ListState14;
import app.ui.LottieHost;
import app.ui.LynxElementBase;
import app.ui.LynxParent;
import app.ui.LynxProps;
import app.ui.LynxStyleSnapshot;
import app.ui.LynxStyleSource;
import app.ui.MainThreadExecutor18;
import app.ui.MapJsonUtil;
import app.ui.MarkerInterface22;
import app.ui.MethodCallHandler;
import app.ui.MethodChannelHolder;
import app.ui.NamedParams;
import app.ui.NativeProtocol;
import app.ui.NoLongClickMarker;
import app.ui.NodeRegistry2;
import app.ui.OverlayTouchHandler;
import app.ui.ProtocolVersion;
import app.ui.ReadableValue2;
import app.ui.ReadableValue3;
import app.ui.ReceiverGuard;
import app.ui.RenderHolder;
import app.ui.RenderTiming;
import app.ui.ResourceCallback3;
import app.ui.ResourceRequester;
import app.ui.SDUIRequestContext;
import app.ui.SDUIResponder;
import app.ui.ScrollableView;
import app.ui.SduiConfig;
import app.ui.SessionTarget;
import app.ui.SharedConfig;
import app.ui.SimpleCallback;
import app.ui.StartupTask;
import app.ui.StringBuilderUtils;
import app.ui.TaskScope;
import app.ui.TraceLogger;
import app.ui.Tracked;
import app.ui.TypefaceLoader;
import app.ui.UnsetFloat;
import app.ui.ValueFormat;
import app.ui.ViewCoordinateUtils;
import app.ui.ViewGroupHolder2;
import app.ui.ViewUtils5;
import app.ui.WarmTarget01;
import app.ui.WarmTarget02;
import app.ui.WarmTarget03;
import app.ui.WarmTarget04;
import app.ui.WarmTarget05;
import app.ui.WarmTarget06;
import app.ui.WarmTarget07;
import app.ui.WarmTarget08;
import app.ui.WarmTarget09;
import app.ui.WarmTarget10;
import app.ui.WarmTarget11;
import app.ui.WarmTarget12;
import app.ui.WarmTarget13;
import app.ui.WarmTarget14;
import app.ui.WarmTarget15;
import app.ui.WarmTarget16;
import app.ui.WarmTarget17;
import app.ui.WarmTarget18;
import app.ui.WarmTarget19;
import app.ui.WarmTarget20;
import app.ui.WarmTarget21;
import app.ui.WarmTarget22;
import app.ui.WarmTarget23;
import app.ui.WarmTarget24;
import app.ui.WarmTarget25;
import app.ui.WarmTarget26;
import app.ui.WarmTarget27;
import app.ui.WarmTarget28;
import app.ui.WarmTarget29;
import app.ui.WarmTarget30;
import app.ui.WarmTarget31;
import app.ui.WarmTarget32;
import app.ui.WarmTarget33;
import app.ui.WarmTarget34;
import app.ui.WarmTarget35;
import app.ui.WarmTarget36;
import app.ui.WarmTarget37;
import app.ui.WarmTarget38;
import app.ui.WarmTarget39;
import app.ui.WarmTarget40;
import app.ui.WarmTarget41;
import app.ui.WarmTarget42;
import app.ui.WarmTarget43;
import app.ui.WarmTarget44;
import app.ui.WarmTarget45;
import app.ui.WarmTarget46;
import app.ui.WarmTarget47;
import app.ui.WarmTarget48;
import app.ui.WarmTarget49;
import app.ui.WarmTarget50;
import app.ui.WarmTarget51;
import app.ui.WarmTarget52;
import app.ui.WarmTarget53;
import app.ui.WarmTarget54;
import app.ui.WarmTarget55;
import app.ui.WarmTarget56;
import app.ui.WarmTarget57;
import app.ui.WarmTarget58;
import app.ui.WarmTarget59;
import app.ui.WarmTarget60;
import app.ui.WarmTarget61;
import app.ui.WarmTarget62;
import app.ui.WarmTarget63;
import app.ui.WarmTarget64;
import app.ui.WarmTarget65;
import app.ui.WarmTarget66;
import app.ui.WarmTarget67;
import app.ui.WarmTarget68;
import app.ui.WarmTarget69;
import app.ui.WarmTarget70;
import app.ui.WarmTarget71;
import app.ui.WarmTarget72;
import app.ui.WarmTarget73;
import app.ui.WarmTarget74;
import app.ui.WarmTarget75;
import app.ui.WarmTarget77;
import app.ui.WarmTarget78;
import app.ui.WarmTarget79;
import app.ui.WarmTarget80;
import app.ui.WarmTarget81;
import app.ui.WarmTarget82;
import app.ui.WarmTarget83;
import app.ui.WarmTarget84;
import app.ui.WarmTarget85;
import app.ui.WarmTarget86;
import app.ui.WarmTarget87;
import app.ui.WarmTarget88;
import app.ui.WarmTarget89;
import app.ui.WarmTarget90;
import app.ui.WarmTarget91;
import app.ui.WarmTarget92;
import app.ui.WarmTarget93;
import app.ui.WarmTarget94;
import app.ui.WarmTarget95;
import app.ui.WarmTarget96;
import app.ui.WarmTarget97;
import app.ui.WarmTarget98;
import app.ui.WarmTarget99;
import app.ui.WarmTarget100;
import app.ui.WarmTarget101;
import app.ui.WarmTarget102;
import app.ui.WarmTarget103;
import app.ui.WarmTarget104;
import app.ui.WarmTarget105;
import app.ui.WarmTarget106;
import app.ui.WarmTarget107;
import app.ui.WarmTarget108;
import app.ui.WarmTarget109;
import app.ui.WarmTarget110;
import app.ui.WarmTarget111;
import app.ui.WarmTarget112;
import app.ui.WarmTarget113;
import app.ui.WarmTarget114;
import app.ui.WarmTarget115;
import app.ui.WarmTarget116;
import app.ui.WarmTarget117;
import app.ui.WarmTarget118;
import app.ui.WarmTarget119;
import app.ui.WarmTarget120;
import app.ui.WarmTarget121;
import app.ui.WarmTarget122;
import app.ui.WarmTarget123;
import app.ui.WarmTarget124;
import app.ui.WarmTarget125;
import app.ui.WarmTarget126;
import app.ui.WarmTarget127;
import app.ui.WarmTarget128;
import app.ui.WarmTarget129;
import app.ui.WarmTarget130;
import app.ui.WarmTarget131;
import app.ui.WarmTarget132;
import app.ui.WarmTarget133;
import app.ui.WarmTarget134;
import app.ui.WarmTarget135;
import app.ui.WarmTarget136;
import app.ui.WarmTarget137;
import app.ui.WarmTarget138;
import app.ui.WarmTarget139;
import app.ui.WarmTarget140;
import app.ui.WarmTarget141;
import app.ui.WarmTarget142;
import app.ui.WarmTarget143;
import app.ui.WarmTarget144;
import app.ui.WarmTarget145;
import app.ui.WarmTarget146;
import app.ui.WarmTarget147;
import app.ui.WarmTarget148;
import app.ui.WarmTarget149;
import app.ui.WarmTarget150;
import app.ui.WarmTarget151;
import app.ui.WarmTarget152;
import app.ui.WarmTarget153;
import app.ui.WarmTarget154;
import app.ui.WarmTarget155;
import app.ui.WarmTarget156;
import app.ui.WarmTarget157;
import app.ui.WarmTarget158;
import app.ui.WarmTarget159;
import app.ui.WarmTarget160;
import app.ui.WarmTarget161;
import app.ui.WarmTarget162;
import app.ui.WarmTarget163;
import app.ui.WarmTarget164;
import app.ui.WarmTarget165;
import app.ui.WarmTarget166;
import app.ui.WarmTarget167;
import app.ui.WarmTarget168;
import app.ui.WarmTarget169;
import app.ui.WarmTarget170;
import app.ui.WarmTarget171;
import app.ui.WarmTarget172;
import app.ui.WarmTarget173;
import app.ui.WarmTarget174;
import app.ui.WarmTarget175;
import app.ui.WarmTarget176;
import app.ui.WarmTarget177;
import app.ui.WarmTarget178;
import app.ui.WarmTarget179;
import app.ui.WarmTarget180;
import app.ui.WarmTarget181;
import app.ui.WarmTarget182;
import app.ui.WarmTarget183;
import app.ui.WarmTarget184;
import app.ui.WarmTarget185;
import app.ui.WarmTarget186;
import app.ui.WarmTarget187;
import app.ui.WarmTarget188;
import app.ui.WarmTarget189;
import app.ui.WarmTarget190;
import app.ui.WarmTarget191;
import app.ui.WarmTarget192;
import app.ui.WarmTarget193;
import app.ui.WarmTarget194;
import app.ui.WarmTarget195;
import app.ui.WarmTarget196;
import app.ui.WarmTarget197;
import app.ui.WarmTarget198;
import app.ui.WarmTarget199;
import app.ui.WarmTarget200;
import app.ui.WarmTarget201;
import app.ui.WarmTarget202;
import app.ui.WarmTarget203;
import app.ui.WarmTarget204;
import app.ui.WarmTarget205;
import app.ui.WarmTarget206;
import app.ui.WarmTarget207;
import app.ui.WarmTarget208;
import app.ui.WarmTarget209;
import app.ui.WarmTarget210;
import app.ui.WarmTarget211;
import app.ui.WarmTarget212;
import app.ui.WarmTarget213;
import app.ui.WarmTarget214;
import app.ui.WarmTarget215;
import app.ui.WarmTarget216;
import app.ui.WarmTarget217;
import app.ui.WarmTarget218;
import app.ui.WarmTarget219;
import app.ui.WarmTarget220;
import app.ui.WarmTarget221;
import app.ui.WarmTarget222;
import app.ui.WarmTarget223;
import app.ui.WarmTarget224;
import app.ui.WarmTarget225;
import app.ui.WarmTarget226;
import app.ui.WarmTarget227;
import app.ui.WarmTarget228;
import app.ui.WarmTarget229;
import app.ui.WarmTarget230;
import app.ui.WarmTarget232;
import app.ui.WarmTarget233;

import android.os.SystemClock;

import com.bytedance.sdui.event.SDUIEventManager;
import com.bytedance.sdui.network.impl.HeartBeatManager;
import com.bytedance.sdui.render.tasm.base.TraceEvent;
import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI;
import com.bytedance.sdui.render.tasm.behavior.utils.SDUIUISetter;
import com.bytedance.sdui.serializedData.common.EventRequest$$Builder;
import com.bytedance.sdui.serializedData.common.event.ClientEvent$$Builder;
import com.bytedance.sdui.serializedData.common.event.CustomEvent$$Builder;
import com.bytedance.sdui.serializedData.common.event.GlobalEvent$$Builder;
import com.bytedance.sdui.serializedData.common.event.UpdateViewPortEvent$$Builder;
import com.bytedance.sdui.serializedData.register.FontCacheItem$$Builder;
import com.bytedance.sdui.serializedData.register.FontsToken$$Builder;
import com.bytedance.sdui.ui.SDUIViewRender;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.devtoolwrapper.LynxBaseInspectorOwner;
import com.zenlafen.devtoolwrapper.LynxDevtool;
import com.zenlafen.jsbridge.CallbackImpl;
import com.zenlafen.jsbridge.LynxModule;
import com.zenlafen.jsbridge.LynxModuleFactory;
import com.zenlafen.jsbridge.LynxModuleWrapper;
import com.zenlafen.jsbridge.MethodDescriptor;
import com.zenlafen.jsbridge.Promise;
import com.zenlafen.jsbridge.PromiseImpl;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableArray;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.react.bridge.ReadableMapKeySetIterator;
import com.zenlafen.react.bridge.ReadableType;
import com.zenlafen.react.bridge.WritableArray;
import com.zenlafen.react.bridge.WritableMap;
import com.zenlafen.react.bridge.mapbuffer.ReadableCompactArrayBuffer;
import com.zenlafen.react.bridge.mapbuffer.ReadableMapBuffer;
import com.zenlafen.react.bridge.mapbuffer.d;
import com.zenlafen.tasm.LynxEnv;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.LynxViewClient;
import com.zenlafen.tasm.NativeFacade;
import com.zenlafen.tasm.TemplateData;
import com.zenlafen.tasm.base.CalledByNative;
import com.zenlafen.tasm.behavior.LayoutContext;
import com.zenlafen.tasm.behavior.PaintingContext;
import com.zenlafen.tasm.behavior.XElementBehavior;
import com.zenlafen.tasm.behavior.shadow.CustomLayoutShadowNode;
import com.zenlafen.tasm.behavior.shadow.LayoutNode;
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.AbsInlineImageShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.AbsoluteSizeSpan;
import com.zenlafen.tasm.behavior.shadow.text.BackgroundColorSpan;
import com.zenlafen.tasm.behavior.shadow.text.BaseTextShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.InlineTextShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.InlineTruncationShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.LynxStrikethroughSpan;
import com.zenlafen.tasm.behavior.shadow.text.LynxUnderlineSpan;
import com.zenlafen.tasm.behavior.shadow.text.RawTextShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.TextLayoutWarmer;
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.UIBody;
import com.zenlafen.tasm.behavior.ui.UIGroup;
import com.zenlafen.tasm.behavior.ui.UIShadowProxy;
import com.zenlafen.tasm.behavior.ui.image.AbsUIImage;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.zenlafen.tasm.behavior.ui.scroll.UIScrollView;
import com.zenlafen.tasm.behavior.ui.text.FlattenUIText;
import com.zenlafen.tasm.behavior.ui.text.UIText;
import com.zenlafen.tasm.behavior.ui.utils.BackgroundDrawable;
import com.zenlafen.tasm.behavior.ui.view.AndroidView;
import com.zenlafen.tasm.behavior.ui.view.UIComponent;
import com.zenlafen.tasm.behavior.ui.view.UISimpleView;
import com.zenlafen.tasm.behavior.ui.view.UIView;
import com.zenlafen.tasm.behavior.utils.LynxUISetter;
import com.zenlafen.tasm.behavior.utils.PropsHolderAutoRegister;
import com.zenlafen.tasm.behavior.utils.PropsUpdater;
import com.zenlafen.tasm.behavior.utils.Settable;
import com.zenlafen.tasm.behavior.utils.ShadowNodeSetter;
import com.zenlafen.tasm.core.JSProxy;
import com.zenlafen.tasm.core.ResourceLoader;
import com.zenlafen.tasm.core.VSyncMonitor;
import com.zenlafen.tasm.rendernode.compat.RenderNodeCompat;
import com.zenlafen.tasm.utils.CallStackUtil;
import com.zenlafen.tasm.utils.ColorUtils;
import com.zenlafen.tasm.utils.DisplayMetricsHolder;

// Runs the startup task selected by taskIndex.
public class ClassWarmerRunnable implements Runnable {
    /**
     * Chooses the one task that run() performs. The field is final, so an instance always repeats
     * the same task and covering several tasks takes several instances. Any value outside 0 to 9
     * matches no case, and run() then returns without doing anything.
     */
    public final int taskIndex;

    /**
     * Stores the index without a range check. An out-of-range value is not reported; it only shows
     * up as a run() that does nothing.
     */
    public ClassWarmerRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    /**
     * Each call starts the chosen task from the beginning. For the class lists a repeat costs
     * little, because the JVM initializes a class at most once per class loader and later
     * Class.forName calls return the already initialized class.
     */
    @Override
    public final void run() {
        // Dispatches by index. 0 loads the core classes, 1 the UI classes, 2 switches downloads to
        // multi-process, 3 calls StartupTask.start, 4 looks up a choreographer, 5 lowers the
        // thread priority, 6 refreshes protocol versions, 7 loads three feature classes, 8 the
        // SDUI classes and 9 the SDUI bridge classes. Any throwable a runner lets through leaves
        // run() and reaches whatever executes this Runnable.
        switch (this.taskIndex) {
            case 0: {
                ClassWarmerRunnable.runWarmLynxCore(this);
                break;
            }
            case 1: {
                ClassWarmerRunnable.runWarmLynxUi(this);
                break;
            }
            case 2: {
                ClassWarmerRunnable.runDownloadInMultiProcess(this);
                break;
            }
            case 3: {
                ClassWarmerRunnable.runProcessWarmer(this);
                break;
            }
            case 4: {
                ClassWarmerRunnable.runInitUiChoreographer(this);
                break;
            }
            case 5: {
                ClassWarmerRunnable.runSetThreadPriority(this);
                break;
            }
            case 6: {
                ClassWarmerRunnable.runUpdateProtocolVersions(this);
                break;
            }
            case 7: {
                ClassWarmerRunnable.runWarmFeatures(this);
                break;
            }
            case 8: {
                ClassWarmerRunnable.runWarmSdui(this);
                break;
            }
            // This is the last case, so control leaves the switch after the call just as it would
            // with a break.
            case 9: {
                ClassWarmerRunnable.runWarmSduiBridge(this);
            }
        }
    }

    /**
     * Prefixes the default Object text with the task index. For index 4 the result is "4_", then
     * the class name, "@" and the identity hash in hex. Instances with different tasks can
     * therefore be told apart wherever they are printed.
     */
    @Override
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }

    /**
     * Task 0. Wraps warmLynxCoreClasses in a trace section. Begin and end use the same literal
     * label, which is how the two calls are paired.
     */
    public static final void runWarmLynxCore(ClassWarmerRunnable runnable) {
        TraceLogger.begin("ClassWarmer@8dc1.warmClass$1");
        try {
            // warmLynxCoreClasses catches every throwable raised inside its own try. The only
            // thing that can reach the handler below is a throwable from the clock read that comes
            // before that try.
            ClassWarmerRunnable.warmLynxCoreClasses();
        }
        catch (Throwable throwable) {
            // An ignorable throwable is dropped and execution goes on to close the trace. Any
            // other throwable is rethrown unchanged. This compiles without a throws clause because
            // the try can raise only unchecked throwables, and Java's precise rethrow takes that
            // into account.
            if (ExceptionFilter.isIgnorable(throwable)) {
            } else {
                throw throwable;
            }
        }
        // Runs after normal completion or after an ignorable throwable. A rethrow leaves the
        // method before this line.
        TraceLogger.end("ClassWarmer@8dc1.warmClass$1");
    }

    /**
     * Task 1. Uses the same trace-and-filter wrapper as task 0, here around the long UI class
     * list.
     */
    public static final void runWarmLynxUi(ClassWarmerRunnable runnable) {
        TraceLogger.begin("ClassWarmer@8dc1.warmClass$3");
        try {
            // As in task 0, the called method handles failures in its own list. Only its leading
            // clock read sits outside its try.
            ClassWarmerRunnable.warmLynxUiClasses();
        }
        catch (Throwable throwable) {
            if (ExceptionFilter.isIgnorable(throwable)) {
            } else {
                throw throwable;
            }
        }
        TraceLogger.end("ClassWarmer@8dc1.warmClass$3");
    }

    /**
     * Task 2. Obtains the DownloadComponentManager instance through getInstance(true) and calls
     * setDownloadInMultiProcess on it, inside a trace section of its own.
     */
    public static final void runDownloadInMultiProcess(ClassWarmerRunnable runnable) {
        TraceLogger.begin("DownloadComponentManager@154a.setDownloadInMultiProcess$1");
        try {
            // There is no inner catch here. A failure in either getInstance or the setter goes
            // straight to the ignorable filter below.
            DownloadComponentManager.getInstance(true).setDownloadInMultiProcess();
        }
        catch (Throwable throwable) {
            if (ExceptionFilter.isIgnorable(throwable)) {
            } else {
                throw throwable;
            }
        }
        TraceLogger.end("DownloadComponentManager@154a.setDownloadInMultiProcess$1");
    }

    /**
     * Task 3. Calls StartupTask.start() with no trace section and no catch. Any throwable it
     * raises propagates straight out of run().
     */
    public static final void runProcessWarmer(ClassWarmerRunnable runnable) {
        StartupTask.start();
    }

    /**
     * Task 4. Calls ViewUtils5.getChoreographer() and stores the result in VSyncMonitor's static
     * field LIZJ, overwriting whatever value was there before.
     */
    public static final void runInitUiChoreographer(ClassWarmerRunnable runnable) {
        TraceLogger.begin("VSyncMonitor@8fde.initUIThreadChoreographer$1");
        try {
            // Failures are handled in two layers. The inner catch takes RuntimeException, logs it,
            // and leaves LIZJ as it was. Only an Error, or another throwable that is not a
            // RuntimeException, reaches the outer ignorable filter.
            try {
                VSyncMonitor.LIZJ = ViewUtils5.getChoreographer();
            }
            catch (RuntimeException runtimeException) {
                // Logs under the tag "VSyncMonitor". The message is the fixed prefix followed by
                // the text that CallStackUtil.LIZ builds from the exception. The task then ends
                // normally and the trace is closed.
                LynxLog.e("VSyncMonitor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initUIThreadChoreographer failed: ").append(CallStackUtil.LIZ(runtimeException))));
            }
        }
        catch (Throwable throwable) {
            // An ignorable Error is dropped so that the trace still ends. Any other throwable is
            // rethrown out of run().
            if (ExceptionFilter.isIgnorable(throwable)) {
            } else {
                throw throwable;
            }
        }
        TraceLogger.end("VSyncMonitor@8fde.initUIThreadChoreographer$1");
    }

    /**
     * Task 5. Changes only the priority of the thread that is running this task; other threads are
     * not affected.
     */
    public static final void runSetThreadPriority(ClassWarmerRunnable runnable) {
        TraceLogger.begin("DownloadPreconnecterImpl@82ba.<field>$1");
        try {
            // 10 is Android's THREAD_PRIORITY_BACKGROUND, which is less favoured than the default
            // of 0. The setting stays on this thread after the task ends, so later work run on the
            // same pooled thread keeps the lower priority.
            android.os.Process.setThreadPriority(10);
        }
        catch (Throwable throwable) {
        }
        // A failure from setThreadPriority, such as IllegalArgumentException or SecurityException,
        // is swallowed without passing through ExceptionFilter. In that case the thread keeps its
        // old priority and the trace still closes.
        TraceLogger.end("DownloadPreconnecterImpl@82ba.<field>$1");
    }

    /**
     * Task 6. Unless ReceiverGuard.check on NativeProtocol returns true, calls update(true) on
     * each entry of NativeProtocol.versions and then clears NativeProtocol.updating.
     */
    public static final void runUpdateProtocolVersions(ClassWarmerRunnable runnable) {
        TraceLogger.begin("NativeProtocol@2f27.updateAllAvailableProtocolVersionsAsync$1L");
        // When the guard returns true, no update runs, the updating flag is left untouched, and
        // only the trace section is recorded.
        if (!ReceiverGuard.check(NativeProtocol.class)) {
            // Errors while refreshing the protocol versions are ignored.
            try {
                try {
                    // Entries are updated one at a time in the order they are iterated. A
                    // throwable from one entry ends the loop, so the entries after it are not
                    // asked to update on this run.
                    for (ProtocolVersion version : NativeProtocol.versions) {
                        version.update(true);
                    }
                }
                finally {
                    // The finally clears the flag whether the loop completed or threw. A failing
                    // update therefore never leaves the flag set from this task.
                    NativeProtocol.updating.set(false);
                }
            }
            catch (Throwable throwable) {
            }
        }
        TraceLogger.end("NativeProtocol@2f27.updateAllAvailableProtocolVersionsAsync$1L");
    }

    /**
     * Task 7. Initializes WarmTarget229, WarmTarget230 and Feature3, in that order, between two
     * clock reads.
     */
    public static final void runWarmFeatures(ClassWarmerRunnable runnable) {
        TraceLogger.begin("ClassWarmer@c5e6.warmClass$1");
        try {
            SystemClock.uptimeMillis();
        }
        catch (Throwable throwable) {
            // If the first clock read throws, a non-ignorable throwable propagates out of run().
            // An ignorable one closes the trace and returns before any class is loaded.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
            TraceLogger.end("ClassWarmer@c5e6.warmClass$1");
            return;
        }
        // Failures here are swallowed without ExceptionFilter. For example, a throwable from
        // WarmTarget229 skips WarmTarget230 and Feature3, but the trace is still closed below.
        try {
            // Class.forName with one argument loads the class through the caller's class loader
            // and initializes it, which runs its static initializers. The class literal alone
            // would resolve the class without initializing it, so passing its name to forName is
            // what forces initialization.
            Class.forName(WarmTarget229.class.getName());
            Class.forName(WarmTarget230.class.getName());
            Class.forName(Feature3.class.getName());
            SystemClock.uptimeMillis();
        }
        catch (Throwable throwable) {
        }
        TraceLogger.end("ClassWarmer@c5e6.warmClass$1");
    }

    /**
     * Task 8. Uses the same trace-and-filter wrapper as task 0, around the SDUI class list.
     */
    public static final void runWarmSdui(ClassWarmerRunnable runnable) {
        TraceLogger.begin("ClassWarmer@c5e6.warmClass$2");
        try {
            ClassWarmerRunnable.warmSduiClasses();
        }
        catch (Throwable throwable) {
            if (ExceptionFilter.isIgnorable(throwable)) {
            } else {
                throw throwable;
            }
        }
        TraceLogger.end("ClassWarmer@c5e6.warmClass$2");
    }

    /**
     * Task 9. Uses the same wrapper around the SDUI bridge list. Many entries there also appear in
     * task 8's list. If both tasks run at once on different threads, the JVM's per-class
     * initialization lock makes the second thread wait until the first has finished that class.
     */
    public static final void runWarmSduiBridge(ClassWarmerRunnable runnable) {
        TraceLogger.begin("ClassWarmer@c5e6.warmClass$3");
        try {
            ClassWarmerRunnable.warmSduiBridgeClasses();
        }
        catch (Throwable throwable) {
            if (ExceptionFilter.isIgnorable(throwable)) {
            } else {
                throw throwable;
            }
        }
        TraceLogger.end("ClassWarmer@c5e6.warmClass$3");
    }

    /**
     * Initializes the core group in a fixed order, then every behavior generator class named from
     * XElementBehavior.GENERATOR_FILE_NAME_SETS. The method always returns normally unless its
     * leading clock read throws.
     */
    public static void warmLynxCoreClasses() {
        // This read is outside the try, so it is the only statement here whose throwable can leave
        // the method.
        SystemClock.uptimeMillis();
        // One try covers the whole list, so the first entry that throws ends all the entries after
        // it, with no log. A class whose static initializer threw is marked erroneous by the JVM,
        // and any later use of it anywhere raises NoClassDefFoundError, so such a failure is not
        // retried when the class is first used for real.
        try {
            Class.forName(AbstractCallbackFetcher.class.getName());
            Class.forName(PropsHolderAutoRegister.class.getName());
            Class.forName(WarmTarget01.class.getName());
            Class.forName(LynxElementBase.class.getName());
            Class.forName(LynxModuleFactory.class.getName());
            Class.forName(CallbackImpl.class.getName());
            Class.forName(WarmTarget03.class.getName());
            Class.forName(WarmTarget02.class.getName());
            Class.forName(WarmTarget04.class.getName());
            Class.forName(XElementBehavior.class.getName());
            // Reading GENERATOR_FILE_NAME_SETS needs XElementBehavior initialized, which the line
            // above has already done. Each element is used as a prefix: an element
            // "com.example.widgets" gives the lookup name "com.example.widgets.BehaviorGenerator".
            // An empty set loads no generators. A null set throws into the outer catch and ends
            // the method.
            for (String element : XElementBehavior.GENERATOR_FILE_NAME_SETS) {
                // Each generator has its own try. A name that resolves to no class
                // (ClassNotFoundException), or a generator whose initializer fails, skips only
                // that element, and the loop goes on with the next one.
                try {
                    // The name is assembled from text at run time, so the compiler cannot check
                    // it. A generator that is renamed or removed simply fails this lookup and is
                    // skipped silently.
                    Class.forName(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(element).append(".BehaviorGenerator")));
                }
                catch (Throwable throwable) {
                }
            }
            // Reached only when every entry above, including the loop, completed without escaping
            // to the outer catch.
            SystemClock.uptimeMillis();
        }
        catch (Throwable throwable) {
        }
    }

    /**
     * Initializes a long fixed list of classes from app.ui and the imported bridge, environment,
     * layout, shadow-node, text-span, UI-element, utility, view and devtool packages, in the order
     * written. The last two statements then run a static method and a constructor.
     */
    public static void warmLynxUiClasses() {
        SystemClock.uptimeMillis();
        // As in the core list, one try wraps everything. A failure at any entry skips every later
        // entry, including the WarmTarget73.init() call and the constructor at the end.
        try {
            Class.forName(MapJsonUtil.class.getName());
            Class.forName(BridgeMarker.class.getName());
            Class.forName(WarmTarget05.class.getName());
            Class.forName(LynxModule.class.getName());
            Class.forName(LynxModuleWrapper.class.getName());
            Class.forName(MethodDescriptor.class.getName());
            Class.forName(Promise.class.getName());
            Class.forName(Callback.class.getName());
            Class.forName(ReadableValue2.class.getName());
            Class.forName(WarmTarget06.class.getName());
            Class.forName(WarmTarget07.class.getName());
            Class.forName(ReadableArray.class.getName());
            // This is the ReadableMap imported from the react.bridge package. The SDUI lists load
            // different classes that share the simple names ReadableMap, ReadableArray and so on.
            Class.forName(ReadableMap.class.getName());
            Class.forName(ReadableMapKeySetIterator.class.getName());
            Class.forName(ReadableType.class.getName());
            Class.forName(WarmTarget08.class.getName());
            Class.forName(EventEmitter4.class.getName());
            Class.forName(MarkerInterface22.class.getName());
            Class.forName(WarmTarget09.class.getName());
            Class.forName(RenderHolder.class.getName());
            Class.forName(LynxEnv.class.getName());
            Class.forName(TaskScope.class.getName());
            Class.forName(SessionTarget.class.getName());
            Class.forName(WarmTarget10.class.getName());
            Class.forName(TemplateData.class.getName());
            Class.forName(RenderTiming.class.getName());
            Class.forName(WarmTarget11.class.getName());
            Class.forName(CalledByNative.class.getName());
            Class.forName(WarmTarget12.class.getName());
            Class.forName(WarmTarget13.class.getName());
            Class.forName(WarmTarget14.class.getName());
            Class.forName(BehaviorControllerRegistry.class.getName());
            Class.forName(WarmTarget15.class.getName());
            Class.forName(WarmTarget16.class.getName());
            Class.forName(WarmTarget17.class.getName());
            Class.forName(WarmTarget18.class.getName());
            Class.forName(LayoutContext.class.getName());
            Class.forName(WarmTarget19.class.getName());
            Class.forName(WarmTarget20.class.getName());
            Class.forName(WarmTarget232.class.getName());
            Class.forName(WarmTarget21.class.getName());
            Class.forName(Tracked.class.getName());
            Class.forName(WarmTarget22.class.getName());
            Class.forName(PaintingContext.class.getName());
            Class.forName(WarmTarget23.class.getName());
            Class.forName(WarmTarget24.class.getName());
            Class.forName(LynxProps.class.getName());
            Class.forName(OverlayTouchHandler.class.getName());
            Class.forName(WarmTarget25.class.getName());
            Class.forName(WarmTarget26.class.getName());
            Class.forName(WarmTarget27.class.getName());
            Class.forName(CustomLayoutShadowNode.class.getName());
            Class.forName(WarmTarget28.class.getName());
            Class.forName(LayoutNode.class.getName());
            Class.forName(WarmTarget29.class.getName());
            Class.forName(WarmTarget30.class.getName());
            Class.forName(WarmTarget31.class.getName());
            Class.forName(WarmTarget32.class.getName());
            Class.forName(WarmTarget33.class.getName());
            Class.forName(WarmTarget34.class.getName());
            Class.forName(WarmTarget35.class.getName());
            Class.forName(WarmTarget36.class.getName());
            Class.forName(NativeLayoutNodeRef.class.getName());
            Class.forName(ShadowNode.class.getName());
            Class.forName(WarmTarget37.class.getName());
            Class.forName(WarmTarget38.class.getName());
            Class.forName(WarmTarget39.class.getName());
            Class.forName(WarmTarget40.class.getName());
            Class.forName(WarmTarget41.class.getName());
            Class.forName(AbsInlineImageShadowNode.class.getName());
            Class.forName(AbsoluteSizeSpan.class.getName());
            Class.forName(BackgroundColorSpan.class.getName());
            Class.forName(WarmTarget42.class.getName());
            Class.forName(BaseTextShadowNode.class.getName());
            Class.forName(AlignedBackgroundSpan.class.getName());
            Class.forName(WarmTarget43.class.getName());
            Class.forName(WarmTarget44.class.getName());
            Class.forName(WarmTarget45.class.getName());
            Class.forName(WarmTarget46.class.getName());
            Class.forName(WarmTarget47.class.getName());
            Class.forName(WarmTarget48.class.getName());
            Class.forName(InlineTextShadowNode.class.getName());
            Class.forName(InlineTruncationShadowNode.class.getName());
            Class.forName(InlineTruncationShadowNode.class.getName());
            Class.forName(LynxStrikethroughSpan.class.getName());
            Class.forName(WarmTarget49.class.getName());
            Class.forName(WarmTarget50.class.getName());
            Class.forName(LynxUnderlineSpan.class.getName());
            Class.forName(WarmTarget51.class.getName());
            Class.forName(RawTextShadowNode.class.getName());
            Class.forName(WarmTarget52.class.getName());
            Class.forName(WarmTarget53.class.getName());
            Class.forName(WarmTarget54.class.getName());
            Class.forName(TextLayoutWarmer.class.getName());
            Class.forName(WarmTarget55.class.getName());
            Class.forName(WarmTarget56.class.getName());
            Class.forName(WarmTarget57.class.getName());
            Class.forName(WarmTarget58.class.getName());
            Class.forName(TextShadowNode.class.getName());
            Class.forName(WarmTarget59.class.getName());
            Class.forName(WarmTarget60.class.getName());
            Class.forName(TypefaceLoader.class.getName());
            Class.forName(UIComponent.class.getName());
            Class.forName(WarmTarget61.class.getName());
            Class.forName(IndicatorView2.class.getName());
            Class.forName(DrawChildHook.class.getName());
            Class.forName(LynxBaseUI.class.getName());
            Class.forName(LynxParent.class.getName());
            Class.forName(AssetPaths.class.getName());
            Class.forName(WarmTarget62.class.getName());
            Class.forName(InlineImageStyle.class.getName());
            Class.forName(WarmTarget63.class.getName());
            Class.forName(AnchorPositionB.class.getName());
            Class.forName(BackgroundDrawable.class.getName());
            Class.forName(WarmTarget64.class.getName());
            Class.forName(WarmTarget65.class.getName());
            Class.forName(WarmTarget66.class.getName());
            Class.forName(ViewCoordinateUtils.class.getName());
            Class.forName(PropsUpdater.class.getName());
            Class.forName(Settable.class.getName());
            Class.forName(WarmTarget67.class.getName());
            Class.forName(ResourceLoader.class.getName());
            Class.forName(WarmTarget68.class.getName());
            Class.forName(WarmTarget69.class.getName());
            Class.forName(WarmTarget70.class.getName());
            Class.forName(WarmTarget71.class.getName());
            Class.forName(ResourceCallback3.class.getName());
            Class.forName(ColorUtils.class.getName());
            // This is the DisplayMetricsHolder imported from tasm.utils. The SDUI list names a
            // different class with the same simple name by its fully qualified name.
            Class.forName(DisplayMetricsHolder.class.getName());
            Class.forName(WarmTarget72.class.getName());
            Class.forName(WarmTarget73.class.getName());
            Class.forName(WarmTarget74.class.getName());
            Class.forName(DisplayUtils5.class.getName());
            Class.forName(MainThreadExecutor18.class.getName());
            Class.forName(FloatParser2.class.getName());
            Class.forName(WarmTarget75.class.getName());
            Class.forName(FeatureFactory2.class.getName());
            Class.forName(ResourceRequester.class.getName());
            Class.forName(WarmTarget77.class.getName());
            Class.forName(WarmTarget78.class.getName());
            Class.forName(PromiseImpl.class.getName());
            Class.forName(WarmTarget79.class.getName());
            Class.forName(WarmTarget80.class.getName());
            Class.forName(WritableArray.class.getName());
            Class.forName(WritableMap.class.getName());
            Class.forName(WarmTarget81.class.getName());
            Class.forName(LynxViewClient.class.getName());
            Class.forName(NativeFacade.class.getName());
            Class.forName(RenderNodeCompat.class.getName());
            Class.forName(WarmTarget82.class.getName());
            Class.forName(WarmTarget83.class.getName());
            Class.forName(WarmTarget84.class.getName());
            Class.forName(WarmTarget76.class.getName());
            Class.forName(NodeRegistry2.class.getName());
            Class.forName(LynxFlattenUI.class.getName());
            Class.forName(LynxUI.class.getName());
            Class.forName(LayoutRoot2.class.getName());
            Class.forName(ScrollableView.class.getName());
            Class.forName(WarmTarget85.class.getName());
            Class.forName(WarmTarget86.class.getName());
            Class.forName(LynxStyleSource.class.getName());
            Class.forName(AndroidView.class.getName());
            Class.forName(LynxUISetter.class.getName());
            Class.forName(ShadowNodeSetter.class.getName());
            Class.forName(WarmTarget87.class.getName());
            Class.forName(JSProxy.class.getName());
            Class.forName(BaseParams4.class.getName());
            Class.forName(WarmTarget88.class.getName());
            Class.forName(JavaOnlyArray.class.getName());
            Class.forName(JavaOnlyMap.class.getName());
            Class.forName(ReadableMapBuffer.class.getName());
            Class.forName(ReadableCompactArrayBuffer.class.getName());
            // The class literal refers to the class imported from the mapbuffer package under this
            // one-letter name. The import line alone fixes which class is meant.
            Class.forName(d.class.getName());
            Class.forName(WarmTarget89.class.getName());
            Class.forName(WarmTarget90.class.getName());
            Class.forName(WarmTarget91.class.getName());
            Class.forName(WarmTarget92.class.getName());
            Class.forName(WarmTarget93.class.getName());
            Class.forName(LynxView.class.getName());
            Class.forName(WarmTarget94.class.getName());
            Class.forName(WarmTarget95.class.getName());
            Class.forName(WarmTarget96.class.getName());
            Class.forName(WarmTarget97.class.getName());
            Class.forName(WarmTarget98.class.getName());
            Class.forName(UIGroup.class.getName());
            Class.forName(NoLongClickMarker.class.getName());
            Class.forName(AbsUIImage.class.getName());
            Class.forName(FlattenUIText.class.getName());
            Class.forName(UIText.class.getName());
            Class.forName(WarmTarget99.class.getName());
            Class.forName(WarmTarget100.class.getName());
            Class.forName(WarmTarget101.class.getName());
            Class.forName(WarmTarget102.class.getName());
            Class.forName(WarmTarget103.class.getName());
            Class.forName(WarmTarget104.class.getName());
            Class.forName(WarmTarget163.class.getName());
            Class.forName(NamedParams.class.getName());
            Class.forName(UIBody.class.getName());
            Class.forName(UIShadowProxy.class.getName());
            Class.forName(UISimpleView.class.getName());
            Class.forName(UIScrollView.class.getName());
            Class.forName(UIView.class.getName());
            Class.forName(UIList.class.getName());
            Class.forName(ListState14.class.getName());
            Class.forName(LynxBaseInspectorOwner.class.getName());
            Class.forName(WarmTarget105.class.getName());
            Class.forName(LynxDevtool.class.getName());
            // Unlike the entries above, these two lines run a method body and a constructor, not
            // only static initializers. Any exception they raise is swallowed by the same catch as
            // a failed class load.
            WarmTarget73.init();
            // The new instance is not stored, so it becomes unreachable as soon as the constructor
            // returns.
            new WarmTarget164();
            SystemClock.uptimeMillis();
        }
        catch (Throwable throwable) {
        }
    }

    /**
     * Initializes the SDUI group. Unlike the other three lists, its opening time read,
     * System.currentTimeMillis(), sits inside the try, so nothing in this method can throw to its
     * caller. Its final part names classes by string literal instead of by class literal.
     */
    public static void warmSduiClasses() {
        try {
            System.currentTimeMillis();
            // Every entry from here to the end of the try is covered by the single catch below.
            // The first entry that fails skips all the later class literals and string names
            // alike.
            Class.forName(WarmTarget106.class.getName());
            Class.forName(WarmTarget107.class.getName());
            Class.forName(SduiConfig.class.getName());
            Class.forName(WarmTarget108.class.getName());
            Class.forName(MethodCallHandler.class.getName());
            Class.forName(JsBridgeHandler.class.getName());
            Class.forName(SimpleCallback.class.getName());
            Class.forName(WarmTarget109.class.getName());
            Class.forName(TraceEvent.class.getName());
            Class.forName(WarmTarget110.class.getName());
            Class.forName(WarmTarget111.class.getName());
            Class.forName(WarmTarget112.class.getName());
            Class.forName(WarmTarget113.class.getName());
            Class.forName(WarmTarget233.class.getName());
            // SDUIViewRender and a few other classes appear again further down. After the first
            // successful initialization, a repeat returns the already initialized class and reruns
            // no initializer.
            Class.forName(SDUIViewRender.class.getName());
            Class.forName(WarmTarget114.class.getName());
            Class.forName(ErrorResponse3.class.getName());
            Class.forName(SDUIEventManager.class.getName());
            Class.forName(WarmTarget115.class.getName());
            Class.forName(WarmTarget116.class.getName());
            Class.forName(WarmTarget117.class.getName());
            Class.forName(WarmTarget118.class.getName());
            Class.forName(WarmTarget119.class.getName());
            Class.forName(WarmTarget120.class.getName());
            Class.forName(EventEmitter3.class.getName());
            Class.forName(MethodChannelHolder.class.getName());
            Class.forName(WarmTarget121.class.getName());
            Class.forName(IntersectionHost.class.getName());
            Class.forName(WarmTarget122.class.getName());
            Class.forName(SDUIRequestContext.class.getName());
            Class.forName(WarmTarget123.class.getName());
            Class.forName(DelayedExecutor2.class.getName());
            Class.forName(WarmTarget165.class.getName());
            Class.forName(SDUIViewRender.class.getName());
            Class.forName(WarmTarget166.class.getName());
            // The fully qualified name picks the SDUI DisplayMetricsHolder, not the tasm.utils one
            // imported at the top, so both classes end up initialized across tasks 1 and 8.
            Class.forName(com.bytedance.sdui.render.tasm.utils.DisplayMetricsHolder.class.getName());
            Class.forName(SDUIViewRender.class.getName());
            Class.forName(WarmTarget124.class.getName());
            Class.forName(WarmTarget125.class.getName());
            // These fully qualified bridge types (ReadableMap, WritableMap, ReadableArray,
            // WritableArray, Callback, ReadableType, ReadableMapKeySetIterator) are separate
            // classes from the react.bridge types of the same simple names that task 1 loads.
            Class.forName(com.bytedance.sdui.render.bridge.ReadableMap.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.WritableMap.class.getName());
            Class.forName(IntersectionObserver.class.getName());
            Class.forName(WarmTarget126.class.getName());
            Class.forName(LottieHost.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableArray.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.Callback.class.getName());
            Class.forName(WarmTarget127.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.WritableArray.class.getName());
            Class.forName(WarmTarget128.class.getName());
            Class.forName(WarmTarget129.class.getName());
            Class.forName(WarmTarget130.class.getName());
            Class.forName(WarmTarget126.class.getName());
            Class.forName(SDUIEventManager.class.getName());
            Class.forName(WarmTarget131.class.getName());
            Class.forName(WarmTarget132.class.getName());
            Class.forName(SDUIEventManager.class.getName());
            Class.forName(IntersectionEvent.class.getName());
            Class.forName(WarmTarget133.class.getName());
            Class.forName(WarmTarget134.class.getName());
            Class.forName(WarmTarget135.class.getName());
            Class.forName(WarmTarget117.class.getName());
            Class.forName(WarmTarget136.class.getName());
            Class.forName(WarmTarget137.class.getName());
            Class.forName(WarmTarget138.class.getName());
            Class.forName(WarmTarget139.class.getName());
            Class.forName(WarmTarget140.class.getName());
            Class.forName(WarmTarget167.class.getName());
            // For a nested class, getName returns the binary name, with "$" between the outer and
            // inner class. That is the form forName requires; the dotted canonical name would not
            // resolve.
            Class.forName(SDUIBaseUI.Sticky.class.getName());
            Class.forName(IntCallback4.class.getName());
            Class.forName(SDUIBaseUI.class.getName());
            Class.forName(WarmTarget141.class.getName());
            Class.forName(WarmTarget142.class.getName());
            Class.forName(WarmTarget143.class.getName());
            Class.forName(WarmTarget144.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableType.class.getName());
            Class.forName(WarmTarget145.class.getName());
            Class.forName(WarmTarget146.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableMapKeySetIterator.class.getName());
            Class.forName(UnsetFloat.class.getName());
            Class.forName(CornerValue.class.getName());
            Class.forName(ValueFormat.class.getName());
            Class.forName(ReadableValue3.class.getName());
            Class.forName(WarmTarget147.class.getName());
            Class.forName(WarmTarget168.class.getName());
            Class.forName(WarmTarget148.class.getName());
            Class.forName(WarmTarget149.class.getName());
            Class.forName(SharedConfig.class.getName());
            Class.forName(WarmTarget150.class.getName());
            Class.forName(WarmTarget151.class.getName());
            Class.forName(WarmTarget152.class.getName());
            Class.forName(ViewGroupHolder2.class.getName());
            // This BackgroundDrawable is the SDUI one from behavior.ui.utils, not the tasm
            // BackgroundDrawable loaded in task 1.
            Class.forName(com.bytedance.sdui.render.tasm.behavior.ui.utils.BackgroundDrawable.class.getName());
            Class.forName(IntersectionObserver.class.getName());
            Class.forName(WarmTarget153.class.getName());
            Class.forName(IntersectionObserver.class.getName());
            Class.forName(CornerRadii2.class.getName());
            Class.forName(WarmTarget154.class.getName());
            Class.forName(ViewGroupHolder2.class.getName());
            Class.forName(LynxStyleSnapshot.class.getName());
            Class.forName(WarmTarget155.class.getName());
            Class.forName(WarmTarget233.class.getName());
            Class.forName(WarmTarget233.class.getName());
            Class.forName(WarmTarget233.class.getName());
            Class.forName(WarmTarget233.class.getName());
            Class.forName(DelayedExecutor2.class.getName());
            Class.forName(WarmTarget156.class.getName());
            Class.forName(WarmTarget157.class.getName());
            Class.forName(WarmTarget119.class.getName());
            Class.forName(WarmTarget158.class.getName());
            Class.forName(WarmTarget159.class.getName());
            Class.forName(EventEmitter3.class.getName());
            Class.forName(WarmTarget160.class.getName());
            Class.forName(MethodChannelHolder.class.getName());
            Class.forName(IntersectionHost.class.getName());
            Class.forName(IntersectionHost.class.getName());
            Class.forName(IntersectionHost.class.getName());
            Class.forName(IntersectionHost.class.getName());
            Class.forName(WarmTarget161.class.getName());
            Class.forName(SDUIResponder.class.getName());
            Class.forName(WarmTarget162.class.getName());
            Class.forName(HeartBeatManager.class.getName());
            Class.forName(WarmTarget169.class.getName());
            Class.forName(WarmTarget170.class.getName());
            Class.forName(WarmTarget171.class.getName());
            Class.forName(WarmTarget172.class.getName());
            Class.forName(WarmTarget173.class.getName());
            Class.forName(WarmTarget174.class.getName());
            Class.forName(WarmTarget175.class.getName());
            Class.forName(WarmTarget176.class.getName());
            // Names that contain "$$" are ordinary binary names. getName returns them exactly as
            // stored and forName accepts them unchanged.
            Class.forName(FontsToken$$Builder.class.getName());
            Class.forName(FontCacheItem$$Builder.class.getName());
            Class.forName(GlobalEvent$$Builder.class.getName());
            Class.forName(EventRequest$$Builder.class.getName());
            Class.forName(ClientEvent$$Builder.class.getName());
            Class.forName(UpdateViewPortEvent$$Builder.class.getName());
            // This PropsUpdater is the SDUI one, fully qualified here; task 1 loads the tasm
            // PropsUpdater imported at the top.
            Class.forName(com.bytedance.sdui.render.tasm.behavior.utils.PropsUpdater.class.getName());
            Class.forName(WarmTarget177.class.getName());
            Class.forName(WarmTarget178.class.getName());
            Class.forName(WarmTarget179.class.getName());
            Class.forName(WarmTarget180.class.getName());
            Class.forName(WarmTarget138.class.getName());
            Class.forName(WarmTarget181.class.getName());
            Class.forName(WarmTarget182.class.getName());
            Class.forName(WarmTarget129.class.getName());
            Class.forName(WarmTarget183.class.getName());
            Class.forName(WarmTarget184.class.getName());
            Class.forName(WarmTarget185.class.getName());
            Class.forName(WarmTarget186.class.getName());
            Class.forName(WarmTarget187.class.getName());
            Class.forName(WarmTarget188.class.getName());
            Class.forName(WarmTarget189.class.getName());
            Class.forName(WarmTarget190.class.getName());
            Class.forName(WarmTarget191.class.getName());
            Class.forName(WarmTarget192.class.getName());
            Class.forName(MethodChannelHolder.class.getName());
            Class.forName(WarmTarget193.class.getName());
            Class.forName(WarmTarget194.class.getName());
            Class.forName(WarmTarget195.class.getName());
            Class.forName(com.bytedance.sdui.render.tasm.behavior.ui.utils.BackgroundDrawable.class.getName());
            Class.forName(WarmTarget196.class.getName());
            Class.forName(WarmTarget197.class.getName());
            Class.forName(WarmTarget198.class.getName());
            Class.forName(WarmTarget199.class.getName());
            Class.forName(WarmTarget200.class.getName());
            Class.forName(WarmTarget201.class.getName());
            Class.forName(WarmTarget202.class.getName());
            Class.forName(WarmTarget203.class.getName());
            Class.forName(WarmTarget204.class.getName());
            Class.forName(WarmTarget205.class.getName());
            Class.forName(WarmTarget206.class.getName());
            Class.forName(WarmTarget207.class.getName());
            Class.forName(WarmTarget168.class.getName());
            Class.forName(WarmTarget208.class.getName());
            Class.forName(WarmTarget207.class.getName());
            // This is the last class literal. Everything after it is looked up by string.
            Class.forName(CustomEvent$$Builder.class.getName());
            // The compiler does not check string names. A name with no matching class raises
            // ClassNotFoundException at run time; the outer catch swallows it, and every entry
            // after that name is skipped. A "$" in a name is the binary-name separator for a
            // nested, local or anonymous class.
            Class.forName("m56.f");
            Class.forName("m56.h$b");
            Class.forName("m56.h$c");
            Class.forName("m56.h$a");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$j");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e");
            Class.forName("m56.c$a");
            Class.forName("m56.c$d");
            Class.forName("m56.c$b");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e");
            // The part after "$" names a nested class of the SDUI PropsUpdater. If that nested
            // class is renamed or moved, this lookup fails silently and ends the list here.
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.PropsUpdater$FallbackSDUIUISetter");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$f");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$b");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$h");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$g");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$e");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$k");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$c");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$d");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$a");
            Class.forName("com.bytedance.sdui.render.tasm.behavior.utils.e$i");
            // A nested class of the imported SDUIViewRender, named in binary form because it
            // cannot be written as a class literal from here.
            Class.forName("com.bytedance.sdui.ui.SDUIViewRender$a");
            Class.forName("t56.a$g");
            Class.forName("t56.a$e");
            Class.forName("t56.a$f");
            // Several entries from this point name classes in the components.list package and
            // their nested classes. Each one must match an existing binary name exactly for the
            // list to keep going.
            Class.forName("com.bytedance.sdui.components.list.ListLayoutManager");
            Class.forName("z46.g$a");
            Class.forName("d66.j$a");
            Class.forName("z46.j");
            Class.forName("com.bytedance.sdui.components.list.ListLayoutManager$a");
            Class.forName("com.bytedance.sdui.components.list.ListLayoutManager$ListLinearLayoutManager");
            Class.forName("com.bytedance.sdui.components.list.a");
            Class.forName("v56.z$a");
            Class.forName("com.bytedance.sdui.components.list.ListLayoutManager$ListGridLayoutManager");
            Class.forName("com.bytedance.sdui.components.list.ListLayoutManager$b");
            Class.forName("com.bytedance.sdui.components.list.a$a");
            Class.forName("z46.d");
            Class.forName("z46.a");
            Class.forName("z46.f");
            Class.forName("z46.e");
            Class.forName("z46.j");
            Class.forName("z46.g$b");
            Class.forName("z46.f$a");
            Class.forName("z46.c");
            Class.forName("f56.g$b");
            // Names such as this one, with a member name and "$1" after "$", depend on how the
            // declaring member's body is written. Changing that body can change the name this line
            // looks up.
            Class.forName("com.bytedance.sdui.lottie.SDUIBytedLottieView$fetchPolyfillBitmap$1");
            Class.forName("f56.g$d");
            Class.forName("f56.g$c");
            Class.forName("f56.g$f");
            Class.forName("f56.g$e");
            Class.forName("com.bytedance.sdui.lottie.SDUIBytedLottieView$polyfillComposition$$inlined$let$lambda$1");
            Class.forName("f56.g$g");
            Class.forName("f56.o");
            Class.forName("com.bytedance.sdui.lottie.SDUIBytedLottieView$sendLottieEvent$1");
            Class.forName("f56.g$a");
            Class.forName("f56.j");
            Class.forName("f56.i");
            Class.forName("com.bytedance.sdui.lottie.SDUIBytedLottieView$createView$2");
            // This is the final lookup. It is reached only when every earlier name resolved and
            // initialized without throwing.
            Class.forName("com.bytedance.sdui.lottie.SDUIBytedLottieView$createView$3");
        }
        catch (Throwable throwable) {
        }
    }

    /**
     * Initializes the SDUI bridge group under the same single-try rule, then constructs one
     * CornerRadii2 and one CornerValue. Only the leading clock read is outside the try.
     */
    public static void warmSduiBridgeClasses() {
        SystemClock.uptimeMillis();
        try {
            // Many entries here also appear in warmSduiClasses. If task 8 has already run, these
            // return immediately; if this task runs first, task 8 finds them already initialized.
            Class.forName(com.bytedance.sdui.render.bridge.Callback.class.getName());
            Class.forName(ReadableValue3.class.getName());
            Class.forName(WarmTarget157.class.getName());
            Class.forName(WarmTarget128.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableArray.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableMap.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableMapKeySetIterator.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.ReadableType.class.getName());
            Class.forName(WarmTarget125.class.getName());
            // This fully qualified CalledByNative, from the SDUI base package, is a different
            // class from the tasm CalledByNative that task 1 loads by its imported name.
            Class.forName(com.bytedance.sdui.render.tasm.base.CalledByNative.class.getName());
            Class.forName(WarmTarget209.class.getName());
            Class.forName(WarmTarget109.class.getName());
            Class.forName(WarmTarget210.class.getName());
            Class.forName(WarmTarget151.class.getName());
            Class.forName(WarmTarget167.class.getName());
            Class.forName(WarmTarget139.class.getName());
            Class.forName(WarmTarget182.class.getName());
            Class.forName(WarmTarget177.class.getName());
            Class.forName(WarmTarget178.class.getName());
            Class.forName(WarmTarget211.class.getName());
            Class.forName(WarmTarget117.class.getName());
            Class.forName(WarmTarget119.class.getName());
            Class.forName(WarmTarget212.class.getName());
            Class.forName(WarmTarget137.class.getName());
            Class.forName(DelayedExecutor2.class.getName());
            Class.forName(WarmTarget213.class.getName());
            Class.forName(WarmTarget186.class.getName());
            Class.forName(WarmTarget106.class.getName());
            Class.forName(WarmTarget214.class.getName());
            Class.forName(SDUIBaseUI.class.getName());
            Class.forName(WarmTarget215.class.getName());
            Class.forName(WarmTarget216.class.getName());
            Class.forName(com.bytedance.sdui.render.tasm.behavior.ui.utils.BackgroundDrawable.class.getName());
            Class.forName(WarmTarget196.class.getName());
            Class.forName(WarmTarget140.class.getName());
            Class.forName(WarmTarget194.class.getName());
            Class.forName(WarmTarget155.class.getName());
            Class.forName(com.bytedance.sdui.render.tasm.behavior.utils.PropsUpdater.class.getName());
            // The SDUI Settable, like the PropsUpdater just above, shares its simple name with a
            // tasm class loaded in task 1 and is told apart only by its package.
            Class.forName(com.bytedance.sdui.render.tasm.behavior.utils.Settable.class.getName());
            Class.forName(WarmTarget156.class.getName());
            Class.forName(WarmTarget132.class.getName());
            Class.forName(WarmTarget217.class.getName());
            Class.forName(com.bytedance.sdui.render.tasm.utils.DisplayMetricsHolder.class.getName());
            Class.forName(WarmTarget192.class.getName());
            Class.forName(WarmTarget218.class.getName());
            Class.forName(WarmTarget142.class.getName());
            Class.forName(WarmTarget165.class.getName());
            Class.forName(WarmTarget130.class.getName());
            Class.forName(WarmTarget219.class.getName());
            Class.forName(WarmTarget183.class.getName());
            Class.forName(WarmTarget153.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.WritableArray.class.getName());
            Class.forName(com.bytedance.sdui.render.bridge.WritableMap.class.getName());
            Class.forName(SimpleCallback.class.getName());
            Class.forName(WarmTarget120.class.getName());
            Class.forName(WarmTarget220.class.getName());
            Class.forName(WarmTarget221.class.getName());
            Class.forName(WarmTarget222.class.getName());
            Class.forName(LottieHost.class.getName());
            Class.forName(WarmTarget223.class.getName());
            Class.forName(WarmTarget224.class.getName());
            Class.forName(WarmTarget107.class.getName());
            Class.forName(WarmTarget149.class.getName());
            Class.forName(WarmTarget168.class.getName());
            Class.forName(LynxStyleSnapshot.class.getName());
            Class.forName(WarmTarget143.class.getName());
            Class.forName(SDUIUISetter.class.getName());
            Class.forName(WarmTarget190.class.getName());
            Class.forName(IntersectionEvent.class.getName());
            Class.forName(WarmTarget134.class.getName());
            Class.forName(WarmTarget129.class.getName());
            Class.forName(IntersectionObserver.class.getName());
            Class.forName(WarmTarget116.class.getName());
            Class.forName(SduiConfig.class.getName());
            Class.forName(WarmTarget225.class.getName());
            Class.forName(WarmTarget226.class.getName());
            Class.forName(WarmTarget138.class.getName());
            Class.forName(WarmTarget150.class.getName());
            Class.forName(WarmTarget180.class.getName());
            Class.forName(WarmTarget227.class.getName());
            Class.forName(WarmTarget144.class.getName());
            Class.forName(WarmTarget193.class.getName());
            Class.forName(WarmTarget197.class.getName());
            Class.forName(WarmTarget198.class.getName());
            Class.forName(WarmTarget202.class.getName());
            Class.forName(WarmTarget199.class.getName());
            Class.forName(WarmTarget200.class.getName());
            Class.forName(WarmTarget185.class.getName());
            Class.forName(WarmTarget166.class.getName());
            Class.forName(WarmTarget136.class.getName());
            Class.forName(WarmTarget228.class.getName());
            Class.forName(WarmTarget184.class.getName());
            // These constructors run only after every earlier entry has loaded. An exception from
            // either is swallowed like a failed load, and the second constructor is skipped if the
            // first one throws.
            new CornerRadii2();
            new CornerValue();
            // Reached only when both constructors return normally. The elapsed time between the
            // two clock reads is not recorded anywhere in this method.
            SystemClock.uptimeMillis();
        }
        catch (Throwable throwable) {
        }
    }
}
