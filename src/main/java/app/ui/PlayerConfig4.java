/*
 * Mutable bag of per-player settings, with defaults set at field declaration and in the
 * no-argument constructor. Most fields can be changed after construction, but priority, sessionId,
 * resolution and useSurfaceView are final, so every instance keeps Normal, -1, Undefine and true.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

import java.util.HashMap;
import java.util.Map;

public final class PlayerConfig4 {
    public OnPreRenderListener preRenderListener;
    public boolean hardwareDecode;
    public HashMap<String, Object> extraParams;
    public boolean muted;
    public int bufferSize;
    public boolean isBackground;
    public boolean isSeeking;
    public Map<String, String> headers;
    public boolean skipFirstFrame;
    public CacheConfig13 cacheConfig;
    public boolean enableSeek;
    public Runnable pendingTask;
    public int retryCount;
    public String userAgent;
    public String referer;
    public long startPosition;
    /**
     * playWhenReady and autoRetry default to true, while selectedIndex and maxRetry default to -1.
     */
    public boolean playWhenReady = true;
    public boolean autoRetry = true;
    public int selectedIndex = -1;
    public int maxRetry = -1;
    public String playUrl = "";
    public String sourceKey = "";
    public final PlayerPriority priority = PlayerPriority.Normal;
    /**
     * Read from FeatureFlags122 once per instance at construction, so later flag changes do not
     * affect existing configs.
     */
    public boolean useSimplifiedPlayer = FeatureFlags122.isSimplifiedPlayerEnabled();
    public boolean lowLatency = false;
    public final int sessionId;
    public String sceneTag;
    public final VideoBitrate2 resolution;
    public boolean released;
    public boolean preload;
    public final boolean useSurfaceView;

    public PlayerConfig4() {
        this.sessionId = -1;
        this.sceneTag = "";
        this.resolution = VideoBitrate2.Undefine;
        this.released = false;
        this.preload = false;
        this.useSurfaceView = true;
    }
}
