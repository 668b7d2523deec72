/*
 * Drives a live-stream player from a play or prepare command to a configured, started engine.
 * Commands enter through prepare and play, and both can reach prepareMediaPlayer. That method
 * creates or reconfigures the engine, marks the host CREATING, and hands the URL to
 * parseDnsAndPrepare or prepareWithSteering. parseDnsAndPrepare rewrites scheme, port and query
 * parameters, seeds the media loader's DNS cache from ABR node data, and reports the final URL
 * through a ResolveCallback. prepareToPlay pushes headers, protocol, codec and audio options into
 * the engine and sets its data source, and startPlayback then prepares asynchronously or starts at
 * once. All state lives on the host manager, whose collaborators are cached in four fields that
 * update refreshes.
 */
package app.ui;

import app.tasks.SteeringRunnable;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.vcloud.strategy.StrategyStartupGearInfo;
import com.bytedance.vcloud.strategy.model.LiveRoomInfo;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.NativeAudioProcessor;
import com.ss.ttm.player.TTPlayerClient;
import com.ss.ttm.player.x;
import com.ss.videoarch.liveio.LiveIOManager;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;
import com.ss.videoarch.liveplayer.retry.RetryProcessor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method casts host to VideoLiveManager or BaseLiveManager, so the plugin only works with a
 * host of that type. Any other host fails with ClassCastException at the first cast.
 */
public final class LivePrepareStartPlugin extends BasePlugin<PluginContext> implements PlayerPlugin {
    /**
     * These four collaborators are copied from the host in the constructor and again in update,
     * and nowhere else. If the host replaces its LJJII, LJIILLIIL, LJJ or LJJI objects between
     * those calls, this plugin keeps using the old ones.
     */
    public AbrController abrController;
    public LiveLoggerService liveLogger;
    public DnsHelper dnsHelper;
    public RetryProcessor retryProcessor;

    public LivePrepareStartPlugin(PluginContext pluginContext, PlayerOptions playerOptions) {
        super(pluginContext, playerOptions);
        // host is read only after super returns, so BasePlugin must already have stored a
        // VideoLiveManager in it.
        VideoLiveManager manager = (VideoLiveManager) this.host;
        this.abrController = manager.LJJII;
        this.liveLogger = manager.LJIILLIIL;
        this.dnsHelper = manager.LJJ;
        this.retryProcessor = manager.LJJI;
    }

