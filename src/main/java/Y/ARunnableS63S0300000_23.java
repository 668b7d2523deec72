/*
 * Runs one of seventeen small tasks, chosen by the integer $t fixed at construction, using three
 * untyped slots (l2, l0, l1) whose meaning differs per case. Each case casts the slots to the
 * types it needs. The tasks cover preload requests, DNS host recording and stats, renderer
 * messages, reattaching views to a FrameLayout, reflectively forwarding proxied listener calls,
 * predictions and widget updates. Some tasks chain: case 10 queues a new instance with $t 11, case
 * 1 posts a $t 17 follow-up, and case 0 posts a $t 178 runnable. Cases 7 to 11 run without the
 * ExceptionFilter wrapper.
 */
package Y;

import app.ui.AppResources;
import app.AppWidgetHandler;
import app.ui.AsyncVideoEngine;
import app.CloudEngine;
import app.ui.CloudInputData;
import app.ui.CloudResult;
import app.DnsRecorder;
import app.DnsStats;
import app.ui.EncodedText;
import app.ui.HARConfig;
import app.ui.HarEngine;
import app.ui.HarPredictCallback;
import app.ui.HarServiceHolder;
import app.HostListSource;
import app.ui.ApiCallHooks;
import app.ListenerMethods1;
import app.ListenerMethods2;
import app.ui.Logger26;
import app.ui.PlayerCore3;
import app.PreloadCallback;
import app.PreloadItem;
import app.ProxyHolder1;
import app.ProxyHolder2;
import app.ui.Resolution2;
import app.ui.ResultCallback60;
import app.ui.StrategyConfigHolder2;
import app.StringBuilderUtils;
import app.TextureRenderer;
import app.ui.TraceLogger;
import app.ui.TraceLogger3;
import app.ExceptionFilter;
import app.ViewDetacher;
import app.ui.ViewUtils5;

import android.content.Context;
import android.os.Message;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.simkit.impl.player.SurfaceViewHolder;
import com.ss.android.ugc.aweme.simkit.impl.player.TextureViewHolder;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.SurfaceViewWrapper;
import com.ss.optimizer.live.sdk.dns.DnsOptimizer;
import com.ss.texturerender.VideoSurfaceTexture;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runnable whose task is selected by $t; most tasks are wrapped in trace markers and an exception filter.
public class ARunnableS63S0300000_23 implements Runnable {
    /**
     * Fixed for the object's life; values 0 to 16 pick a case, and any other value falls to
     * default and does nothing.
     */
    public final int $t;

    /**
     * The three slots are read and cast differently by each case, so the constructor caller must
     * place objects in the order the chosen case expects.
     */
    public Object l2;
    public Object l0;
    public Object l1;

    /**
     * Arguments map as a→l2, b→l0, c→l1, so case 10's new ARunnableS63S0300000_23(l2, l0, l1, 11)
     * keeps every value in the same slot.
     */
    public ARunnableS63S0300000_23(Object a, Object b, Object c, int which) {
        $t = which;
        l2 = a;
        l0 = b;
        l1 = c;
    }

    @Override
    public String toString() {
        // Prefixes the case number, giving for example "11_" followed by the default Object
        // string.
        return $t +"_"+ super.toString();
    }


