/*
 * Shared debug info constant built from a path and two false flags.
 */
package app.ui;

import com.bytedance.touchpoint.data.experiment.VpnDebugInfo;

public final class IncentiveDebugConfig {
   public static final VpnDebugInfo INCENTIVE_DEBUG_INFO = new VpnDebugInfo("/tiktok/incentive/", false, false);
}
