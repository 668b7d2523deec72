/*
 * Mutable holder for recharge banner state; RechargeTextHelper.shouldShowBanner reads
 * rechargeCount, returning false when it is zero, and rechargeType, which selects the wallet
 * eligibility checker.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class RechargeBannerParams {

    public View bannerView;
    public int rechargeType;
    public boolean isVisible;
    public boolean hasBadge;
    public boolean isAutoPlay;
    public int rechargeCount;

    public long startTime;
    public long endTime;
    public long durationMillis;
    public int retryCount;
    public boolean isFromLive;

    /**
     * Map and text fields start non-null; payMode starts as "normal" and countText as "0".
     */
    public Map<String, String> extras = new HashMap<>();
    public String title = "";
    public String subtitle = "";
    public String buttonText = "";
    public String iconUrl = "";
    public String payMode = "normal";
    public String tag = "";
    public String reportId = "";
    public String traceId = "";
    public String countText = "0";
}