    @Override
    public void run() {
        // In wrapped cases, a Throwable that ExceptionFilter calls ignorable is swallowed and the
        // end trace marker still runs; any other Throwable is rethrown.
        switch ($t){
            case 0:{
                TraceLogger.begin("EnginePreloader@7b00.addPreloadItem$1");
                try {
                    try {
                        // l2 is the preloader, l0 the URL model and l1 the callback; a null item
                        // means nothing is posted.
                        PreloadItem preloadItem = ((EnginePreloader) l2).LJLL((SimVideoUrlModel) l0, (PreloadCallback) l1);
                        if (preloadItem != null) {
                            // Hands the item to a $t 178 runnable posted on the preloader's LJIIJ,
                            // so follow-up work runs there rather than on this thread.
                            ViewUtils5.postRunnable(((EnginePreloader) l2).LJIIJ, new ARunnableS108S0100000_23(preloadItem, 178));
                        }
                    } catch (Exception e) {
                        // Exceptions are reported and swallowed here, so the outer filter only
                        // sees Errors and anything thrown by the reporting call itself.
                        AppResources.getInstance().ensureNotReachHere(e, "addMedias fail.");
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("EnginePreloader@7b00.addPreloadItem$1");
                return;
            }
            case 1:{
                TraceLogger.begin("DnsOptimizer@bdef.submit$1");
                try {
                    // l2 is the DnsOptimizer and l0 the Callable queued in its LJI collection.
                    callAndPostResult();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("DnsOptimizer@bdef.submit$1");
                return;
            }
            case 2:{
                TraceLogger.begin("VideoSurfaceTexture@a015.sendMsg$1");
                try {
                    // l2 is the VideoSurfaceTexture, l0 the Message and l1 a CountDownLatch.
                    sendMsgBlock();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("VideoSurfaceTexture@a015.sendMsg$1");
                return;
            }
            case 3:{
                TraceLogger.begin("DnsOptimizer@76fc._doPreDnsOperate$3");
                try {
                    // l0 supplies hosts, l1 records them and l2 is the node-strategy DnsOptimizer
                    // holding the shared counters.
                    preDnsOperate();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("DnsOptimizer@76fc._doPreDnsOperate$3");
                return;
            }
            case 4:{
                TraceLogger.begin("DnsOptimizer@76fc.doForceLocalDnsByHostList$1$1");
                try {
                    // Unlike case 3, l2 here is an ARunnableS89S0200000_23 whose l1 slot holds the
                    // node-strategy DnsOptimizer.
                    forceLocalDns();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("DnsOptimizer@76fc.doForceLocalDnsByHostList$1$1");
                return;
            }
            case 5:{
                TraceLogger.begin("SurfaceViewPositionChangeListenerProxy@4b3d.proxyPositionChangeListener$1$invoke$1");
                try {
                    // l0 is the Method called on the proxy, l1 its argument array and l2 a
                    // ProxyHolder1.
                    invokePositionChanged();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SurfaceViewPositionChangeListenerProxy@4b3d.proxyPositionChangeListener$1$invoke$1");
                return;
            }
            case 6:{
                TraceLogger.begin("SurfaceViewWrapper@341d.attachTo$1");
                try {
                    // Detaching runs before addView because Android's addView throws
                    // IllegalStateException for a child that still has a parent.
                    ViewDetacher.detach(((SurfaceViewWrapper) l2).LL);
                    ((FrameLayout) l0).addView(((SurfaceViewWrapper) l2).LL, (FrameLayout.LayoutParams) l1);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SurfaceViewWrapper@341d.attachTo$1");
                return;
            }
            case 7:{
                TraceLogger.begin("TTVideoEngineAsyncImpl@8424.doSwitchToResolution$1L");
                // l0 is the engine, l1 the target resolution and l2 a Map; this case has no
                // exception filter, so failures propagate to the caller.
                PlayerCore3 engine = ((AsyncVideoEngine)l0);
                engine.doSwitchToResolution3((Resolution2) l1,(Map) this.l2);
                TraceLogger.end("TTVideoEngineAsyncImpl@8424.doSwitchToResolution$1L");
                return;
            }
            case 8:{
                TraceLogger.begin("HARService@6c94.<field>$1$onOnePredictSensorDataReady$1L");
                HarServiceHolder harService = (HarServiceHolder)l0;
                float[] sensorLocalData = (float[])l1;float[] sensorData=(float[])l2;

                // startTime stays 0 when logging is disabled; cost is only computed when enabled,
                // but the 0 is still handed to HarPredictCallback.
                long startTime = HARConfig.enabled? System.currentTimeMillis():0;
                HarEngine engine = harService.service.engine;
                // Prediction needs an engine that exists and reports ready; otherwise the fallback
                // branch ends the prediction at once.
                boolean canRun = engine != null && engine.isReady();
                if (HARConfig.enabled) {StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HARService predictRun begin canRun:").append(canRun).append(" >>>>"));}
                if (canRun) {
                    // l1 feeds the engine, while l2 rides along in the callback with the holder
                    // and startTime.
                    harService.service.engine.predict(sensorLocalData, new HarPredictCallback(harService, startTime, sensorData));
                } else {
                    // The not-ready path first finishes with code -2 and then clears the result,
                    // so a pending prediction is not left open.
                    harService.service.finishPredict(-2, false, null);
                    harService.service.clearResult(null, false);
                }
                if (HARConfig.enabled) {
                    // With startTime 1000 and a current time of 1035, cost is 35 ms.
                    long cost = System.currentTimeMillis() - startTime;
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HARService predictRun end1 canRun:").append(canRun).append(" cost:").append(cost).append(" <<<<"));
                }
                TraceLogger.end("HARService@6c94.<field>$1$onOnePredictSensorDataReady$1L");
                return;
            }
            case 9:{
                // Unlike case 0, the model is in l1 and the callback in l2; l0 is the manager
                // whose LJJZZI result receives the request directly.
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addPreloadItem$1L");
                ((VideoPreloadManagerAsync) l0).LJJZZI().LJFF((SimVideoUrlModel) l1, (PreloadCallback) l2);
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.addPreloadItem$1L");
                return;
            }
            case 10:{
                // Performs no preload itself, but passes a $t 11 instance with the same slots to
                // LJJLL, so case 9's work happens whenever that runnable is run.
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L");
                ((VideoPreloadManagerAsync) l0).LJJLL(new ARunnableS63S0300000_23(l2, l0, l1, 11));
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L");
                return;
            }
            case 11:{
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L$1L");
                ((VideoPreloadManagerAsync) l0).LJJZZI().LJFF((SimVideoUrlModel) l1, (PreloadCallback) l2);
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.addPreloadItem$2L$1L");
                return;
            }
            case 12:{
                TraceLogger.begin("SurfaceViewPositionChangeListenerProxy@35fe.proxyPositionChangeListener$1$invoke$1");
                try {
                    // Same as case 5 but for ProxyHolder2 and ListenerMethods2, and failures are
                    // logged instead of dropped.
                    invokePositionChangedLogged();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SurfaceViewPositionChangeListenerProxy@35fe.proxyPositionChangeListener$1$invoke$1");
                return;
            }
            case 13:{
                TraceLogger.begin("SmartMLSdkEngineRunner@d87f.runAsync$1");
                try {
                    // The prediction runs even when no callback is supplied; with a null l2 its
                    // result is discarded.
                    CloudResult result = ((CloudEngine) l0).predict((CloudInputData) l1);
                    ResultCallback60 cb=(ResultCallback60) l2;
                    if (cb != null) {
                        cb.onResult(result);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SmartMLSdkEngineRunner@d87f.runAsync$1");
                return;
            }
            case 14:{
                // Same detach-then-add order as case 6, applied to a SurfaceViewHolder.
                TraceLogger.begin("SurfaceViewHolder@9c60.attachTo$1");
                try {
                    ViewDetacher.detach(((SurfaceViewHolder) l2).LL);
                    ((FrameLayout) l0).addView(((SurfaceViewHolder) l2).LL, (FrameLayout.LayoutParams) l1);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SurfaceViewHolder@9c60.attachTo$1");
                return;
            }
            case 15:{
                TraceLogger.begin("TextureViewHolder@dd04.attachTo$1");
                try {
                    // Besides the detach-then-add step, this case calls the holder's LJII after
                    // the view is added.
                    ViewDetacher.detach(((TextureViewHolder)l2).LL);
                    ((FrameLayout) l0).addView(((TextureViewHolder) l2).LL, (FrameLayout.LayoutParams) l1);
                    ((TextureViewHolder) l2).LJII();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TextureViewHolder@dd04.attachTo$1");
                return;
            }
            case 16:{
                // l0 handles the update with l1 as the Context and l2 as the widget id array.
                TraceLogger.begin("BaseAppWidgetProvider@f288.onUpdate$1");
                try {
                    ((AppWidgetHandler) l0).updateWidgets((Context)l1,(int[]) l2);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("BaseAppWidgetProvider@f288.onUpdate$1");
                return;
            }

            // Unknown $t values do nothing and emit no trace markers.
            default:
        }
    }

    // Runs the queued callable only if it is still pending, then posts its result.
    public final void callAndPostResult() {
        // LJI is locked during the membership check so it is consistent with other code that
        // synchronizes on the same collection.
        boolean cancel=true;
        synchronized (((DnsOptimizer) l2).LJI) {
            cancel=!((DnsOptimizer) l2).LJI.contains(l0);
        }
        // A callable removed from LJI before this runs is treated as cancelled, so neither the
        // call nor the post happens.
        if (cancel) {
            return;
        }

        Object result = null;
        try {
            // If call throws, the exception is logged, result stays null and the null is still
            // posted.
            result = ((Callable) l0).call();
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        // The $t 17 runnable receives this instance and the result and is posted to LIZJ, so the
        // result is delivered there.
        ViewUtils5.postRunnable(((DnsOptimizer) l2).LIZJ, new ARunnableS89S0200000_23(this, result, 17));
    }

    /**
     * The latch is counted down in finally, so a waiting thread is released whether the renderer
     * is null, the send succeeds or it throws.
     */
    public final void sendMsgBlock() {
        try {
            TextureRenderer trd= ((VideoSurfaceTexture) l2).mTextureRenderer;
            if (trd != null) {
                trd.sendMessage((Message) l0);
            }
        } catch (Exception e) {
            // Send failures are logged at level 6 with the texture's mTexType and do not
            // propagate.
            TraceLogger3.log(6,((VideoSurfaceTexture) l2).mTexType, "VideoSurfaceTexture", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sendMsg block, exp:").append(e.toString())));
        } finally {
            ((CountDownLatch)l1).countDown();
        }
    }

    /**
     * Recording is skipped for a null or empty host list, but the completion counter below still
     * advances on every call.
     */
    public final void preDnsOperate() {
        List<String> hostList = ((HostListSource)l0).getHosts();
        if (hostList != null && hostList.size() > 0) {
            // When the flag equals 1, an extra record of type 3 tagged with LJJIJLIJ is made
            // before recordAll.
            if (StrategyConfigHolder2.getInstance().giftModeList.settings.mEnableUseNewOptRecordStruct == 1) {
                ((DnsRecorder)l1).record(3, ((com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer) l2).LJJIJLIJ, hostList);
            }
            ((DnsRecorder)l1).recordAll(hostList);
        }
        com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer thi=((com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer) l2);
        // Pre-increment plus equality fires exactly once: with LJIJJLI = 3, the third call lifts
        // LJIJJ to 3 and uploads, while later calls reach 4 and 5 and do not.
        if (++thi.LJIJJ == thi.LJIJJLI) {
            DnsStats stats =thi.LJIIIIZZ;
            long currentTimeMillis = System.currentTimeMillis();
            com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer outer=(com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer) this.l2;
            // thi and outer are the same object cast from l2, so stats and dnsStats are the same
            // LJIIIIZZ instance.
            stats.elapsedMillis = currentTimeMillis - outer.LJJIJL;
            DnsStats dnsStats = outer.LJIIIIZZ;
            // Status, result count from LJIJ and elapsed time since LJJIJL are all set before
            // uploadMonitorLog reads them.
            dnsStats.status = 1;
            dnsStats.resultCount = outer.LJIJ;
            dnsStats.uploadMonitorLog();
        }
    }

    /**
     * Does the recording half of preDnsOperate only, with no counter or stats upload.
     */
    public final void forceLocalDns() {
        List<String> hostList = ((HostListSource)l0).getHosts();
        if (hostList != null && hostList.size() > 0) {
            if (StrategyConfigHolder2.getInstance().giftModeList.settings.mEnableUseNewOptRecordStruct == 1) {
                ((DnsRecorder)l1).record(3, ((com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer) ((ARunnableS89S0200000_23)l2).l1).LJJIJLIJ, hostList);
            }
            ((DnsRecorder)l1).recordAll(hostList);
        }
    }

    // Forwards a proxied listener call to the wrapped listener; failures are ignored.
    public final void invokePositionChanged() {
        try {
            // Only the positionChanged and positionLost names are forwarded; the proxy's other
            // method calls do nothing here.
            String methodName = ((Method)l0).getName();
            if ("positionChanged".equals(methodName)) {
                Method M=ListenerMethods1.positionChangedMethod;
                Object[] O = new Object[5];
                // Copies the first five proxy arguments, so an array shorter than five throws and
                // the catch below silently drops the call.
                Object[] op=((Object[])l1);O[0] = op[0]; O[1] = op[1]; O[2] = op[2]; O[3] = op[3]; O[4] = op[4];
                // The call goes to the wrapped holder.instance through ApiCallHooks, with an
                // EncodedText passed alongside.
                ApiCallHooks.invokeReflective(M, ((ProxyHolder1)l2).holder.instance, O,
                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2g1fX42dOGhd9HY1TYrHbJ2l9OwSn9//hlyZJyb6tV7zTfn/bbd68/fI+QmYzJO7nOEJqkRoeUiO+Y=",null));
            }
            // positionLost forwards only the first argument; the two names differ, so at most one
            // branch runs.
            if ("positionLost".equals(methodName)) {
                ApiCallHooks.invokeReflective(ListenerMethods1.positionLostMethod, ((ProxyHolder1)l2).holder.instance, new Object[]{((Object[])l1)[0]},
                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2g1fX42dOGhd9HY1TYrHbJ2l9OwSn9//hlyZJyb6tV7zTfn/bbd68/fI+QmYzJO7nOEJqkRoeUiO+Y=",null));
            }
        } catch (Exception e) {}
    }

    // Forwards a proxied listener call to the wrapped listener; failures are logged.
    public final void invokePositionChangedLogged() {
        try {
            // Same dispatch as invokePositionChanged, using ListenerMethods2 and ProxyHolder2.
            String methodName = ((Method)l0).getName();
            if ("positionChanged".equals(methodName)) {
                 Method M=ListenerMethods2.positionChangedMethod;

                Object[] O = new Object[5];
                Object[] op=((Object[])l1);O[0] = op[0]; O[1] = op[1]; O[2] = op[2]; O[3] = op[3]; O[4] = op[4];
                ApiCallHooks.invokeReflective(M, ((ProxyHolder2)l2).holder.instance, O,
                        new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/CWyRAxRpvnUUHaG7INFVIK1rNidnl3mx+0aK32+F33pVo2uWMlyfhyPYUjpme21Yw==",null));
            }
            if ("positionLost".equals(methodName)) {
                ApiCallHooks.invokeReflective(ListenerMethods2.positionLostMethod, ((ProxyHolder2)l2).holder.instance, new Object[]{((Object[])l1)[0]},
                        new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/CWyRAxRpvnUUHaG7INFVIK1rNidnl3mx+0aK32+F33pVo2uWMlyfhyPYUjpme21Yw==",null));
                return;
            }
        } catch (Exception e) {
            // Any exception from the argument copy or the reflective call is logged under
            // "SurfaceView" and not rethrown.
            Logger26.log("SurfaceView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("invoke, e = ").append(e)));
        }
    }
}
