/*
 * Immutable settings for setting up the resource service: application, access key, channel,
 * bundle, region, host, path, token, secret, cache directory, a ready callback, a debug switch and
 * a monitor channel type. The constructor only stores its arguments. Nothing is validated or
 * defaulted, so nulls pass straight through to the fields.
 */
package app.ui;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForestConfig {
    public static final int DEFAULT_LEVEL = 0;
    public final Application application;
    public final String bundle;
    public final String region;
    public final String host;
    public final String path;
    public final String token;
    public final String secret;
    public final String channel;
    public final String accessKey;
    public final String cacheDir;
    public final boolean debugEnabled;
    public final LynxChannelType monitor;
    public final Function0<Unit> onReady;

    public ForestConfig(Application application, String accessKey, String channel, String bundle, String region, String host, String path, String token, String secret, String cacheDir, InitCallback onReady, boolean debugEnabled, LynxChannelType monitor) {
        this.application = application;
        this.accessKey = accessKey;
        this.channel = channel;
        this.bundle = bundle;
        this.region = region;
        this.host = host;
        this.path = path;
        this.token = token;
        this.secret = secret;
        this.cacheDir = cacheDir;
        // The InitCallback is stored as a no-argument function that returns Unit.
        this.onReady = onReady;
        this.debugEnabled = debugEnabled;
        this.monitor = monitor;
    }
}
