/*
 * Support for inflating PDP layouts: a preload count per layout resource, a preload timeout chosen
 * from feature configs, and an inflate entry point that picks between two inflaters by a prefetch
 * flag. All members are static, and INSTANCE carries no state.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PerOptPdpV1Config;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class PdpLayoutInflater {
    public static final PdpLayoutInflater INSTANCE = new PdpLayoutInflater();
    /**
     * Preload count per layout; most get 1, while three layouts get 2, 5 and 10.
     */
    public static final Map<Integer, Integer> preloadCounts = MapUtilsKt.mapOfPairs(
        new Pair(R.layout.apa, 1),
        new Pair(R.layout.apb, 1),
        new Pair(R.layout.apd, 1),
        new Pair(R.layout.apm, 1),
        new Pair(R.layout.ai3, 1),
        new Pair(R.layout.ap3, 1),
        new Pair(R.layout.apq, 1),
        new Pair(R.layout.aw0, 2),
        new Pair(R.layout.b3i, 1),
        new Pair(R.layout.b3s, 1),
        new Pair(R.layout.azh, 1),
        new Pair(R.layout.ayz, 5),
        new Pair(R.layout.ayw, 10),
        new Pair(R.layout.asc, 1),
        new Pair(R.layout.ax7, 1),
        new Pair(R.layout.ax6, 1),
        new Pair(R.layout.as4, 1),
        new Pair(R.layout.b3r, 1),
        new Pair(R.layout.ap0, 1),
        new Pair(R.layout.aso, 1)
    );

    /**
     * Either the scroll-optimisation switch or the PDP v1 isPreLoadXml flag raises the timeout
     * from 30000 to 180000, six times longer; the v1 config is only read when scroll optimisation
     * is off.
     */
    public static Long getPreloadTimeout() {
        if (PdpScrollOptConfig.isScrollOptEnabled() || ((PerOptPdpV1Config) PerOptPdpConfigs.pdpV1ConfigLazy.getValue()).isPreLoadXml) {
            return 180000L;
        }
        return 30000L;
    }

    public static View inflateView(Context context, int i, ViewGroup viewGroup, boolean z) {
        if (PrefetchFlags.get().useUltimateInflater) {
            return PdpViewInflater.inflate(context, i, viewGroup, z);
        }
        return EcAsyncViewHelper.obtainView(context, i, viewGroup, z);
    }
}
