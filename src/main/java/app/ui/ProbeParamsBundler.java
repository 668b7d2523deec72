/*
 * Turns the KCP and QUIC transport parameters of a pusher session's live SDK setting into child
 * TEBundle entries on a caller's bundle. The constructor captures both parameter groups from the
 * session and registers itself on the connection context through a weak reference. fillKcpBundle
 * and fillQuicBundle each build a fresh child bundle, copy only the fields that
 * NumberSentinelKt.isNotMaxValue accepts, attach the child under a fixed key and release it.
 * fillQuicBundle also sets the four quic flag and retry fields on this object, which keep their
 * defaults until it runs, and it may resolve and cache the app files directory.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.google.gson.k;
import com.ss.pusher.core.base.TEBundle;
import com.ss.pusher.core.params.KcpParams;
import com.ss.pusher.core.params.LiveSdkSetting;
import com.ss.pusher.core.params.QuicParams;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 Fills [TEBundle]s from the live SDK setting.
 */
public final class ProbeParamsBundler {
    public static final String TAG = ProbeParamsBundler.class.getSimpleName();

    public boolean probeEnabled;
    public boolean probeReady;
    public int probeMode;
    public int probeStatus;
    public int probeRetryCount;
    /**
     * Set only in fillQuicBundle: true when abkeyProtocolDowngrade is exactly 1, false for any
     * other accepted value; the next two flags follow the same rule.
     */
    public boolean quicAbkeyProtocolDowngrade;
    public boolean quicProtocolDowngrade;
    public boolean quicEnableDowngradeInSend;
    /**
     * Stays 3 unless fillQuicBundle sees an accepted protocolRetryTimes, which then replaces it
     * unchanged.
     */
    public int quicProtocolRetryTimes = 3;

    /**
     * Session that supplies the live SDK setting at construction and the Context used to find the
     * files directory.
     */
    public final PusherSession probeConfig;
    public final ConnectionContext connectionContext;
    public final KcpParams kcpParams;
    public final QuicParams quicParams;

    public ProbeParamsBundler(
            PusherSession probeConfig,
            ConnectionContext connectionContext
    ) {
        this.probeConfig = probeConfig;
        this.connectionContext = connectionContext;
        // Both parameter groups are captured once here; the fill methods read these references,
        // not liveSdkSetting.
        LiveSdkSetting liveSdkSetting = probeConfig.liveSdkSetting;
        this.quicParams = liveSdkSetting.quicParams;
        this.kcpParams = liveSdkSetting.kcpParams;

        // The weak reference lets the connection context reach this bundler without keeping it
        // alive; a later bundler built on the same context replaces it.
        connectionContext.probeParamsRef = new WeakReference<>(this);
    }

    /**
     * Copies up to sixteen KCP fields into a child bundle stored under kcp_params. Example: if
     * only mtuSize and lost pass isNotMaxValue, the child holds just mtu_size as an int and lost
     * as a double.
     */
    public final void fillKcpBundle(TEBundle bundle) {
        KcpParams p = kcpParams;
        TEBundle b = new TEBundle();
        if (NumberSentinelKt.isNotMaxValue(p.wndRecv)) {
            b.setInt("wnd_recv", p.wndRecv);
        }
        if (NumberSentinelKt.isNotMaxValue(p.wndSend)) {
            b.setInt("wnd_send", p.wndSend);
        }
        if (NumberSentinelKt.isNotMaxValue(p.mtuSize)) {
            b.setInt("mtu_size", p.mtuSize);
        }
        if (NumberSentinelKt.isNotMaxValue(p.fastAck)) {
            b.setInt("fast_ack", p.fastAck);
        }
        if (NumberSentinelKt.isNotMaxValue(p.bwinit)) {
            b.setInt("bwinit", p.bwinit);
        }
        if (NumberSentinelKt.isNotMaxValue(p.bwmin)) {
            b.setInt("bwmin", p.bwmin);
        }
        if (NumberSentinelKt.isNotMaxValue(p.window)) {
            b.setInt("window", p.window);
        }
        if (NumberSentinelKt.isNotMaxValue(p.probebw)) {
            b.setInt("probebw", p.probebw);
        }
        if (NumberSentinelKt.isNotMaxValue(p.preempt)) {
            b.setInt("preempt", p.preempt);
        }
        if (NumberSentinelKt.isNotMaxValue(p.jitter)) {
            b.setInt("jitter", p.jitter);
        }
        if (NumberSentinelKt.isNotMaxValue(p.timeout)) {
            b.setInt("timeout", p.timeout);
        }
        if (NumberSentinelKt.isNotMaxValue(p.retrans)) {
            b.setInt("retrans", p.retrans);
        }
        if (NumberSentinelKt.isNotMaxValue(p.report)) {
            b.setInt("report", p.report);
        }
        if (NumberSentinelKt.isNotMaxValue(p.lost)) {
            b.setDouble("lost", p.lost);
        }
        if (NumberSentinelKt.isNotMaxValue(p.fec)) {
            b.setInt("fec", p.fec);
        }
        // The key is logmask, not the field name.
        if (NumberSentinelKt.isNotMaxValue(p.logMask)) {
            b.setInt("logmask", p.logMask);
        }
        // b is released right after being attached, so nothing after this line may use it; each
        // call builds its own child.
        bundle.setBundle("kcp_params", b);
        b.release();
    }

