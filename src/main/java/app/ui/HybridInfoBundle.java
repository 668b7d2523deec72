/*
 * Immutable bundle of a package flag, a list of HybridInfo entries, a version, loader, channel and
 * options, all set once by the constructor; the list reference is stored as passed, so later
 * changes to it show through.
 */
package app.ui;

import com.bytedance.lynx.hybrid.info.model.HybridInfo;

import java.util.List;

public final class HybridInfoBundle {
    public static final int ZERO = 0;
    public final boolean isPackage;
    public final List<HybridInfo> infoList;
    public final String version;
    public final HybridLoader loader;
    public final String channel;
    public final HybridOptions options;

    public HybridInfoBundle(boolean isPackage, List<HybridInfo> infoList, String version, HybridLoader loader, String channel, HybridOptions hybridOptions) {
        this.isPackage = isPackage;
        this.infoList = infoList;
        this.version = version;
        this.loader = loader;
        this.channel = channel;
        this.options = hybridOptions;
    }
}