    /**
     * Applies the host's LJJZ value as a network timeout. -1 means unset and does nothing. A value
     * of at least 1000 is multiplied by 1000, sent as engine option 9 and recorded in the logger's
     * n3; for example 5000 becomes 5000000. Any other value leaves the engine untouched and
     * records 5000 in n3 instead. Values above 2147483 overflow the int product.
     */
    public final void applyNetworkTimeout() {
        VideoLiveManager manager = (VideoLiveManager) this.host;
        int timeout = manager.LJJZ;
        if (timeout != -1) {
            if (timeout >= 1000) {
                ((TTPlayerWrapper) manager.playerEngine).setIntOption(9, timeout * 1000);
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("networktimeout: ").append(timeout).append(" microsecond"));
                LogFlusher.flushDebug();
                this.liveLogger.n3 = timeout;
            } else if (timeout != -1) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("networktimeout so small: ").append(timeout).append(" microsecond"));
                LogFlusher.flushWarning();
                this.liveLogger.n3 = 5000;
                return;
            }
        }
    }

    /**
     * Pushes protocol- and format-dependent options into the engine before its data source is set,
     * and may add a suggest_protocol entry to the header map it is given. It returns silently when
     * no engine exists. Any Throwable, including the one built when no files directory can be
     * found, is rethrown unchecked through sneakyThrow, so callers see it without a throws clause.
     */
    public final void configurePlayer(Map map) {
        try {
            PlayerEngine engine = ((BaseLiveManager) this.host).playerEngine;
            if (engine == null) {
                return;
            }
            TTPlayerWrapper playerWrapper = (TTPlayerWrapper) engine;
            playerWrapper.setIntOption(659, 1);
            // cmaf streams send the host's LLJIJIL value as option 687. When LLZIL is non-null,
            // that string is also sent as option 689.
            if (TextUtils.equals(((VideoLiveManager) this.host).LLLIIII, "cmaf")) {
                VideoLiveManager manager = (VideoLiveManager) this.host;
                PlayerEngine cmafEngine = manager.playerEngine;
                if (cmafEngine != null) {
                    int segNumDiffThreshold = manager.LLJIJIL;
                    TTPlayerWrapper cmafWrapper = (TTPlayerWrapper) cmafEngine;
                    cmafWrapper.setIntOption(687, segNumDiffThreshold);
                    String extraPlayerOption = ((VideoLiveManager) this.host).LLZIL;
                    if (extraPlayerOption != null) {
                        cmafWrapper.setStringOption(689, extraPlayerOption);
                    }
                }
            }
            // Protocol checks read videoManager.LLLIILIL, while the rest of the method reads
            // fields straight from host.
            VideoLiveManager protocolManager = ((BaseLiveManager) this.host).videoManager;
            // quic and h2q both need a config file path under the app's files directory. It is
            // sent as option 353 in the form <filesDir>/pullstream.scfg.
            if (Arrays.asList("quic", "h2q").contains(protocolManager.LLLIILIL)) {
                Context context = this.pluginContext.context;
                // FilesDirCache keeps the resolved directory between calls. It is looked up again
                // when the cached value is null or its initialized flag is false.
                File filesDir = FilesDirCache.cacheDir;
                if (filesDir == null || !FilesDirCache.initialized) {
                    try {
                        // getFilesDir can throw when the plugin context is unusable. The catch
                        // then reads ActivityThread's mInitialApplication by reflection to find an
                        // Application context instead.
                        FilesDirCache.cacheDir = context.getFilesDir();
                    } catch (Throwable th) {
                        // Fall back to the application context held by ActivityThread
                        Context appContext = null;
                        try {
                            // All reflection failures land in the inner catch, which only prints
                            // the message and leaves appContext null.
                            Class<?> activityThread = Class.forName("android.app.ActivityThread");
                            Object current = activityThread.getDeclaredMethod("currentActivityThread").invoke(null);
                            Field declaredField = activityThread.getDeclaredField("mInitialApplication");
                            declaredField.setAccessible(true);
                            Object application = declaredField.get(current);
                            // Only a real Application instance is accepted. A null or foreign
                            // object in mInitialApplication is treated the same as a reflection
                            // failure.
                            if (application instanceof Application) {
                                appContext = ((Application) application).getApplicationContext();
                                System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append("Application context obtained through ActivityThread: ")
                                        .append(appContext)));
                            } else {
                                System.out.println("Error: mInitialApplication is not an instance of Application");
                            }
                        } catch (Exception e) {
                            System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
                        }
                        // A recovered context supplies the directory and is passed to
                        // DebugContextInit. Without one, a new Throwable carries the first
                        // failure's message plus DebugContextInit.describe(), and the outer catch
                        // rethrows it.
                        if (appContext != null) {
                            FilesDirCache.cacheDir = appContext.getFilesDir();
                            DebugContextInit.init(appContext);
                        } else {
                            throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append(th.getMessage()).append(":")
                                    .append(DebugContextInit.describe())
                                    .append(" applicationContext is null")));
                        }
                    }
                    // Re-reading the cache here lets the direct lookup and the reflective fallback
                    // both feed the same variable.
                    filesDir = FilesDirCache.cacheDir;
                }
                String absolutePath = filesDir.getAbsolutePath();
                playerWrapper.setStringOption(353, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(absolutePath).append("/pullstream.scfg")));
                // When the host carries an LLLZZIL JSON config with UseLSQUIC set to 1,
                // LSEngineParamJson.SCFGPath is set to <filesDir>/lspullstream.scfg. The
                // re-serialised JSON is then written back to the host. LSEngineParamJson is first
                // created as an empty object when absent.
                if (!TextUtils.isEmpty(((VideoLiveManager) this.host).LLLZZIL)) {
                    VideoLiveManager configManager = (VideoLiveManager) this.host;
                    String configJson = configManager.LLLZZIL;
                    if (!TextUtils.isEmpty(configJson) && !TextUtils.isEmpty(absolutePath)) {
                        try {
                            JSONObject jsonObject = new JSONObject(configJson);
                            if (jsonObject.has("UseLSQUIC") && JSONObjectProtectorUtils.getInt(jsonObject, "UseLSQUIC") == 1) {
                                String lsScfgPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(absolutePath).append("/lspullstream.scfg"));
                                if (!jsonObject.has("LSEngineParamJson")) {
                                    jsonObject.put("LSEngineParamJson", new JSONObject());
                                }
                                JSONObjectProtectorUtils.getJSONObject(jsonObject, "LSEngineParamJson").put("SCFGPath", lsScfgPath);
                                configJson = CommonUtils.toJsonString(jsonObject);
                            }
                        } catch (JSONException e) {
                            LogFlusher.flushException();
                        }
                    }
                    configManager.LLLZZIL = configJson;
                }
            }
            VideoLiveManager quicManager = (VideoLiveManager) this.host;
            // g0(false) runs on every call while LJJLIIIJILLIZJL is false, independent of protocol
            // and format.
            if (!quicManager.LJJLIIIJILLIZJL) {
                quicManager.videoManager.g0(false);
            }
            VideoLiveManager h2Manager = ((BaseLiveManager) this.host).videoManager;
            // For h2 and h2q the protocol name goes into map under suggest_protocol. The HashMap
            // cast holds for the map buildHeaders returns. For h2q the LLLZZIL JSON sent as option
            // 944 is the copy that may have been rewritten with an SCFGPath above, so the quic
            // block must run first.
            if (Arrays.asList("h2", "h2q").contains(h2Manager.LLLIILIL)) {
                String protocolName = ((VideoLiveManager) this.host).LLLIILIL;
                ((HashMap) map).put("suggest_protocol", protocolName);
                String configJson = ((VideoLiveManager) this.host).LLLZZIL;
                if (configJson != null) {
                    playerWrapper.setStringOption(944, configJson);
                }
            }
            // LLZ is sent as option 1139 only when non-null.
            String abrDefaultConfig = ((VideoLiveManager) this.host).LLZ;
            if (abrDefaultConfig != null) {
                playerWrapper.setStringOption(1139, abrDefaultConfig);
            }
            // The options from here to the end of the try are set for every protocol and format.
            playerWrapper.setIntOption(1303, ((VideoLiveManager) this.host).Y0);
            playerWrapper.setIntOption(938, ((VideoLiveManager) this.host).LLLLZLLIL);
            playerWrapper.setIntOption(939, ((VideoLiveManager) this.host).LLLLZLL);
            playerWrapper.setIntOption(372, 1);
            playerWrapper.setIntOption(648, 1);
            playerWrapper.setIntOption(374, 0);
            playerWrapper.setIntOption(373, 0);
            playerWrapper.setIntOption(375, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns early when the state is CREATING or PREPARED, so a repeated play or prepare while
     * creation is in flight does nothing. Otherwise it stamps LLLIZZ, then builds a new engine or
     * reconfigures the existing one. If the host is playable, it moves the state to CREATING and
     * starts URL resolution. PREPARING does not block this method.
     */
    public final void prepareMediaPlayer(String url) {
        PlayerState playerState = ((BaseLiveManager) this.host).getPlayerState();
        PlayerState creating = PlayerState.CREATING;
        if (playerState == creating) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareMediaPlayer already CREATING player -- ")
                    .append(((VideoLiveManager) this.host).j2));
            LogFlusher.flushDebug();
            return;
        }
        if (playerState == PlayerState.PREPARED) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareMediaPlayer already PREPARED -- ")
                    .append(((VideoLiveManager) this.host).j2));
            LogFlusher.flushDebug();
            return;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareMediaPlayer -- ").append(((VideoLiveManager) this.host).j2));
        LogFlusher.flushDebug();
        // The creation start time is stamped before the playable check, so it is refreshed even
        // when the method stops early below.
        this.liveLogger.LLLIZZ = System.currentTimeMillis();
        // With no engine a new one is created and wired. With an existing engine, only
        // videoManager.LLLILZLLLI() runs again (else branch).
        if (((BaseLiveManager) this.host).playerEngine == null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("open media player -- ").append(((VideoLiveManager) this.host).j2));
            LogFlusher.flushDebug();
            x.LJI(1, 1);
            x.LJI(2, 0);
            x.LJI(6, 0);
            x.LJI(11, 1);
            PlayerEngine engine = ((BaseLiveManager) this.host).playerEngine;
            createPlayer: {
                if (engine != null) {
                    TTPlayerClient client = ((TTPlayerWrapper) engine).client;
                    if (!((Object) client instanceof LiveSource)) {
                        break createPlayer;
                    }
                    if (client != null) {
                        client.LJJIZ();
                    }
                }
                // The new engine is stored on the host before any listener is attached, because
                // the wiring below reads manager.playerEngine to find the client.
                PlayerEngine newEngine = this.host.mediaPlayer.initMediaPlayer();
                ((BaseLiveManager) this.host).playerEngine = newEngine;
                TTPlayerWrapper newWrapper = (TTPlayerWrapper) newEngine;
                engine = newWrapper;
                // Player types other than 1 and 2 reset LJJLIIIJLJLI, LLLLLZIL and LLLLLZL to 0.
                if (newWrapper.getPlayerType() != 1 && newWrapper.getPlayerType() != 2) {
                    VideoLiveManager typeManager = (VideoLiveManager) this.host;
                    typeManager.LJJLIIIJLJLI = 0;
                    typeManager.LLLLLZIL = 0;
                    typeManager.LLLLLZL = 0;
                }
                ((BaseLiveManager) this.host).videoManager.LLLILZLLLI();
                VideoLiveManager manager = ((BaseLiveManager) this.host).videoManager;
                // Each listener is built around the video manager and registered on LJJIIJ, so
                // callbacks route back to that manager.
                manager.LJJIIJ.setOnPreparedListener(new PreparedListener(manager));
                manager.LJJIIJ.setOnErrorListener(new ErrorListener(manager));
                manager.LJJIIJ.setOnInfoListener(new InfoListener(manager));
                manager.LJJIIJ.setOnCompletionListener(new CompletionListener(manager));
                VideoSizeChangedListener sizeChangedListener = new VideoSizeChangedListener(manager);
                new WeakReference<>(sizeChangedListener);
                manager.LJJIIJ.setOnVideoSizeChangedListener(sizeChangedListener);
                PlayerEngine managerEngine = manager.playerEngine;
                ClientEventListener clientEventListener = new ClientEventListener(manager);
                TTPlayerClient managerClient = ((TTPlayerWrapper) managerEngine).client;
                // The client event listener is attached only when the wrapper exposes a client; a
                // null client gets none.
                if (managerClient != null) {
                    managerClient.LJJJJL(clientEventListener);
                }
                if (manager.playerEngine instanceof TTPlayerWrapper) {
                    PlayerEventListener playerEventListener = new PlayerEventListener(manager);
                    ((TTPlayerWrapper) manager.playerEngine).setPlayerEventListener(playerEventListener);
                }
                // When j0 holds a NativeAudioProcessor, it is attached to the new client. Without
                // a TTPlayerWrapper engine or a client, it is only logged.
                NativeAudioProcessor audioProcessor = manager.j0;
                if (audioProcessor != null) {
                    PlayerEngine audioEngine = manager.playerEngine;
                    if (audioEngine instanceof TTPlayerWrapper) {
                        TTPlayerClient audioClient = ((TTPlayerWrapper) audioEngine).client;
                        if (audioClient != null) {
                            audioClient.setAudioProcessor(audioProcessor);
                        }
                    }
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("configPlayerEventHandler setAudioProcess ").append(manager.j0));
                    LogFlusher.flushDebug();
                }
                ((BaseLiveManager) this.host).videoManager.LLLIZZ();
            }
            TTPlayerWrapper playerWrapper = (TTPlayerWrapper) engine;
            // LiveSource clients store the literal "-1" in LLJJIJIIJIL instead of querying
            // x.LIZLLL.
            if ((Object) playerWrapper.client instanceof LiveSource) {
                this.liveLogger.LLJJIJIIJIL = "-1";
            } else {
                this.liveLogger.LLJJIJIIJIL = x.LIZLLL(14, "0");
            }
            ((VideoLiveManager) this.host).LJIILJJIL = 0;
            playerWrapper.setIntOption(669, 0);
            DnsHelper helper = this.dnsHelper;
            VideoLiveManager dnsManager = (VideoLiveManager) this.host;
            boolean dnsEnabled = dnsManager.LLZZZIL;
            String dnsHost = dnsManager.LLZZZZ;
            // The DNS helper is enabled only when the host flag LLZZZIL is set, the helper has a
            // resolver, and the host name is non-empty and not the literal text "null". The host
            // name is stored even when the helper ends up disabled.
            helper.enabled = dnsEnabled && helper.resolver != null && !TextUtils.isEmpty(dnsHost) && !dnsHost.equals("null");
            helper.host = dnsHost;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(helper.enabled).append(helper.host));
            LogFlusher.flushDebug();
            ((VideoLiveManager) this.host).LJJIFFI.LIZIZ = playerWrapper;
        } else {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reconfig media player -- ").append(((VideoLiveManager) this.host).j2));
            LogFlusher.flushDebug();
            ((BaseLiveManager) this.host).videoManager.LLLILZLLLI();
        }
        // When N0() holds and both LJJIL and LJJIZ are set, the nested call runs under the
        // client's LLJJ lock. The finally block releases the lock even if the call throws.
        if (((VideoLiveManager) this.host).N0() && ((VideoLiveManager) this.host).LJJIL.get()
                && ((VideoLiveManager) this.host).LJJIZ.get()) {
            TTPlayerClient client = ((TTPlayerWrapper) ((BaseLiveManager) this.host).playerEngine).client;
            if (client != null) {
                client.LLJJ.lock();
                try {
                    if (client.LJJIJIIJIL()) {
                        client.LLJJIJIIJIL.LIZIZ.LJ.LIZ();
                    }
                } finally {
                    client.LLJJ.unlock();
                }
            }
            LogFlusher.flushDebug();
        }
        // When L() is false the method stops after engine creation but before the state moves to
        // CREATING. A later call therefore passes the guard at the top again.
        if (!((VideoLiveManager) this.host).L()) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("not playable -- ").append(((VideoLiveManager) this.host).j2));
            LogFlusher.flushDebug();
            return;
        }
        // Either reuse flag sets option 48 to -1. The cast relies on the engine that was created
        // or kept above.
        if (FeatureFlags.getConfig().enableLiveReuse || FeatureFlags.getConfig().enableMixReuse) {
            ((TTPlayerWrapper) ((BaseLiveManager) this.host).playerEngine).setIntOption(48, -1);
        }
        VideoLiveManager fallbackManager = (VideoLiveManager) this.host;
        // A pending I2 on a cmaf stream switches the host format to flv and forces main format and
        // flv on the ABR config before a URL is chosen. The resolution is LLLFZ, or the ABR
        // default when LLLFZ is "auto". With no fallback URL, the format still becomes flv but I2
        // stays true and url is unchanged.
        if (fallbackManager.I2 && TextUtils.equals(fallbackManager.LLLIIII, "cmaf")) {
            fallbackManager.LLLIIII = "flv";
            AbrController controller = this.abrController;
            AbrConfig abrConfig = controller.abrConfig;
            if (abrConfig != null) {
                abrConfig.forceMainFormat = 1;
                abrConfig.forceFlv = 1;
            }
            String resolution = "auto".equals(fallbackManager.LLLFZ) ? this.abrController.getDefaultResolution() : ((VideoLiveManager) this.host).LLLFZ;
            VideoLiveManager formatManager = (VideoLiveManager) this.host;
            String fallbackUrl = controller.getFlvFallbackUrl(resolution, formatManager.LLLIIII, formatManager.LLLII, formatManager.LLLL);
            if (!TextUtils.isEmpty(fallbackUrl)) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cmaf downgrade to flv, url: ").append(fallbackUrl));
                LogFlusher.flushDebug();
                // The logger records the downgrade: F3 becomes 23, the format becomes flv, and the
                // fallback URL is stored in both LLJJ and LLJJI.
                LiveLoggerService service = this.liveLogger;
                service.F3 = 23;
                service.LLLLZLLIL = "flv";
                service.LLJJ = fallbackUrl;
                service.LLJJI = fallbackUrl;
                ((VideoLiveManager) this.host).I2 = false;
                url = fallbackUrl;
            }
        }
        // initState and the CREATING state are set only after every early exit, which arms the
        // guard at the top against re-entry.
        BaseLiveManager baseManager = (BaseLiveManager) this.host;
        baseManager.initState = PlayerInitState.INITIALIZED;
        baseManager.setPlayerState(creating);
        VideoLiveManager localManager = (VideoLiveManager) this.host;
        String localUrl = localManager.LLLF;
        // A local URL (LLLFF set and LLLF non-empty) skips the DNS and URL rewriting. It goes
        // straight to prepareWithSteering as both URLs with a null host. Otherwise the possibly
        // downgraded url goes through parseDnsAndPrepare.
        if (localManager.LLLFF && !TextUtils.isEmpty(localUrl)) {
            prepareWithSteering(localUrl, localUrl, null);
        } else {
            parseDnsAndPrepare(url, new ResolveCallbackImpl(this));
        }
        // The surface call runs whichever branch above was taken.
        VideoSurface surface = ((BaseLiveManager) this.host).videoManager.LJJJIL;
        if (surface != null) {
            surface.LJIILLIIL(false);
        }
    }

    /**
     * Finishes startup once the engine is ready. It may schedule content steering, registers
     * signaling, logs the played URL for pre-created players and may start LiveIO. It then either
     * calls prepare on the media player or, for a resume with LJLJL or LJLL equal to 1, starts the
     * player directly.
     */
    public final void startPlayback(boolean resume) {
        VideoLiveManager manager = ((BaseLiveManager) this.host).videoManager;
        ContentSteeringParameters steeringParams = manager.x5;
        // Content steering runs only when x5 exists with enable 1 and steeringMode 1, and LJJII
        // returns at least one steering entry.
        if (steeringParams != null && steeringParams.enable == 1 && steeringParams.steeringMode == 1) {
            ArrayList<String> steeringEntries = manager.LJJII.getSteeringEntries();
            if (steeringEntries != null && !steeringEntries.isEmpty()) {
                VideoLiveManager steeringManager = ((BaseLiveManager) this.host).videoManager;
                steeringManager.Q0();
                // x5 is read again after Q0(). A null value at this point only logs a warning and
                // schedules nothing.
                ContentSteeringParameters startupParams = steeringManager.x5;
                if (startupParams == null) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("content steering startup start param is nil -- ")
                            .append(steeringManager.j2));
                    LogFlusher.flushWarning();
                } else {
                    // The SteeringRunnable, built with code 108, is created once and reused. It is
                    // scheduled through r0 only for a positive startupDelayMs, which also sets B5;
                    // a zero or negative delay schedules nothing.
                    if (steeringManager.z5 == null) {
                        steeringManager.z5 = new SteeringRunnable(steeringManager, 108);
                    }
                    long delay = startupParams.startupDelayMs;
                    if (delay > 0L) {
                        steeringManager.B5 = true;
                        steeringManager.r0(delay, steeringManager.z5);
                    }
                }
            }
        }
        VideoLiveManager signalingManager = ((BaseLiveManager) this.host).videoManager;
        // A signaling callback keyed by LLJJI is registered on every call, including resumes.
        signalingManager.LLLLLZL().addSignalingCallback(signalingManager.LLJJI, new SignalingCallback(signalingManager));
        VideoLiveManager preCreatedManager = (VideoLiveManager) this.host;
        // For a pre-created player (N2 == 1) that is resuming, the phase is forced to PLAYED and
        // the played URL is logged with the resolved IP. The URL is LLLF when LLLFF marks a local
        // URL, and h4 otherwise. resolve() has to run before resolvedIp is read.
        if (preCreatedManager.N2 == 1 && resume) {
            preCreatedManager.playPhase = PlayerPhase.PLAYED;
            LiveLoggerService service = this.liveLogger;
            String playUrl = preCreatedManager.LLLFF ? preCreatedManager.LLLF : preCreatedManager.h4;
            DnsHelper helper = this.dnsHelper;
            helper.resolve();
            service.LJJJJLI(playUrl, helper.resolvedIp);
            // When z() holds, the same URL is passed to S(); a null URL skips that call.
            if (((BaseLiveManager) this.host).videoManager.z()) {
                VideoLiveManager switchManager = (VideoLiveManager) this.host;
                String switchUrl;
                if (switchManager.LLLFF) {
                    switchUrl = switchManager.LLLF;
                } else {
                    switchUrl = switchManager.h4;
                }
                if (switchUrl != null) {
                    switchManager.videoManager.S(switchUrl);
                }
            }
        }
        VideoLiveManager liveIoManager = (VideoLiveManager) this.host;
        // LiveIO play needs N0 == 1, M0 set, resume true and the shared LiveIOConfig enabled. The
        // stream key passed is k2.
        if (liveIoManager.N0 == 1 && liveIoManager.M0 && resume) {
            LogFlusher.flushDebug();
            LiveIOConfig liveIoConfig = LiveIOConfigHolder.config;
            String liveIoKey = ((VideoLiveManager) this.host).k2;
            if (liveIoConfig.enabled) {
                LiveIOManager.getInstance().play(liveIoKey);
            }
        }
        VideoLiveManager prepareManager = (VideoLiveManager) this.host;
        // The condition reads as (LJLJL != 1 && LJLL != 1) || !resume. A non-resume call always
        // prepares, and a resume call prepares only when neither flag is 1. For example, a resume
        // with LJLJL = 1 skips prepare and starts at once.
        if (prepareManager.LJLJL != 1 && prepareManager.LJLL != 1 || !resume) {
            try {
                // initState becomes PREPARING only after prepare() returns normally. An exception
                // leaves initState unchanged and is reported through y with code -100001.
                prepareManager.mediaPlayer.prepare();
                ((VideoLiveManager) this.host).initState = PlayerInitState.PREPARING;
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playerPrepareAsync -- ").append(((VideoLiveManager) this.host).j2)
                        .append(",").append(((VideoLiveManager) this.host).h4).append("mLocalURL:")
                        .append(((VideoLiveManager) this.host).LLLF));
                LogFlusher.flushDebug();
                return;
            } catch (Exception e) {
                ((BaseLiveManager) this.host).videoManager.y(-100001, e);
                return;
            }
        }
        LogFlusher.flushDebug();
        VideoLiveManager listenerManager = (VideoLiveManager) this.host;
        // Only LJLJL == 1 fires onPrepared before start. The LJLL path starts without that
        // callback.
        if (listenerManager.LJLJL == 1) {
            LivePlayerListener listener = listenerManager.LJIJJLI;
            if (listener != null) {
                listener.onPrepared();
            }
        }
        this.host.mediaPlayer.start();
    }

    /**
     * Sets option 800 to 0 and hands h4 and the header map to the media player as its data source.
     * It returns at once when there is no engine. Failures are reported to y with -100002 instead
     * of being thrown.
     */
    public final void setPlayerDataSource(Map map) {
        PlayerEngine engine = ((BaseLiveManager) this.host).playerEngine;
        if (engine == null) {
            return;
        }
        try {
            ((TTPlayerWrapper) engine).setIntOption(800, 0);
            ((VideoLiveManager) this.host).mediaPlayer
                    .setDataSource(this.pluginContext.context, UriProtector.parse(((VideoLiveManager) this.host).h4), map);
            if (!((VideoLiveManager) this.host).videoManager.B()) {
                this.liveLogger.K3 = ((VideoLiveManager) this.host).h4;
            } else {
                String llashKey = ((VideoLiveManager) this.host).h4.replace("mem://llash/", "");
                String llashUrl = this.abrController.getLlashUrl(llashKey);
                if (!TextUtils.isEmpty(llashUrl)) {
                    this.liveLogger.K3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(llashUrl).append("&llash=").append(llashKey));
                }
            }
            LogFlusher.flushDebug();
            // L3 receives the same map object, so later changes to the map are visible through it.
            this.liveLogger.L3 = map;
            return;
        } catch (Exception e) {
            ((BaseLiveManager) this.host).videoManager.y(-100002, e);
            return;
        }
    }

    @Override
    public final void play(PlayCommand playCommand) {
        PlayEvent playEvent = (PlayEvent) playCommand;
        // Code 10001 goes straight to DNS parsing and preparation of playEvent.url, without
        // touching phase, timing or state.
        if (playEvent.code == 10001) {
            parseDnsAndPrepare(playEvent.url, new ResolveCallbackImpl(this));
            return;
        }
        PlayerLog.logInfo("VideoLiveManager_TTKPlayer",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LivePrepareStartProcessPlugin start, call play -- ")
                        .append(((VideoLiveManager) this.host).j2).append(", SessionId:").append(this.abrController.getSessionId())));
        // playStartMs is stamped before w0(), and playInternalMs and playEndMs together after it.
        // playEndMs is overwritten near the end, so the logged play cost measures only the rest of
        // this method.
        this.liveLogger.LLILLIZIL.playStartMs = System.currentTimeMillis();
        ((BaseLiveManager) this.host).videoManager.w0();
        ((VideoLiveManager) this.host).E5 = true;
        PlayTiming playTiming = this.liveLogger.LLILLIZIL;
        playTiming.playEndMs = playTiming.playInternalMs = System.currentTimeMillis();
        PlayerLog.logInfo("BasePlugin",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_playInternal -- ").append(((VideoLiveManager) this.host).j2)));
        BaseLiveManager baseManager = (BaseLiveManager) this.host;
        PlayerPhase phase = baseManager.playPhase;
        PlayerPhase played = PlayerPhase.PLAYED;
        // A phase already PLAYED skips straight to the playable check. PAUSED resumes the existing
        // engine and clears the surface flag. Any other phase runs the first-play path below.
        if (phase != played) {
            if (phase == PlayerPhase.PAUSED) {
                PlayerLog.logInfo("BasePlugin",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play resume -- ").append(((VideoLiveManager) this.host).j2)));
                BaseLiveManager resumeManager = (BaseLiveManager) this.host;
                resumeManager.playPhase = played;
                PlayerEngine engine = resumeManager.playerEngine;
                if (engine != null) {
                    ((TTPlayerWrapper) engine).start();
                }
                VideoSurface surface = ((BaseLiveManager) this.host).videoManager.LJJJIL;
                if (surface != null) {
                    surface.LJIILLIIL(false);
                }
            } else {
                baseManager.playPhase = played;
                // W7 is a shared static start stamp. waitMs is playInternalMs minus W7 when W7 is
                // positive, and 0 otherwise. For example, W7 = 1000 and playInternalMs = 1600 give
                // waitMs 600.
                AtomicLong waitStart = LiveLoggerService.W7;
                if (waitStart.get() > 0L) {
                    PlayTiming waitTiming = this.liveLogger.LLILLIZIL;
                    waitTiming.waitMs = waitTiming.playInternalMs - waitStart.get();
                } else {
                    this.liveLogger.LLILLIZIL.waitMs = 0L;
                }
                PlayerState playerState = ((BaseLiveManager) this.host).getPlayerState();
                // PREPARED or PREIO means the engine is ready, so startPlayback(true) runs.
                // PREFETCHING prepares from LJIIJ, CREATING only logs because creation is already
                // under way, and every other state is treated as idle.
                if (playerState != PlayerState.PREPARED && playerState != PlayerState.PREIO) {
                    if (playerState == PlayerState.PREFETCHING) {
                        PlayerLog.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play PrepareFlvStatus PREFETCHING -- ")
                                .append(((VideoLiveManager) this.host).j2)));
                        LiveLoggerService service = this.liveLogger;
                        // The prefetch URL is logged with a freshly resolved IP before
                        // preparation, and is passed to S() when z() holds and the URL is
                        // non-null.
                        String prefetchUrl = ((VideoLiveManager) this.host).LJIIJ;
                        DnsHelper helper = this.dnsHelper;
                        helper.resolve();
                        service.LJJJJLI(prefetchUrl, helper.resolvedIp);
                        if (((BaseLiveManager) this.host).videoManager.z()) {
                            VideoLiveManager manager = (VideoLiveManager) this.host;
                            String switchUrl = manager.LJIIJ;
                            if (switchUrl != null) {
                                manager.videoManager.S(switchUrl);
                            }
                        }
                        prepareMediaPlayer(((VideoLiveManager) this.host).LJIIJ);
                    } else if (playerState == PlayerState.CREATING) {
                        PlayerLog.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play PrepareFlvStatus CREATING -- ")
                                .append(((VideoLiveManager) this.host).j2)));
                    } else {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PrepareFlvStatus is IDLE -- ")
                                .append(((VideoLiveManager) this.host).j2));
                        LogFlusher.flushDebug();
                        // Clearing N2 makes later prepare() commands stop at their N2 == 0 check,
                        // and makes startPlayback skip its pre-created-player branch.
                        if (((VideoLiveManager) this.host).N2 == 1) {
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("disable mEnablePreCreatedPlayer -- ")
                                    .append(((VideoLiveManager) this.host).j2));
                            LogFlusher.flushDebug();
                            ((VideoLiveManager) this.host).N2 = 0;
                        }
                        LogFlusher.flushDebug();
                        // LLLLII() supplies the URL. Resolution and logging run even when it is
                        // null, but a null URL skips both prepareMediaPlayer and S().
                        String prepareUrl = ((BaseLiveManager) this.host).videoManager.LLLLII();
                        LiveLoggerService service = this.liveLogger;
                        DnsHelper helper = this.dnsHelper;
                        helper.resolve();
                        service.LJJJJLI(prepareUrl, helper.resolvedIp);
                        if (prepareUrl != null) {
                            prepareMediaPlayer(prepareUrl);
                        }
                        if (((BaseLiveManager) this.host).videoManager.z() && prepareUrl != null) {
                            ((BaseLiveManager) this.host).videoManager.S(prepareUrl);
                        }
                        PlayerLog.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play end -- ").append(((VideoLiveManager) this.host).j2)));
                    }
                } else {
                    PlayerLog.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play PrepareFlvStatus ").append(playerState).append(" -- ")
                            .append(((VideoLiveManager) this.host).j2)));
                    startPlayback(true);
                }
            }
        }
        // A host that is not playable ends here. Error -100019 is raised only when the DRM support
        // check fails or h2 is nonzero, and LJIJJLI holds a listener. In every other case the
        // method returns silently.
        if (!((VideoLiveManager) this.host).L()) {
            VideoLiveManager manager = (VideoLiveManager) this.host;
            if (!WidevineSupportChecker.isWidevineSupported() || manager.h2 != 0) {
                VideoLiveManager errorManager = (VideoLiveManager) this.host;
                if (errorManager.LJIJJLI != null) {
                    PlayerError playerError = new PlayerError(-100019, "widevine is NOT supported on this device", null, false);
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("drm widevine is NOT supported on this device forceDisableWidevine=")
                            .append(errorManager.h2));
                    LogFlusher.flushWarning();
                    errorManager.LJIJJLI.onError(playerError);
                    return;
                }
            }
            return;
        }
        // Reaching this point sets LJIIJJI on the retry processor and logs the play cost as
        // playEndMs minus playInternalMs.
        this.retryProcessor.LJIIJJI = true;
        this.liveLogger.LLILLIZIL.playEndMs = System.currentTimeMillis();
        PlayTiming costTiming = this.liveLogger.LLILLIZIL;
        long cost = costTiming.playEndMs - costTiming.playInternalMs;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play cost ms:").append(cost));
        LogFlusher.flushTrace();
        boolean z = LiveLoggerService.N7;
    }

    /**
     * Chooses one of three paths by code. 10001 prepares the LLLLII() URL, but only for
     * pre-created players. 10002 resolves prepareEvent.url with a StartupGearCallback that carries
     * the gear response. Any other code is a fresh prepare, which runs only from IDLE and only
     * when N2 is not 0.
     */
    @Override
    public final void prepare(PrepareCommand prepareCommand) {
        PrepareEvent prepareEvent = (PrepareEvent) prepareCommand;
        int code = prepareEvent.code;
        if (code == 10001) {
            String prepareUrl = ((BaseLiveManager) this.host).videoManager.LLLLII();
            if (((VideoLiveManager) this.host).N2 == 1) {
                prepareMediaPlayer(prepareUrl);
            }
            return;
        }
        if (code == 10002) {
            String url = prepareEvent.url;
            StrategyStartupGearInfo.GearResponse gearResponse = prepareEvent.response;
            StartupGearCallback startupGearCallback = new StartupGearCallback(this, gearResponse);
            VideoLiveManager manager = (VideoLiveManager) this.host;
            // For 10002, a local-URL host (LLLFF set) with an empty LLLF does nothing; every other
            // host resolves url.
            if (!manager.LLLFF || !TextUtils.isEmpty(manager.LLLF)) {
                parseDnsAndPrepare(url, startupGearCallback);
            }
            return;
        }
        PlayerLog.logInfo("VideoLiveManager_TTKPlayer", "LivePrepareStartProcessPlugin prepare");
        // Any state other than IDLE counts as already prepared.
        if (((BaseLiveManager) this.host).getPlayerState() != PlayerState.IDLE) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Has prepared -- ").append(((VideoLiveManager) this.host).j2));
            LogFlusher.flushDebug();
            return;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("1. prepare -- ").append(((VideoLiveManager) this.host).j2));
        LogFlusher.flushDebug();
        VideoLiveManager manager = (VideoLiveManager) this.host;
        // N2 == 0 returns before the phase and state change, so the host stays IDLE.
        if (manager.N2 == 0) {
            LogFlusher.flushDebug();
            return;
        }
        // Phase and state become PREPARING before prepareMediaPlayer is called. That method guards
        // only against CREATING and PREPARED, so PREPARING does not stop it.
        manager.playPhase = PlayerPhase.PREPARING;
        this.liveLogger.e6 = System.currentTimeMillis();
        ((BaseLiveManager) this.host).setPlayerState(PlayerState.PREPARING);
        String prepareUrl = ((BaseLiveManager) this.host).videoManager.LLLLII();
        // N2 is nonzero here, so only the value 1 reaches prepareMediaPlayer. Any other nonzero
        // value leaves the host PREPARING with no engine work.
        if (((VideoLiveManager) this.host).N2 == 1) {
            prepareMediaPlayer(prepareUrl);
        }
        boolean z = LiveLoggerService.N7;
    }

    /**
     * Clears j4 and stamps LLLLZLLLI before anything else. A non-empty url gets its scheme, port
     * and parameters rewritten and is stored in LLIIIL. The loader DNS cache is then seeded from
     * ABR node IPs, J2 is set and the prepare timings are reset. Finally callback.onResolved
     * receives the url twice plus its host. A null or empty url goes to the error path at the end
     * instead.
     */
    public final void parseDnsAndPrepare(String url, ResolveCallback callback) {
        ((VideoLiveManager) this.host).j4 = null;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_DNSParse ").append(url));
        LogFlusher.flushDebug();
        this.liveLogger.LLLLZLLLI = TimeSource.now();
        if (url != null && url.length() != 0) {
            AbrController controller = this.abrController;
            VideoLiveManager manager = (VideoLiveManager) this.host;
            String streamFormat = manager.LLLIIII;
            String subKey = manager.LLLII;
            String protocolName = manager.LLLIILIL;
            String portOverride;
            // A port from ABR config is used only when the controller is configured, and only for
            // protocols other than udpsdp and quicsdp unless the format is lls. The lookup goes to
            // rtmp_ports or http_ports, then to the subKey entry, which is itself a JSON string,
            // then to the protocol entry inside it. For example, subKey origin mapping to
            // {"quic":"8443"} with protocol quic gives 8443.
            if (controller.isConfigured() && (!"udpsdp".equals(protocolName) && !"quicsdp".equals(protocolName) || "lls".equals(streamFormat))) {
                AbrConfig abrConfig = controller.abrConfig;
                if (abrConfig.configJson != null) {
                    String portsKey = streamFormat.equals("rtmp") ? "rtmp_ports" : "http_ports";
                    try {
                        String ports = JSONObjectProtectorUtils.getJSONObject(abrConfig.configJson, portsKey).optString(subKey);
                        portOverride = new JSONObject(ports).optString(protocolName);
                    } catch (JSONException e) {
                        CommonUtils.reportException(e);
                        portOverride = null;
                    }
                    // An empty result becomes null so that the default-port switch below can
                    // apply.
                    if (TextUtils.isEmpty(portOverride)) {
                        portOverride = null;
                    }
                } else {
                    portOverride = null;
                }
            } else {
                portOverride = null;
            }
            // Non-rtmp URLs without an override get a port by protocol: h2, h2q and tls use 443,
            // while tcp and quic use 80. Other protocols and rtmp URLs get no port, and the
            // rebuilt URL then omits any port the original carried.
            if (!url.startsWith("rtmp") && portOverride == null) {
                String defaultProtocol = ((VideoLiveManager) this.host).LLLIILIL;
                switch (defaultProtocol) {
                    case "h2":
                        portOverride = "443";
                        break;
                    case "h2q":
                        portOverride = "443";
                        break;
                    case "tcp":
                        portOverride = "80";
                        break;
                    case "tls":
                        portOverride = "443";
                        break;
                    case "quic":
                        portOverride = "80";
                        break;
                    default:
                        break;
                }
            }
            try {
                // java.net.URL throws MalformedURLException for schemes it does not know. The
                // catch then leaves url as given, and the chosen port is still stored on the ABR
                // config below.
                URL parsedUrl = new URL(url);
                String scheme = parsedUrl.getProtocol();
                String urlHost = parsedUrl.getHost();
                int port = parsedUrl.getPort();
                String file = parsedUrl.getFile();
                // When x_10 is 1, the first path segment is stored in LLLILZLLLI. For file
                // /app/s.flv?x=1, start is 0, end is 4 and the segment is app. A path with no
                // second slash gives end -1, so nothing is stored.
                if (((VideoLiveManager) this.host).x_10 == 1) {
                    int start = file.indexOf("/");
                    int next = start + 1;
                    int end = file.indexOf('/', next);
                    if (start < end) {
                        ((VideoLiveManager) this.host).LLLILZLLLI = file.substring(next, end);
                    }
                }
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parse url\nprotocol : ").append(scheme).append(";\nhost : ")
                        .append(urlHost).append(";\nport : ").append(port).append(";\nfile : ").append(file));
                LogFlusher.flushTrace();
                String currentProtocol = ((VideoLiveManager) this.host).LLLIILIL;
                // In stream mode 2 the scheme follows the selected protocol: quic gives httpq, tls
                // gives https, tcp gives http, and h2 and h2q give httpx. Any other protocol keeps
                // the parsed scheme.
                if (2 == this.abrController.streamMode) {
                    if (currentProtocol.equals("quic")) {
                        scheme = "httpq";
                    } else if (currentProtocol.equals("tls")) {
                        scheme = "https";
                    } else if (currentProtocol.equals("tcp")) {
                        scheme = "http";
                    } else if (TextUtils.equals(currentProtocol, "h2") || TextUtils.equals(currentProtocol, "h2q")) {
                        scheme = "httpx";
                    }
                }
                StringBuilder builder = new StringBuilder();
                builder.append(scheme);
                builder.append("://");
                builder.append(urlHost);
                if (TextUtils.isEmpty(portOverride)) {
                    builder.append(file);
                } else {
                    builder.append(":");
                    builder.append(portOverride);
                    builder.append(file);
                }
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("set_url_port_scheme: ").append((Object) builder));
                LogFlusher.flushTrace();
                url = builder.toString();
            } catch (Exception e) {
                LogFlusher.flushException();
            }
            AbrController portController = this.abrController;
            String selectedProtocol = ((VideoLiveManager) this.host).LLLIILIL;
            AbrConfig portConfig = portController.abrConfig;
            // The selected protocol and port, possibly null, are recorded on the ABR config even
            // when URL parsing failed.
            if (portConfig != null) {
                portConfig.protocol = selectedProtocol;
                portConfig.portOverride = portOverride;
            }
            // Audio-only playback (J() true) adds only_audio=1, unless the text only_audio already
            // appears anywhere in the url.
            if (!TextUtils.isEmpty(url) && ((BaseLiveManager) this.host).videoManager.J()) {
                if (!url.contains("only_audio")) {
                    url = ((BaseLiveManager) this.host).videoManager.LLJIJIL(url, "only_audio", "1");
                }
                // For cmaf with Q0 == 1, the last logged resolution M1 is mapped to the ABR
                // default when it is auto. The stream_suffix from its SDK params is then added as
                // last_suffix. An empty M1, an unconfigured controller, an unavailable source or
                // an empty suffix adds nothing.
                if (TextUtils.equals(((VideoLiveManager) this.host).LLLIIII, "cmaf") && ((VideoLiveManager) this.host).Q0 == 1) {
                    String lastResolution = this.liveLogger.M1;
                    String streamSuffix = null;
                    if (!TextUtils.isEmpty(lastResolution)) {
                        AbrController suffixController = this.abrController;
                        String suffixSubKey = ((VideoLiveManager) this.host).LLLII;
                        if (suffixController.isConfigured()) {
                            AbrConfig suffixConfig = suffixController.abrConfig;
                            if (suffixConfig.isAutoWithDefault(lastResolution)) {
                                lastResolution = suffixConfig.defaultResolution;
                            }
                            if (suffixConfig.isSourceAvailable(lastResolution)) {
                                try {
                                    streamSuffix = suffixConfig.getSdkParams(lastResolution, suffixSubKey).optString("stream_suffix");
                                } catch (JSONException e) {
                                    CommonUtils.reportException(e);
                                    streamSuffix = "";
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(streamSuffix)) {
                        url = ((BaseLiveManager) this.host).videoManager.LLJIJIL(url, "last_suffix", streamSuffix);
                    }
                }
            }
            LiveLoggerService service = this.liveLogger;
            service.LLJJIII = "none";
            service.LLJJIJI = false;
            ((VideoLiveManager) this.host).LLIIIL = url;
            // The extracted host serves three purposes: it is logged in L5, it keys the nodeInfos
            // lookup, and it forms part of the cache key below.
            String urlHost = DnsHelper.extractHost(url);
            this.liveLogger.L5 = urlHost;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DNS unified convergence enabled, skip SDK DNS resolution, use domain URL: ")
                    .append(url));
            LogFlusher.flushDebug();
            // When nodeInfos lists nodes for this host, their non-empty IPs are joined with commas
            // and pushed to AVMDLDNSParser with the current time in seconds. For example, nodes
            // with IPs a, empty and b give a,b. Any Throwable from the update is logged and
            // ignored.
            if (!TextUtils.isEmpty(urlHost)) {
                AbrController dnsController = this.abrController;
                if (dnsController != null && dnsController.isConfigured()) {
                    Map<String, List<ProtocolConfigParser>> nodeInfos = dnsController.abrConfig.nodeInfos;
                    if (nodeInfos != null && !nodeInfos.isEmpty()) {
                        List<ProtocolConfigParser> nodes = nodeInfos.get(urlHost);
                        if (nodes != null && !nodes.isEmpty()) {
                            StringBuilder ips = new StringBuilder();
                            for (ProtocolConfigParser node : nodes) {
                                if (node != null && !TextUtils.isEmpty(node.ip)) {
                                    if (ips.length() > 0) {
                                        ips.append(",");
                                    }
                                    ips.append(node.ip);
                                }
                            }
                            // A node list whose IPs are all empty or null produces an empty string
                            // and no DNS update.
                            if (ips.length() != 0) {
                                long seconds = System.currentTimeMillis() / 1000L;
                                try {
                                    AVMDLDNSParser.updateDNSInfo(urlHost, ips.toString(), seconds);
                                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update MDL DNS from HttpDns, host:").append(urlHost)
                                            .append(", ips:").append((Object) ips));
                                    LogFlusher.flushDebug();
                                } catch (Throwable e) {
                                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateMdlDnsWithHttpDnsResult failed:")
                                            .append(e.getMessage()));
                                    LogFlusher.flushException();
                                }
                            }
                        }
                    }
                }
            }
            ((VideoLiveManager) this.host).J2 = true;
            // prepareStartMs is stamped on LLILLIZIL, on S3 when present, and on x3. LLJI is set
            // only while it is still 0 or less. LLJZIJLIL and LLLFFI are cleared and LLLFZ is set.
            LiveLoggerService timingService = this.liveLogger;
            timingService.LLILLIZIL.prepareStartMs = System.currentTimeMillis();
            if (timingService.LLJI <= 0L) {
                timingService.LLJI = System.currentTimeMillis();
            }
            PlayTiming playStats = timingService.S3;
            if (playStats != null) {
                playStats.prepareStartMs = System.currentTimeMillis();
            }
            timingService.x3.prepareStartMs = System.currentTimeMillis();
            timingService.LLJZIJLIL = false;
            timingService.LLLFFI = false;
            timingService.LLLFZ = true;
            LiveLoggerService modeService = this.liveLogger;
            modeService.LLJJIII = "domain_mode";
            modeService.LLJJIJI = false;
            ((VideoLiveManager) this.host).LLIIIZ = urlHost;
            // The callback runs before the cached lookup below, so it sees none of the fields that
            // lookup fills.
            callback.onResolved(url, url, urlHost);
            VideoLiveManager cacheManager = ((BaseLiveManager) this.host).videoManager;
            // With I == 1, a cached string is read under the key <LLJJI>_<host> through
            // getStringValue(57001, …), with an empty room part when LLJJI is empty. A result that
            // is empty or equal to the key itself is ignored.
            if (cacheManager.I == 1) {
                String roomId = !TextUtils.isEmpty(cacheManager.LLJJI) ? cacheManager.LLJJI : "";
                String cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(roomId).append("_").append(urlHost));
                String stringValue = cacheManager.LLLLLZL().getStringValue(57001, cacheKey);
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("query cybertronStr from ").append(cacheKey).append(" res is ")
                        .append(stringValue));
                LogFlusher.flushDebug();
                if (!TextUtils.equals(stringValue, "") && !TextUtils.equals(stringValue, cacheKey)) {
                    try {
                        JSONObject jsonObject = new JSONObject(stringValue);
                        // A non-empty object is stored as text in M5. A RemoteResult array
                        // replaces c with a new CopyOnWriteArrayList of its entries as strings. A
                        // RemoteResult that is not an array leaves c as it was.
                        if (jsonObject.length() > 0) {
                            cacheManager.LJIILLIIL.M5 = CommonUtils.toJsonString(jsonObject);
                            if (jsonObject.has("RemoteResult")) {
                                Object remoteResult = jsonObject.opt("RemoteResult");
                                if (remoteResult instanceof JSONArray) {
                                    JSONArray jsonArray = (JSONArray) remoteResult;
                                    cacheManager.c = new CopyOnWriteArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        cacheManager.c.add(jsonArray.optString(i));
                                    }
                                }
                            }
                            if (jsonObject.has("RequestId") && jsonObject.opt("RequestId") instanceof String) {
                                cacheManager.LJIILLIIL.getClass();
                            }
                            if (jsonObject.has("LSSResponseCost")) {
                                Object responseCost = jsonObject.opt("LSSResponseCost");
                                if (responseCost instanceof Number) {
                                    LiveLoggerService costService = cacheManager.LJIILLIIL;
                                    ((Number) responseCost).intValue();
                                    costService.getClass();
                                }
                            }
                            if (jsonObject.has("LSSResponseStatusCode")) {
                                Object statusCode = jsonObject.opt("LSSResponseStatusCode");
                                if (statusCode instanceof Number) {
                                    LiveLoggerService statusService = cacheManager.LJIILLIIL;
                                    ((Number) statusCode).intValue();
                                    statusService.getClass();
                                }
                            }
                            if (jsonObject.has("UseRedirectedIp")) {
                                Object useRedirectedIp = jsonObject.opt("UseRedirectedIp");
                                if (useRedirectedIp instanceof Number) {
                                    LiveLoggerService redirectService = cacheManager.LJIILLIIL;
                                    ((Number) useRedirectedIp).intValue();
                                    redirectService.getClass();
                                    return;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed cached JSON is only reported. The callback above has already
                        // run.
                        CommonUtils.reportException(e);
                    }
                }
            }
        } else {
            // An empty or null url goes to error handling. In stream mode 1, LLJZ(-100017) is
            // tried first and ends the method when it returns true. Otherwise, with LLILZIL set in
            // stream mode 2, a player-initiated error -499980 and the current time are recorded,
            // and T0(-100002) returning true ends the method. If neither case ends it, error
            // -100002 "try out all urls" is passed to LJJI.LIZIZ with LJJLI.
            VideoLiveManager manager = ((BaseLiveManager) this.host).videoManager;
            LogFlusher.flushDebug();
            if (manager.LJJII.streamMode != 1 || !manager.LLJZ(-100017)) {
                if (manager.LLILZIL && manager.LJJII.streamMode == 2) {
                    manager.LLJ.LJIIJJI = ErrorInitiator.PLAYER_INITIATED;
                    long currentTimeMillis = System.currentTimeMillis();
                    manager.LLJ.LJIIL.put("player_error_code", -499980);
                    manager.LLJ.LJIIL.put("player_error_time", currentTimeMillis);
                    if (manager.T0(-100002)) {
                        return;
                    }
                }
                HashMap<String, String> extra = new HashMap<>();
                extra.put("url", "try out all urls");
                PlayerError playerError = new PlayerError(-100002, "try out all urls", extra, false);
                manager.LJJI.LIZIZ(playerError, manager.LJJLI);
                return;
            }
        }
    }

    /**
     * Builds request headers. A Host entry is added when host is non-null. In stream mode 2 the
     * config entries are added too: the main_backup_header entry for subKey, or the top-level
     * header object when that entry is absent. putAll runs after the Host entry, so a config key
     * named Host overrides it.
     */
    public final Map<String, String> buildHeaders(String host, String subKey) {
        HashMap<String, String> headers = new HashMap<>();
        if (host != null) {
            // The format string leaves a leading space in the value, so host abc gives " abc".
            headers.put("Host", CommonUtils.format(" %s", new Object[]{host}));
        }
        AbrController controller = this.abrController;
        int streamMode = controller.streamMode;
        HashMap<String, String> configHeaders = null;
        // The labelled block lets a config with neither a matching backup entry nor a header
        // object leave configHeaders null.
        fromConfig: {
            if (streamMode == 2) {
                AbrConfig abrConfig = controller.abrConfig;
                if (abrConfig != null && abrConfig.configJson != null) {
                    HashMap<String, String> parsedHeaders = new HashMap<>();
                    try {
                        JSONObject backupHeaders;
                        JSONObject selectedHeaders;
                        if (abrConfig.configJson.has("main_backup_header")
                                && (backupHeaders = JSONObjectProtectorUtils.getJSONObject(abrConfig.configJson, "main_backup_header"))
                                .has(subKey)) {
                            selectedHeaders = JSONObjectProtectorUtils.getJSONObject(backupHeaders, subKey);
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("headers - using common->main_backup_header->").append(subKey));
                            LogFlusher.flushDebug();
                        } else {
                            selectedHeaders = null;
                        }
                        if (selectedHeaders == null) {
                            if (!abrConfig.configJson.has("header")) {
                                break fromConfig;
                            }
                            selectedHeaders = JSONObjectProtectorUtils.getJSONObject(abrConfig.configJson, "header");
                            LogFlusher.flushDebug();
                        }
                        Iterator<String> keys = selectedHeaders.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            parsedHeaders.put(key, JSONObjectProtectorUtils.getString(selectedHeaders, key));
                        }
                        configHeaders = parsedHeaders;
                    } catch (JSONException e) {
                        CommonUtils.reportException(e);
                    }
                }
            }
        }
        if (configHeaders != null) {
            headers.putAll(configHeaders);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("headers: ").append(headers.toString()));
            LogFlusher.flushDebug();
        }
        return headers;
    }

    /**
     * Appends per-play query parameters to url and returns the result. Non-local URLs first pass
     * through LLJLILLLLZIIL. A nonzero l3 adds drop_frame, whose value is 0 when p3 exceeds q3 and
     * l3 otherwise. For example, l3 = 2, p3 = 1.5 and q3 = 1 give drop_frame=0.
     */
    public final String applyUrlParams(long time, String url) {
        VideoLiveManager manager = (VideoLiveManager) this.host;
        if (!manager.LLLFF) {
            url = manager.videoManager.LLJLILLLLZIIL(url);
        }
        LogFlusher.flushDebug();
        VideoLiveManager dropFrameManager = (VideoLiveManager) this.host;
        int dropFrame = dropFrameManager.l3;
        if (dropFrame != 0) {
            int dropFrameValue = dropFrameManager.p3 > dropFrameManager.q3 ? 0 : dropFrame;
            url = dropFrameManager.videoManager.LLJIJIL(url, "drop_frame", CommonUtils.format("%d", new Object[]{dropFrameValue}));
        }
        // cmaf adds abr_pts when LLJILJIL is not -1, and logs the same value in LLLLLLLZIL.
        if (((VideoLiveManager) this.host).LLLIIII.equals("cmaf")) {
            VideoLiveManager cmafManager = (VideoLiveManager) this.host;
            int abrPts = cmafManager.LLJILJIL;
            if (abrPts != -1) {
                url = cmafManager.videoManager.LLJIJIL(url, "abr_pts", String.valueOf(abrPts));
                this.liveLogger.LLLLLLLZIL = ((VideoLiveManager) this.host).LLJILJIL;
            }
        }
        // For tsl, the parameter name is read from LLIIIL, the URL stored by parseDnsAndPrepare.
        // It is the text after TimeShiftFormat= up to the next &, so ?TimeShiftFormat=ts&x=1 gives
        // ts. If the marker is absent, indexOf returns -1 and start becomes 15. With s > 0 that
        // name is set to s.
        if (((VideoLiveManager) this.host).LLLIIII.equals("tsl")) {
            int start = ((VideoLiveManager) this.host).LLIIIL.indexOf("TimeShiftFormat=") + 16;
            String timeShiftKey = ((VideoLiveManager) this.host).LLIIIL.substring(start);
            if (timeShiftKey.indexOf("&") > 0) {
                timeShiftKey = timeShiftKey.substring(0, timeShiftKey.indexOf("&"));
            }
            VideoLiveManager tslManager = (VideoLiveManager) this.host;
            int timeShift = tslManager.s;
            if (timeShift > 0) {
                url = tslManager.videoManager.LLJIJIL(url, timeShiftKey, CommonUtils.format("%d", new Object[]{timeShift}));
            }
        }
        return url;
    }

    /**
     * Re-reads the four collaborators after the base update, so later calls use the host's current
     * objects.
     */
    @Override
    public final void update(PlayerConfig playerConfig, PlayerOptions playerOptions) {
        super.update(playerConfig, playerOptions);
        VideoLiveManager manager = (VideoLiveManager) this.host;
        this.abrController = manager.LJJII;
        this.liveLogger = manager.LJIILLIIL;
        this.dnsHelper = manager.LJJ;
        this.retryProcessor = manager.LJJI;
    }

    /**
     * Applies the full engine configuration for url and sets it as the data source. It returns
     * true only when every step succeeds and initState is still INITIALIZED. A null url or missing
     * engine logs a warning and returns false, but J2 and k3 are set either way. host feeds the
     * Host header and the proxy call; originalUrl goes only to the proxy call and x().
     */
    public final boolean prepareToPlay(String url, String originalUrl, String host) {
        VideoLiveManager manager = (VideoLiveManager) this.host;
        manager.J2 = true;
        long currentTimeMillis = System.currentTimeMillis();
        this.liveLogger.k3 = currentTimeMillis;
        PlayerEngine playerEngine = ((BaseLiveManager) this.host).playerEngine;
        if (url != null && playerEngine != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("4. prepareToPlay: -- ").append(((VideoLiveManager) this.host).j2).append(",")
                    .append(url));
            LogFlusher.flushDebug();
            VideoLiveManager urlManager = (VideoLiveManager) this.host;
            // h4 becomes url before anything else in this branch, because applyUrlParams, the
            // proxy call and setPlayerDataSource all read h4.
            urlManager.h4 = url;
            Map<String, String> headers = buildHeaders(host, urlManager.LLLII);
            // configurePlayer may add suggest_protocol to the same map that later reaches the
            // proxy call and setPlayerDataSource.
            configurePlayer(headers);
            TTPlayerWrapper playerWrapper = (TTPlayerWrapper) playerEngine;
            playerWrapper.setIntOption(1000, 1);
            playerWrapper.setIntOption(42062, ((VideoLiveManager) this.host).LLJJJIL);
            // A non-empty LLJJI is sent as option 901 and also logged in g7.
            if (!TextUtils.isEmpty(((VideoLiveManager) this.host).LLJJI)) {
                playerWrapper.setStringOption(901, ((VideoLiveManager) this.host).LLJJI);
                this.liveLogger.g7 = ((VideoLiveManager) this.host).LLJJI;
                LogFlusher.flushDebug();
            }
            playerWrapper.setIntOption(401, ((VideoLiveManager) this.host).LLJJJJ);
            playerWrapper.setIntOption(1745, ((VideoLiveManager) this.host).LLJJJJJIL);
            playerWrapper.setIntOption(194, ((VideoLiveManager) this.host).LLJJJJLIIL);
            playerWrapper.setIntOption(580, ((VideoLiveManager) this.host).LLJL);
            playerWrapper.setIntOption(42321, ((VideoLiveManager) this.host).LLJLIL);
            int bufferLevel = ((VideoLiveManager) this.host).LLJJL;
            // A negative LLJJL leaves option 56 unset; zero is still sent.
            if (bufferLevel >= 0) {
                playerWrapper.setIntOption(56, bufferLevel);
            }
            // A positive LLLZI turns on options 700 and 42573 together.
            if (((VideoLiveManager) this.host).LLLZI > 0) {
                playerWrapper.setIntOption(700, 1);
                playerWrapper.setIntOption(42573, 1);
            }
            if (((VideoLiveManager) this.host).LLLZIIL > 0) {
                playerWrapper.setIntOption(1514, 1);
            }
            playerWrapper.setIntOption(542, ((VideoLiveManager) this.host).LLJJLIIIJLLLLLLLZ);
            playerWrapper.setIntOption(597, ((VideoLiveManager) this.host).LJLI);
            playerWrapper.setIntOption(1097, 1);
            VideoLiveManager codecManager = (VideoLiveManager) this.host;
            int codecOption = codecManager.LJLIIIL;
            // Codec options apply when LJLIIIL or LJLILLLLZI is 1. The four tuning values after
            // them are sent only when positive.
            if (codecOption == 1 || codecManager.LJLILLLLZI == 1) {
                playerWrapper.setIntOption(1326, codecOption);
                playerWrapper.setIntOption(42039, ((VideoLiveManager) this.host).LJLILLLLZI);
                int checkInterval = ((VideoLiveManager) this.host).LJLIIL;
                if (checkInterval > 0) {
                    playerWrapper.setIntOption(1327, checkInterval);
                }
                int deadTimeThreshold = ((VideoLiveManager) this.host).LJLIL;
                if (deadTimeThreshold > 0) {
                    playerWrapper.setIntOption(1328, deadTimeThreshold);
                }
                int pipelineOption = ((VideoLiveManager) this.host).LJLJI;
                if (pipelineOption > 0) {
                    playerWrapper.setIntOption(1333, pipelineOption);
                }
                int speedOption = ((VideoLiveManager) this.host).LJLJJI;
                if (speedOption > 0) {
                    playerWrapper.setIntOption(1334, speedOption);
                }
            }
            VideoLiveManager adaptManager = ((BaseLiveManager) this.host).videoManager;
            // h() returns per-resolution options for LLLFZ and LLLII. L5 takes the static N5 when
            // LLLLIIL is set and N5 is not -1, and FastOpenDuration otherwise. L5 and M5 are
            // static, so their values carry over to every VideoLiveManager and to later plays.
            JSONObject adaptOptions = adaptManager.h(adaptManager.LLLFZ, adaptManager.LLLII);
            if (adaptOptions != null) {
                try {
                    // A JSONException while parsing NetworkAdapt also skips both duration reads
                    // after it.
                    if (adaptOptions.has("NetworkAdapt")) {
                        adaptManager.LLJILLL(new JSONObject(adaptOptions.optString("NetworkAdapt")));
                    }
                    if (adaptManager.LLLLIIL && VideoLiveManager.N5 != -1) {
                        VideoLiveManager.L5 = VideoLiveManager.N5;
                    } else if (adaptOptions.has("FastOpenDuration")) {
                        VideoLiveManager.L5 = adaptOptions.optInt("FastOpenDuration");
                    }
                    if (adaptOptions.has("P2PFastOpenDuration")) {
                        VideoLiveManager.M5 = adaptOptions.optInt("P2PFastOpenDuration");
                    }
                } catch (JSONException e) {
                    // a malformed NetworkAdapt entry is ignored
                }
            }
            // LLLZIL is sent as option 309 and is also copied into the logger's LLLLLLLLL.
            playerWrapper.setOption(309, ((VideoLiveManager) this.host).LLLZIL);
            LiveLoggerService service = this.liveLogger;
            VideoLiveManager sceneManager = (VideoLiveManager) this.host;
            service.LLLLLLLLL = sceneManager.LLLZIL;
            VideoLiveManager configManager = sceneManager.videoManager;
            LogFlusher.flushDebug();
            configManager.LLJJIJI();
            if (configManager.K0) {
                boolean bmfsEnabled = configManager.D5.LJFF() == 1;
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[ConfigCenter][Configure] bmfs isEnabled=").append(bmfsEnabled));
                LogFlusher.flushDebug();
            }
            // The audio codec, protocol and video codec names are copied into the logger.
            LiveLoggerService codecService = configManager.LJIILLIIL;
            String audioCodec = configManager.LLLIIIIL;
            String protocolName = configManager.LLLIILIL;
            String videoCodec = configManager.LLLIIIL;
            codecService.p1 = audioCodec;
            codecService.o1 = protocolName;
            codecService.u1 = videoCodec;
            JSONObject mediaOptions = configManager.h(configManager.LLLFZ, configManager.LLLII);
            LiveLoggerService streamService = configManager.LJIILLIIL;
            AbrController streamController = configManager.LJJII;
            String resolution = configManager.LLLFZ;
            String subKey = configManager.LLLII;
            String streamInfo;
            // Stream info for the logger uses the same auto-to-default mapping as elsewhere.
            // resolveStream runs before getStreamInfo. An unconfigured controller, an unavailable
            // source or a JSON error leaves null.
            if (streamController.isConfigured()) {
                AbrConfig abrConfig = streamController.abrConfig;
                if (abrConfig.isAutoWithDefault(resolution)) {
                    resolution = abrConfig.defaultResolution;
                }
                if (abrConfig.isSourceAvailable(resolution)) {
                    abrConfig.resolveStream(resolution, subKey);
                    try {
                        streamInfo = abrConfig.getStreamInfo(resolution, subKey);
                    } catch (JSONException e) {
                        CommonUtils.reportException(e);
                        streamInfo = null;
                    }
                } else {
                    streamInfo = null;
                }
            } else {
                streamInfo = null;
            }
            streamService.LLJJJIL = streamInfo;
            if (configManager.playerEngine != null) {
                String streamFormat = configManager.LLLIIII;
                if (streamFormat != null) {
                    // Format goes to option 315. Non-cmaf formats, and cmaf with P0 == 1, normally
                    // get the format itself. With O0 == 1 or a room in PreIO status, the real
                    // format goes to option 1250 and 315 becomes live. cmaf with P0 not 1 always
                    // gets its format.
                    if (!TextUtils.equals(streamFormat, "cmaf") || configManager.P0 == 1) {
                        LiveRoomInfo roomInfo = configManager.LLJJIJI;
                        if (configManager.O0 != 1 && (roomInfo == null || roomInfo.getLiveStatus() != LiveRoomInfo.LiveStatus.PreIO)) {
                            ((TTPlayerWrapper) configManager.playerEngine).setStringOption(315, configManager.LLLIIII);
                        } else {
                            ((TTPlayerWrapper) configManager.playerEngine).setStringOption(1250, configManager.LLLIIII);
                            ((TTPlayerWrapper) configManager.playerEngine).setStringOption(315, "live");
                        }
                    } else {
                        ((TTPlayerWrapper) configManager.playerEngine).setStringOption(315, configManager.LLLIIII);
                    }
                }
            }
            // Audio volume balance needs an engine, a nonzero h and r3 set. Four fixed float
            // options are set first. Then each of i, j, k, m and l is sent only when it is not -1,
            // with m and l also logged. LLLLLZ = 1 records that balance was configured.
            if (configManager.playerEngine != null && configManager.h != 0 && configManager.r3) {
                LogFlusher.flushTrace();
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(302, 1);
                ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(0.25F, 303);
                ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(-14.0F, 304);
                ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(8.0F, 305);
                ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(0.007F, 306);
                float balanceOption1186 = configManager.i;
                if (balanceOption1186 != -1.0F) {
                    ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(balanceOption1186, 1186);
                }
                float balanceOption1187 = configManager.j;
                if (balanceOption1187 != -1.0F) {
                    ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(balanceOption1187, 1187);
                }
                float balanceOption1188 = configManager.k;
                if (balanceOption1188 != -1.0F) {
                    ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(balanceOption1188, 1188);
                }
                int balanceOption643 = configManager.m;
                if (balanceOption643 != -1) {
                    ((TTPlayerWrapper) configManager.playerEngine).setIntOption(643, balanceOption643);
                    configManager.LJIILLIIL.LLLLLZIL = configManager.m;
                }
                float balanceOption645 = configManager.l;
                if (balanceOption645 != -1.0F) {
                    ((TTPlayerWrapper) configManager.playerEngine).setFloatOption(balanceOption645, 645);
                    configManager.LJIILLIIL.LLLLLZL = configManager.l;
                }
                configManager.LJIILLIIL.LLLLLZ = 1;
            } else {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("not config audio volume balance EnableAudioVolumeBalance 1, GlobalEnableAudioVolumeBalance=")
                        .append(configManager.h).append(", EnableAudioEffectByStrategy=").append(configManager.r3));
                LogFlusher.flushTrace();
            }
            // Each of a4, b4, c4, LLLZLL, d4, e4 and f4 is sent only when positive, and each block
            // checks playerEngine again.
            PlayerEngine engine42501 = configManager.playerEngine;
            if (engine42501 != null) {
                int option42501 = configManager.a4;
                if (option42501 > 0) {
                    ((TTPlayerWrapper) engine42501).setIntOption(42501, option42501);
                }
            }
            PlayerEngine engine42502 = configManager.playerEngine;
            if (engine42502 != null) {
                int option42502 = configManager.b4;
                if (option42502 > 0) {
                    ((TTPlayerWrapper) engine42502).setIntOption(42502, option42502);
                }
            }
            PlayerEngine engine42503 = configManager.playerEngine;
            if (engine42503 != null) {
                int option42503 = configManager.c4;
                if (option42503 > 0) {
                    ((TTPlayerWrapper) engine42503).setIntOption(42503, option42503);
                }
            }
            PlayerEngine engine134 = configManager.playerEngine;
            if (engine134 != null) {
                int option134 = configManager.LLLZLL;
                if (option134 > 0) {
                    ((TTPlayerWrapper) engine134).setIntOption(134, option134);
                }
            }
            PlayerEngine engine42504 = configManager.playerEngine;
            if (engine42504 != null) {
                int option42504 = configManager.d4;
                if (option42504 > 0) {
                    ((TTPlayerWrapper) engine42504).setIntOption(42504, option42504);
                }
            }
            PlayerEngine engine42505 = configManager.playerEngine;
            if (engine42505 != null) {
                int option42505 = configManager.e4;
                if (option42505 > 0) {
                    ((TTPlayerWrapper) engine42505).setIntOption(42505, option42505);
                }
            }
            PlayerEngine engine42506 = configManager.playerEngine;
            if (engine42506 != null) {
                int option42506 = configManager.f4;
                if (option42506 > 0) {
                    ((TTPlayerWrapper) engine42506).setIntOption(42506, option42506);
                }
            }
            // When Z2 is set, the engine is muted before playback starts.
            if (configManager.Z2) {
                ((TTPlayerWrapper) configManager.playerEngine).setMuted(true);
            }
            // The probe duration is ProbeStreamAnalyzeDuration from the resolution options when
            // present, 1000000 for audio-only playback, and 0 otherwise. It is kept in E3 and sent
            // as option 537.
            if (mediaOptions != null && mediaOptions.has("ProbeStreamAnalyzeDuration")) {
                configManager.E3 = mediaOptions.optInt("ProbeStreamAnalyzeDuration");
            } else if (configManager.J()) {
                configManager.E3 = 1000000;
            } else {
                configManager.E3 = 0;
            }
            if (configManager.playerEngine != null) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("set probe stream duration: ").append(configManager.E3));
                LogFlusher.flushDebug();
                PlayerEngine probeEngine = configManager.playerEngine;
                int probeDuration = configManager.E3;
                ((TTPlayerWrapper) probeEngine).setIntOption(537, probeDuration);
            }
            ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1073, 1);
            ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1092, 1);
            ((TTPlayerWrapper) configManager.playerEngine).setIntOption(42110, 1);
            LogFlusher.flushDebug();
            // -1 means unset for LJLLI and LJLLILLLL, while LJLLJ and LJLLL are forwarded only
            // when exactly 1.
            int option42043 = configManager.LJLLI;
            if (option42043 != -1) {
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(42043, option42043);
            }
            int option1311 = configManager.LJLLILLLL;
            if (option1311 != -1) {
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1311, option1311);
            }
            int option42032 = configManager.LJLLJ;
            if (option42032 == 1) {
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(42032, option42032);
            }
            ((TTPlayerWrapper) configManager.playerEngine).setIntOption(982, 1);
            ((TTPlayerWrapper) configManager.playerEngine).setIntOption(672, 1);
            int option1039 = configManager.LJLLL;
            if (option1039 == 1) {
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1039, option1039);
            }
            // LJLLLL == 1 enables option 1046. LJLZ is then sent when it is zero or more, and
            // LJLLLLLL and LJZ only when positive.
            if (configManager.LJLLLL == 1) {
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1046, 1);
                int option1341 = configManager.LJLZ;
                if (option1341 >= 0) {
                    ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1341, option1341);
                }
                int option1312 = configManager.LJLLLLLL;
                if (option1312 > 0) {
                    ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1312, option1312);
                }
                int option1339 = configManager.LJZ;
                if (option1339 > 0) {
                    ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1339, option1339);
                }
            }
            PlayerEngine flagEngine = configManager.playerEngine;
            if (flagEngine != null) {
                ((TTPlayerWrapper) flagEngine).setIntOption(1985, 1);
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(42572, 1);
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1933, 1);
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(1944, 1);
            }
            // Option 42152 is gated by a feature flag. The cast unboxes getValue as a Boolean.
            if (configManager.playerEngine != null && (Boolean) FeatureFlags.enablePlayerOption42152.getValue()) {
                ((TTPlayerWrapper) configManager.playerEngine).setIntOption(42152, 1);
            }
            BaseLiveManager baseManager = (BaseLiveManager) this.host;
            // A host still marked PREPARED from an earlier run is moved back to INITIALIZED and
            // the wrapper is reset. When LJJLIL is 1, LLIIII and LLIIIILZ are both non-empty and
            // LLIIIJ is false, the reset wrapper gets LLIIIILZ as option 17, option 14 and LLIIII
            // as its source URL.
            if (baseManager.initState == PlayerInitState.PREPARED) {
                baseManager.initState = PlayerInitState.INITIALIZED;
                playerWrapper.reset();
                VideoLiveManager sourceManager = (VideoLiveManager) this.host;
                if (sourceManager.LJJLIL == 1 && !TextUtils.isEmpty(sourceManager.LLIIII)
                        && !TextUtils.isEmpty(((VideoLiveManager) this.host).LLIIIILZ)) {
                    VideoLiveManager reuseManager = (VideoLiveManager) this.host;
                    if (!reuseManager.LLIIIJ) {
                        playerWrapper.setStringOption(17, reuseManager.LLIIIILZ);
                        playerWrapper.setIntOption(14, 1);
                        playerWrapper.setSourceUrl(((VideoLiveManager) this.host).LLIIII);
                    }
                }
            }
            // CheckSilenceInterval comes from the player params. It is -1 when ABR is
            // unconfigured, the source is unavailable or no params exist, and a missing key gives
            // 0 through optInt. The logger's F is true, and G is 0, only for a positive interval;
            // otherwise G is -1. Option 339 receives the raw value.
            AbrController silenceController = this.abrController;
            VideoLiveManager silenceManager = (VideoLiveManager) this.host;
            String silenceResolution = silenceManager.LLLFZ;
            String silenceSubKey = silenceManager.LLLII;
            int silenceInterval;
            if (silenceController.isConfigured()) {
                AbrConfig abrConfig = silenceController.abrConfig;
                if (abrConfig.isAutoWithDefault(silenceResolution)) {
                    silenceResolution = abrConfig.defaultResolution;
                }
                if (abrConfig.isSourceAvailable(silenceResolution)) {
                    JSONObject playerParams = abrConfig.getPlayerParams(silenceResolution, silenceSubKey);
                    if (playerParams != null) {
                        silenceInterval = playerParams.optInt("CheckSilenceInterval");
                    } else {
                        silenceInterval = -1;
                    }
                } else {
                    silenceInterval = -1;
                }
            } else {
                silenceInterval = -1;
            }
            LiveLoggerService silenceService = this.liveLogger;
            silenceService.F = silenceInterval > 0;
            silenceService.G = silenceInterval > 0 ? 0 : -1;
            playerWrapper.setIntOption(339, silenceInterval);
            ((BaseLiveManager) this.host).videoManager.LLLIIII();
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mEnableResolutionAutoDegrade:").append(((VideoLiveManager) this.host).LLIIL)
                    .append(";mAbrStrategy:").append(((VideoLiveManager) this.host).LLIILZL).append(";mResolution:")
                    .append(((VideoLiveManager) this.host).LLLFZ)
                    .append(TextUtils.equals("auto", ((VideoLiveManager) this.host).LLLFZ)
                            ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(";auto default resolution:").append(this.abrController.getDefaultResolution())) : ""));
            LogFlusher.flushDebug();
            LiveLoggerService resolutionService = this.liveLogger;
            // g3 resets to -1, and h3 takes LLJILJILJ only when that value is positive.
            resolutionService.g3 = -1L;
            VideoLiveManager resolutionManager = (VideoLiveManager) this.host;
            long startTimestamp = resolutionManager.LLJILJILJ;
            if (startTimestamp > 0L) {
                resolutionService.h3 = startTimestamp;
            }
            // H1 takes LLLFZ, and N1 describes the resolution, using the ABR default when LLLFZ is
            // auto.
            String loggedResolution = resolutionService.H1 = resolutionManager.LLLFZ;
            resolutionService.N1 = this.abrController.getResolutionInfo(TextUtils.equals("auto", loggedResolution) ? this.abrController.getDefaultResolution() : ((VideoLiveManager) this.host).LLLFZ,
                    ((VideoLiveManager) this.host).LLLII);
            if ((Boolean) FeatureFlags.enableAbrInfoOption.getValue()) {
                playerWrapper.setStringOption(1190, this.abrController.getAbrInfo());
            }
            try {
                VideoLiveManager playManager = (VideoLiveManager) this.host;
                // URL finalisation runs in order. Query parameters come first, then the proxy
                // rewrite through e0 on the parameterised h4. When e0 returns null and the format
                // is flv, abr_pts comes from the static L5 unless it is -1. Only after this is the
                // data source set, so setPlayerDataSource sees the final h4.
                playManager.h4 = applyUrlParams(currentTimeMillis, playManager.h4);
                VideoLiveManager proxyManager = (VideoLiveManager) this.host;
                String proxyUrl = proxyManager.videoManager.e0(proxyManager.h4, originalUrl, host, headers);
                if (proxyUrl != null) {
                    ((VideoLiveManager) this.host).h4 = proxyUrl;
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("proxyUrl: ").append(((VideoLiveManager) this.host).h4)
                            .append(" headers: ").append(headers.toString()));
                    LogFlusher.flushDebug();
                } else if (((VideoLiveManager) this.host).LLLIIII.equals("flv")) {
                    int fastOpenDuration = VideoLiveManager.L5;
                    if (fastOpenDuration != -1) {
                        VideoLiveManager flvManager = (VideoLiveManager) this.host;
                        flvManager.h4 = flvManager.videoManager.LLJIJIL(flvManager.h4, "abr_pts", String.valueOf(fastOpenDuration));
                    }
                }
                ((VideoLiveManager) this.host).videoManager.x(originalUrl, host);
                setPlayerDataSource(headers);
                // With x4 == 2, option 811 gets LLLLZIL and j2 joined by an underscore.
                if (((VideoLiveManager) this.host).x4 == 2) {
                    playerWrapper.setStringOption(811,
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.liveLogger.LLLLZIL).append("_").append(((VideoLiveManager) this.host).j2)));
                }
                // The timeout is applied after the data source. Any exception in this block
                // reports -100002 and returns false before the surface and the final options are
                // applied.
                applyNetworkTimeout();
            } catch (Exception e) {
                ((BaseLiveManager) this.host).videoManager.y(-100002, e);
                return false;
            }
            // Surface setup gives LJJIIJZLJL priority. Failing that, a LJJIIZI or LJJIJIIJI
            // surface, or LJJJJI == 1 with a LJJJIL texture, is attached: when N0() holds, through
            // H0 if LJJIL is set and I0 otherwise, and through setSurface when N0() is false. A
            // LJJIJ Surface is then handed to u0.
            VideoLiveManager surfaceManager = ((BaseLiveManager) this.host).videoManager;
            if (surfaceManager.LJJIIJZLJL != null) {
                surfaceManager.LJJIFFI(surfaceManager.LJJIIJZLJL);
            } else if (surfaceManager.LJJIIZI != null || surfaceManager.LJJIJIIJI != null
                    || surfaceManager.LJJJJI == 1 && surfaceManager.LJJJIL != null) {
                LogFlusher.flushDebug();
                if (surfaceManager.N0()) {
                    if (surfaceManager.LJJIL.get()) {
                        surfaceManager.H0(surfaceManager.LJJIJIIJI, surfaceManager.LJJIJIL, surfaceManager.LJJIJL);
                    } else {
                        surfaceManager.I0(-1L, surfaceManager.LJJIIZI, true);
                    }
                } else {
                    surfaceManager.setSurface(surfaceManager.LJJIIZI);
                }
                Surface surface = surfaceManager.LJJIJ;
                if (surface != null) {
                    surfaceManager.u0(surface);
                }
            }
            // applyOptions runs once, after every option and the data source have been set.
            playerWrapper.applyOptions();
            VideoLiveManager doneManager = (VideoLiveManager) this.host;
            // initState has to still be INITIALIZED at this point. If it changed during setup, the
            // method warns and returns false without resetting k3, p3 and o3.
            if (doneManager.initState != PlayerInitState.INITIALIZED) {
                LogFlusher.flushWarning();
                return false;
            }
            // Success resets k3, p3 and o3. p3 is the value applyUrlParams compares with q3 when
            // choosing drop_frame.
            doneManager.k3 = 0;
            doneManager.p3 = 0.0F;
            doneManager.o3 = -1L;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("5. Done prepare -- ").append(((VideoLiveManager) this.host).j2).append(":")
                    .append(((VideoLiveManager) this.host).h4));
            LogFlusher.flushDebug();
            return true;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playURL: ").append(url).append(", mPlayer:").append(playerEngine));
        LogFlusher.flushWarning();
        return false;
    }

    /**
     * Hands a PrepareToPlayTask carrying the three arguments to CommonUtils.post with the video
     * manager's LJIILIIL. With LLI == 1, a resolution level at or above LLII calls
     * retryProcessor.LJ(). An unconfigured controller yields level -1, which calls it only when
     * LLII is -1 or less.
     */
    public final void prepareWithSteering(String url, String originalUrl, String host) {
        VideoLiveManager manager = ((BaseLiveManager) this.host).videoManager;
        PrepareToPlayTask prepareTask = new PrepareToPlayTask(this, url, originalUrl, host);
        CommonUtils.post(manager.LJIILIIL, prepareTask);
        VideoLiveManager levelManager = (VideoLiveManager) this.host;
        if (levelManager.LLI == 1) {
            AbrController controller = this.abrController;
            String resolution = levelManager.LLLFZ;
            if ((!controller.isConfigured() ? -1 : controller.abrConfig.getResolutionLevel(resolution)) >= ((VideoLiveManager) this.host).LLII) {
                this.retryProcessor.LJ();
            }
        }
    }

    /**
     * Holds no resources of its own to free. The four fields only reference objects read from the
     * host.
     */
    @Override
    public final void release() {}

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(…) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
