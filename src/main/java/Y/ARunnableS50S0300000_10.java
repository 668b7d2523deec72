/*
 * One Runnable type serves as eleven different tasks: kind picks which static body run() executes,
 * and the three Object slots hold that body's inputs. Each body casts the slots to its own types,
 * so the constructor arguments must be given in the order the chosen kind expects, or a
 * ClassCastException follows at run time. Ten bodies bracket their work with TraceLogger.begin and
 * end. Nine catch every Throwable and rethrow it only when ExceptionFilter.isHandled returns
 * false. The tasks toggle WorkManager constraint proxy receivers, notify player listeners, post
 * feed tasks, log a playback retry report, parse video data, init a user card and load a GIF
 * sticker.
 */
package Y;

import app.ui.ComponentToggler;
import app.ui.EventBus2;
import app.ui.EventLogger24;
import app.ui.EventTracker43;
import app.ui.ExceptionFilter;
import app.ui.FeatureFlags122;
import app.ui.FeedTask;
import app.ui.FilePathWrapper;
import app.ui.FirstFrameInfo;
import app.ui.HashUtils;
import app.ui.HostActivity;
import app.ui.Logger37;
import app.ui.MeasurementKey;
import app.ui.NetworkMonitor2;
import app.ui.NetworkQualityInfo;
import app.ui.PlayContext;
import app.ui.PlayError;
import app.ui.PlayerEngine2;
import app.ui.PlayerListener4;
import app.ui.PlayerMeasurement;
import app.ui.SearchPlayerMeasurement;
import app.ui.SimPlayer;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.UserCardBasePresenter;
import app.ui.VideoPlaybackUtils;
import app.ui.ViewUtils5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifCardReusedUISlot;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS50S0300000_10 implements Runnable {

    // Selects which body run() executes.
    public final int kind;
    /**
     * First input of the chosen body, cast there to that body's type, for example the Intent for
     * kind 0 or the PlayError for kind 5.
     */
    public Object firstArg;
    /**
     * Second input, for example the Context for kind 0 or the Video for kind 5.
     */
    public Object secondArg;
    /**
     * Third input, for example the PendingResult for kind 0 or the Map passed to listeners for
     * kinds 1, 2, 9 and 10.
     */
    public Object thirdArg;

    /**
     * Stores the controller, aweme and panel in the slot order run$4 reads them; the
     * FirstFrameInfo argument is not kept.
     */
    public ARunnableS50S0300000_10(PlayerController controller, Aweme aweme, FirstFrameInfo info, IBaseListFragmentPanel panel, int i) {
        kind = i;
        firstArg = controller;
        secondArg = aweme;
        thirdArg = panel;
    }

    /**
     * Stores the aweme, play context and panel in the slot order run$6 reads them; the
     * FirstFrameInfo argument is not kept.
     */
    public ARunnableS50S0300000_10(Aweme aweme, PlayContext playContext, FirstFrameInfo info, IBaseListFragmentPanel panel, int i) {
        kind = i;
        firstArg = aweme;
        secondArg = playContext;
        thirdArg = panel;
    }

    /**
     * General form for every other kind; the caller must match the slot order to the cast order of
     * the body for kind i.
     */
    public ARunnableS50S0300000_10(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        firstArg = obj;
        secondArg = obj2;
        thirdArg = obj3;
    }

    /**
     * Reads the flags from the Intent in firstArg and enables or disables each receiver component
     * on the Context in secondArg. A missing extra defaults to false, so an Intent carrying only
     * the network flag as true enables NetworkStateProxy and disables the other three.
     */
    public final void updateNetworkProxies() {
        try {
            boolean batteryNotLowProxyEnabled = ((Intent) this.firstArg).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean batteryChargingProxyEnabled = ((Intent) this.firstArg).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean storageNotLowProxyEnabled = ((Intent) this.firstArg).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean networkStateProxyEnabled = ((Intent) this.firstArg).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            Logger37 LOG = Logger37.getInstance();
            ViewUtils5.logInfo("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", new Object[]{batteryNotLowProxyEnabled, batteryChargingProxyEnabled, storageNotLowProxyEnabled, networkStateProxyEnabled});
            LOG.getClass();
            // Each proxy is switched separately, so a throw partway leaves the earlier ones
            // already changed.
            ComponentToggler.setComponentEnabled((Context) this.secondArg, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
            ComponentToggler.setComponentEnabled((Context) this.secondArg, ConstraintProxy.BatteryChargingProxy.class, batteryChargingProxyEnabled);
            ComponentToggler.setComponentEnabled((Context) this.secondArg, ConstraintProxy.StorageNotLowProxy.class, storageNotLowProxyEnabled);
            ComponentToggler.setComponentEnabled((Context) this.secondArg, ConstraintProxy.NetworkStateProxy.class, networkStateProxyEnabled);
        }
        finally {
            ((BroadcastReceiver.PendingResult) this.thirdArg).finish();
        }
    }

    /**
     * Builds one JSON report from the PlayError in firstArg, the Video in secondArg and the
     * PlayerEngine2 in thirdArg, then sends it to two loggers.
     */
    public final void reportRetryOnFreezing() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // A null type is replaced with 1 on the PlayError itself, so the caller sees the
            // change after this runs.
            if (((PlayError) this.firstArg).type == null) {
                ((PlayError) this.firstArg).type = 1;
            }
            jsonObject.put("type", ((PlayError) this.firstArg).type.toString());
            jsonObject.put("sourceId", ((PlayError) this.firstArg).sourceId);
            jsonObject.put("errorCode", ((PlayError) this.firstArg).errorCode);
            jsonObject.put("errorExtra", ((PlayError) this.firstArg).errorExtra);
            // Network quality and speed come from a shared static snapshot; speed is truncated to
            // an int before it is stored.
            final NetworkQualityInfo getInstance = NetworkMonitor2.networkInfo;
            jsonObject.put("netWorkQuality", getInstance.getQuality().toString());
            jsonObject.put("netWorkSpeed", (int) getInstance.getSpeed());
            jsonObject.put("playUrl", JsonParseUtils.toJson(((Video) this.secondArg).getProperPlayAddr()));
            jsonObject.put("playUrlIsLowBr", ((Video) this.secondArg).isLowBr());
            jsonObject.put("playerType", ((PlayerEngine2) this.thirdArg).toString());
            final Object o = ((PlayError) this.firstArg).type;
            if (o != null) {
                jsonObject.put("extraInfo", o.toString());
            }
            // The file entry names where the cache would hold this video. A cache dir of
            // /data/cache gives /data/cache/ followed by the hex hash of the play address URI, and
            // an empty string is used when there is no cache dir.
            final File cacheDir = VideoPlaybackUtils.getCacheDir();
            String s2;
            if (cacheDir == null) {
                s2 = "";
            }
            else {
                final StringBuilder sb = StringBuilderUtils.newBuilder().append(cacheDir.getPath()).append("/");
                final HashUtils instance = HashUtils.INSTANCE;
                final String uri = ((Video) this.secondArg).getProperPlayAddr().getUri();
                instance.getClass();
                String string = StringBuilderUtils.buildString(sb.append(HashUtils.hashToHex(uri)));
                s2 = new FilePathWrapper(string).toString();
            }
            jsonObject.put("file", s2);
        }
        catch (JSONException ex) {
            ViewUtils5.logError(ex);
        }
        // Both calls get the same object under the same event name, after the try whether or not
        // it completed.
        EventLogger24.logEventJson("aweme_media_play_retry_on_freezing", jsonObject);
        EventTracker43.trackText2ImageJson("aweme_media_play_retry_on_freezing", jsonObject);
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 10 makes run() return without doing anything.
        switch (kind) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            case 9:
                run$9(this);
                return;
            case 10:
                run$10(this);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 has no trace bracket; it only routes throwables through the filter.
     */
    public static final void run$0(final ARunnableS50S0300000_10 sVar) {
        try {
            sVar.updateNetworkProxies();
        } catch (Throwable e) {
            // A throwable the filter does not report as handled is rethrown to the caller of
            // run().
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
    }

    public static final void run$1(final ARunnableS50S0300000_10 sVar) {
        // The end call below is reached only if the try completes or its throwable is handled, so
        // a rethrown error leaves the trace section open.
        TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onPlayComplete$lambda$8$$inlined$dispatchIfNeed$1");
        try {
            // Each listener gets the same key, event type and map; a throw from one listener skips
            // those still left in the map.
            for (PlayerListener4 mk : ((SearchPlayerMeasurement) sVar.firstArg).listeners.values()) {
                String str = ((SearchPlayerMeasurement) sVar.firstArg).eventType;
                mk.onPlayComplete((MeasurementKey) sVar.secondArg, str, (Map) sVar.thirdArg);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("GeneralPlayerSourceProvider@9a26.onPlayComplete$lambda$8$$inlined$dispatchIfNeed$1");
    }

    /**
     * Same dispatch as run$2, but for a PlayerMeasurement instead of a SearchPlayerMeasurement.
     */
    public static final void run$10(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("FeedPlayerSourceProvider@35b7.onRenderFirstFrame$lambda$4$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 mk : ((PlayerMeasurement) sVar.firstArg).listeners.values()) {
                String str = ((PlayerMeasurement) sVar.firstArg).eventType;
                mk.onRenderFirstFrame((MeasurementKey) sVar.secondArg, str, (Map) sVar.thirdArg);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedPlayerSourceProvider@35b7.onRenderFirstFrame$lambda$4$$inlined$dispatchIfNeed$1");
    }

    /**
     * Tells each listener of the SearchPlayerMeasurement in firstArg that the first frame
     * rendered, passing the key in secondArg and the map in thirdArg.
     */
    public static final void run$2(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onRenderFirstFrame$lambda$4$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 mk : ((SearchPlayerMeasurement) sVar.firstArg).listeners.values()) {
                String str = ((SearchPlayerMeasurement) sVar.firstArg).eventType;
                mk.onRenderFirstFrame((MeasurementKey) sVar.secondArg, str, (Map) sVar.thirdArg);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("GeneralPlayerSourceProvider@9a26.onRenderFirstFrame$lambda$4$$inlined$dispatchIfNeed$1");
    }

    /**
     * Runs the parse command for the aweme's video model. There is no try here, so any throw
     * reaches the caller of run() and skips the end call.
     */
    public static final void run$3(final ARunnableS50S0300000_10 sVar) {
        SimPlayer simPlayer = (SimPlayer) sVar.firstArg;
        Aweme aweme = (Aweme) sVar.secondArg;
        Video video = (Video) sVar.thirdArg;
        TraceLogger.begin("PlayerController@7763.parseDataAheadOfTime$1L");
        Object sendCommand = simPlayer.sendCommand(aweme.getAid(), video.getVideoModelStr(), video.getVideoModelMap());
        // The parsed object is stored on the Video only while the flag is off; with the flag on,
        // the command still runs and its result is dropped.
        if (!FeatureFlags122.isEnabled()) {
            video.setVideoModelObject(sendCommand);
        }
        TraceLogger.end("PlayerController@7763.parseDataAheadOfTime$1L");
    }

    /**
     * Posts a FeedTask built from the aweme, the controller's mEventType and the panel. There is
     * no try, so a throw skips the end call.
     */
    public static final void run$4(final ARunnableS50S0300000_10 sVar) {
        PlayerController playerController = (PlayerController) sVar.firstArg;
        Aweme aweme = (Aweme) sVar.secondArg;
        IBaseListFragmentPanel iFeedListFragmentPanel = (IBaseListFragmentPanel) sVar.thirdArg;
        playerController.getClass();
        TraceLogger.begin("PlayerController@7763.onRenderFirstFramePost$1L$1L");
        FeedTask feedTask = new FeedTask(aweme, playerController.mEventType, iFeedListFragmentPanel);
        EventBus2.post(feedTask);
        TraceLogger.end("PlayerController@7763.onRenderFirstFramePost$1L$1L");
    }

    /**
     * Wraps reportRetryOnFreezing so that handled throwables from casts or the report do not
     * escape run().
     */
    public static final void run$5(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("PlayerMonitorUtil@47e8.monitorVideoPlayRetryError$1");
        try {
            sVar.reportRetryOnFreezing();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PlayerMonitorUtil@47e8.monitorVideoPlayRetryError$1");
    }

    /**
     * Posts a FeedTask like run$4, but the string passed is the sourceId from the play context's
     * play info, not an event type.
     */
    public static final void run$6(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("PlayerControllerEventBiz@909a.doOnRenderFirstFramePost$1");
        try {
            Aweme aweme = (Aweme) sVar.firstArg;
            String sourceId = ((PlayContext) sVar.secondArg).getPlayInfo().sourceId;
            ((PlayContext) sVar.secondArg).getPlayInfo();
            FeedTask feedTask = new FeedTask(aweme, sourceId, (IBaseListFragmentPanel) sVar.thirdArg);

            EventBus2.post(feedTask);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PlayerControllerEventBiz@909a.doOnRenderFirstFramePost$1");
    }

    /**
     * Asks the presenter in firstArg to initialise its content with the host activity and bundle
     * from the other two slots.
     */
    public static final void run$7(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("BaseRecUserPopup@a0a6.init$1");
        try {
            ((UserCardBasePresenter) sVar.firstArg).initContent((HostActivity) sVar.secondArg, (Bundle) sVar.thirdArg);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseRecUserPopup@a0a6.init$1");
    }

    /**
     * Asks the GIF slot in firstArg to load the sticker for the GifContent and UrlModel in the
     * other two slots.
     */
    public static final void run$8(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("GifCardReusedUISlot@4bb7.bindAnimatedGif$1$1");
        try {
            ((GifCardReusedUISlot) sVar.firstArg).loadSticker((GifContent) sVar.secondArg, (UrlModel) sVar.thirdArg);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("GifCardReusedUISlot@4bb7.bindAnimatedGif$1$1");
    }

    /**
     * Same dispatch as run$1, but for a PlayerMeasurement instead of a SearchPlayerMeasurement.
     */
    public static final void run$9(final ARunnableS50S0300000_10 sVar) {
        TraceLogger.begin("FeedPlayerSourceProvider@35b7.onPlayComplete$lambda$8$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 mk : ((PlayerMeasurement) sVar.firstArg).listeners.values()) {
                String str = ((PlayerMeasurement) sVar.firstArg).eventType;
                mk.onPlayComplete((MeasurementKey) sVar.secondArg, str, (Map) sVar.thirdArg);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedPlayerSourceProvider@35b7.onPlayComplete$lambda$8$$inlined$dispatchIfNeed$1");
    }

    @Override
    public String toString() {
        // Puts the kind in front of the default Object text, for example 5_ followed by the class
        // name and hash, so each task shows which body it runs.
        return this.kind + "_" + super.toString();
    }
}
