/*
 * Holds a fixed list of four CDN host names, plus a Lazy whose boolean comes from
 * StudioToolsImageDiskWhiteListOptSupplier.
 */
package app.ui;

import java.util.List;
import kotlin.Lazy;

public final class EffectCdnHosts {
    public static final List<String> hosts = ListUtils.listOf(new String[]{"lf-effectcdn-va.cdn.example",
            "lf16-effectcdn-va.cdn.example", "lf19-effectcdn-va.cdn.example", "lf21-effectcdn-va.cdn.example"});
    public static final Lazy enabled = LazyFactory.create(new StudioToolsImageDiskWhiteListOptSupplier());
}