    /**
     * Updates the quic flag fields, then builds a child bundle of accepted QUIC settings stored
     * under quic_params; the flags themselves are not written into the bundle.
     */
    public final void fillQuicBundle(TEBundle bundle) {
        QuicParams p = quicParams;
        if (NumberSentinelKt.isNotMaxValue(p.protocolDowngrade)) {
            // Example: protocolDowngrade 1 sets quicProtocolDowngrade true, 0 or 2 set it false,
            // and a rejected value leaves the previous flag untouched.
            quicProtocolDowngrade = p.protocolDowngrade == 1;
        }
        if (NumberSentinelKt.isNotMaxValue(p.protocolRetryTimes)) {
            quicProtocolRetryTimes = p.protocolRetryTimes;
        }
        if (NumberSentinelKt.isNotMaxValue(p.enableDowngradeInSend)) {
            quicEnableDowngradeInSend = p.enableDowngradeInSend == 1;
        }
        if (NumberSentinelKt.isNotMaxValue(p.abkeyProtocolDowngrade)) {
            quicAbkeyProtocolDowngrade = p.abkeyProtocolDowngrade == 1;
        }

        TEBundle q = new TEBundle();
        // enableSaveScfg only gates the entry: its own value is not written, only a path made of
        // the files directory plus pushstream.scfg under scfg_address.
        if (NumberSentinelKt.isNotMaxValue(p.enableSaveScfg)) {
            Context context = probeConfig.context;
            File filesDir = FilesDirCache.filesDir;
            // The cached directory is recomputed when it is null or FilesDirCache.filesDirValid is
            // false; this method does not set that flag.
            if (filesDir == null || !FilesDirCache.filesDirValid) {
                try {
                    // Any Throwable from the session context, including a null context, leads to
                    // the fallback below.
                    FilesDirCache.filesDir = context.getFilesDir();
                } catch (Throwable e) {
                    // Fall back to the application held by ActivityThread
                    Context appContext = null;
                    // Reflection failures are only printed, leaving appContext null.
                    try {
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                        Field initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                        initialApplicationField.setAccessible(true);
                        Object initialApplication = initialApplicationField.get(activityThread);
                        // A value that is not an Application, including null, also leaves
                        // appContext null.
                        if (initialApplication instanceof Application) {
                            appContext = ((Application) initialApplication).getApplicationContext();
                            System.out.println("Application context obtained through ActivityThread: " + appContext);
                        } else {
                            System.out.println("Error: mInitialApplication is not an instance of Application");
                        }
                    } catch (Exception e1) {
                        System.out.println("Error: " + e1.getMessage());
                    }
                    // With no fallback context the method ends here, throwing a Throwable that
                    // joins the original message with ContextRegistry.describe(); sneakyThrow lets
                    // this checked type escape undeclared.
                    if (appContext == null) {
                        throw sneakyThrow(new Throwable(e.getMessage() + ":" + ContextRegistry.describe() + " applicationContext is null"));
                    }
                    // The fallback context supplies the directory and is then attached to
                    // ContextRegistry.
                    FilesDirCache.filesDir = appContext.getFilesDir();
                    ContextRegistry.attach(appContext);
                }
                // Re-read from the cache so the local variable holds the freshly resolved
                // directory before the path is built.
                filesDir = FilesDirCache.filesDir;
            }
            q.setString("scfg_address", filesDir.getAbsolutePath() + File.separator + "pushstream.scfg");
        }
        // The remaining integer settings follow the same accept-then-copy rule; keys do not always
        // mirror field names, such as adatEstBwToQuicBw under adapt_est_bw_to_quic_bw and
        // rwTimeOut under read_write_timeout.
        if (NumberSentinelKt.isNotMaxValue(p.congestionType)) {
            q.setInt("congestion_type", p.congestionType);
        }
        if (NumberSentinelKt.isNotMaxValue(p.lossDetectionType)) {
            q.setInt("loss_detection_type", p.lossDetectionType);
        }
        if (NumberSentinelKt.isNotMaxValue(p.quicVersion)) {
            q.setInt("quic_version", p.quicVersion);
        }
        if (NumberSentinelKt.isNotMaxValue(p.logLevel)) {
            q.setInt("log_level", p.logLevel);
        }
        if (NumberSentinelKt.isNotMaxValue(p.adatEstBwToQuicBw)) {
            q.setInt("adapt_est_bw_to_quic_bw", p.adatEstBwToQuicBw);
        }
        if (NumberSentinelKt.isNotMaxValue(p.enableCertVerify)) {
            q.setInt("enable_cert_verify", p.enableCertVerify);
        }
        if (NumberSentinelKt.isNotMaxValue(p.initMtu)) {
            q.setInt("init_mtu", p.initMtu);
        }
        if (NumberSentinelKt.isNotMaxValue(p.enableMtuDiscovery)) {
            q.setInt("enable_mtu_discovery", p.enableMtuDiscovery);
        }
        if (NumberSentinelKt.isNotMaxValue(p.initCwnd)) {
            q.setInt("init_cwnd", p.initCwnd);
        }
        if (NumberSentinelKt.isNotMaxValue(p.defaultRetransmitTime)) {
            q.setInt("default_retransmit_time", p.defaultRetransmitTime);
        }
        if (NumberSentinelKt.isNotMaxValue(p.fixStreamFinAndRst)) {
            q.setInt("fix_stream_fin_and_rst", p.fixStreamFinAndRst);
        }
        if (NumberSentinelKt.isNotMaxValue(p.sendBufferSize)) {
            q.setInt("send_buffer_size", p.sendBufferSize);
        }
        if (NumberSentinelKt.isNotMaxValue(p.recvBufferSize)) {
            q.setInt("recv_buffer_size", p.recvBufferSize);
        }
        if (NumberSentinelKt.isNotMaxValue(p.fixPacketWriter)) {
            q.setInt("fix_packet_writer", p.fixPacketWriter);
        }
        if (NumberSentinelKt.isNotMaxValue(p.ignoreSocketWriterError)) {
            q.setInt("ignore_socket_write_error", p.ignoreSocketWriterError);
        }
        if (NumberSentinelKt.isNotMaxValue(p.bwWindowSize)) {
            q.setInt("bw_window_size", p.bwWindowSize);
        }
        if (NumberSentinelKt.isNotMaxValue(p.rttWindowSize)) {
            q.setInt("rtt_window_size", p.rttWindowSize);
        }
        if (NumberSentinelKt.isNotMaxValue(p.probeBwRandomCycleLength)) {
            q.setInt("probe_bw_random_cycle_length", p.probeBwRandomCycleLength);
        }
        if (NumberSentinelKt.isNotMaxValue(p.probeRttGain)) {
            q.setInt("probe_rtt_gain", p.probeRttGain);
        }
        if (NumberSentinelKt.isNotMaxValue(p.initQuicType)) {
            q.setInt("init_quic_type", p.initQuicType);
        }
        if (NumberSentinelKt.isNotMaxValue(p.enableIpSwitch)) {
            q.setInt("enable_ip_switch_opt", p.enableIpSwitch);
        }
        if (NumberSentinelKt.isNotMaxValue(p.disableIpv6)) {
            q.setInt("disable_ipv6", p.disableIpv6);
        }
        if (NumberSentinelKt.isNotMaxValue(p.retryCount)) {
            q.setInt("retry_count", p.retryCount);
        }
        if (NumberSentinelKt.isNotMaxValue(p.enbaleBbrInfoReport)) {
            q.setInt("enable_bbrinfo_report", p.enbaleBbrInfoReport);
        }
        if (NumberSentinelKt.isNotMaxValue(p.enbaleBbrOptimize)) {
            q.setInt("enable_bbr_optimize", p.enbaleBbrOptimize);
        }
        if (NumberSentinelKt.isNotMaxValue(p.openTimeOut)) {
            q.setInt("open_timeout", p.openTimeOut);
        }
        if (NumberSentinelKt.isNotMaxValue(p.rwTimeOut)) {
            q.setInt("read_write_timeout", p.rwTimeOut);
        }
        if (NumberSentinelKt.isNotMaxValue(p.enableOptimizeMemoryCopy)) {
            q.setInt("enable_optimize_memory_copy", p.enableOptimizeMemoryCopy);
        }
        if (NumberSentinelKt.isNotMaxValue(p.useQuicTimeV2)) {
            q.setInt("use_quic_time_v2", p.useQuicTimeV2);
        }
        if (NumberSentinelKt.isNotMaxValue(p.lsquicOpenBlock)) {
            q.setInt("lsquic_open_block", p.lsquicOpenBlock);
        }
        // These three values of type k have no sentinel check: each is written as its toString
        // text when non-null and skipped when null.
        k quicEngineParam = p.quicEngineParam;
        if (quicEngineParam != null) {
            q.setString("quic_engine_param", quicEngineParam.toString());
        }
        k quicConfigJson = p.quicConfigJson;
        if (quicConfigJson != null) {
            q.setString("quic_config_json", quicConfigJson.toString());
        }
        k quicCcOptJson = p.quicCcOptJson;
        if (quicCcOptJson != null) {
            q.setString("quic_cc_opt_json", quicCcOptJson.toString());
        }
        bundle.setBundle("quic_params", q);
        // q is released right after being attached, like the KCP child.
        q.release();
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown as is whatever its type; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
