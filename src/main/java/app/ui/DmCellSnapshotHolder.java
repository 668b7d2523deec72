/*
 * Holds switches derived from the featureFlag bitmask of the snapshot config. getConfig and
 * isFlag1Enabled read and cast the values of configLazy and flag1Lazy. Every bit getter calls
 * both, so each bit switch is false whenever bit value 1 is clear. bit40Lazy also needs bit value
 * 2. Example: featureFlag 67 (1 + 2 + 64) makes flag 1, bit 2 and bit 40 true.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.sessionrefactor.processor.vosnapshot.DMCellSnapshotConfig;

// Lazily evaluated switches derived from the featureFlag bitmask of the snapshot config.
public final class DmCellSnapshotHolder {

    public static final DmCellSnapshotHolder INSTANCE = new DmCellSnapshotHolder();

    public static final DMCellSnapshotConfig defaultConfig = new DMCellSnapshotConfig(0, 50, 10000L, 600000L, 300000L);

    public static final DeferredValue2 configLazy = LazyFactory2.create(new DmSnapshotConfigProvider());

    public static final DeferredValue2 flag1Lazy = LazyFactory2.create(new DmSnapshotFlag1Getter());

    public static final DeferredValue2 bit10Lazy = LazyFactory2.create(new Bit10Getter());

    public static final DeferredValue2 bit2Lazy = LazyFactory2.create(new Bit2Getter());

    public static final DeferredValue2 bit4Lazy = LazyFactory2.create(new Bit4Getter());

    public static final DeferredValue2 bit8Lazy = LazyFactory2.create(new Bit8Getter());

    public static final DeferredValue2 bit20Lazy = LazyFactory2.create(new Bit20Getter());

    public static final DeferredValue2 bit40Lazy = LazyFactory2.create(new DmSnapshotFlag40Getter());

    public static final DeferredValue2 bit80Lazy = LazyFactory2.create(new Bit80Getter());

    public static final DeferredValue2 bit100Lazy = LazyFactory2.create(new Bit100Getter());

    public static final DeferredValue2 bit200Lazy = LazyFactory2.create(new Bit200Getter());

    /**
     * Chooses between the longer and the normal schedule save duration according to bit10Lazy.
     */
    public static final DeferredValue2 saveDurationLazy = LazyFactory2.create(new SaveDurationGetter());

    public static DMCellSnapshotConfig getConfig() {
        return (DMCellSnapshotConfig) configLazy.getValue();
    }

    /**
     * Unboxes the Boolean held by flag1Lazy, which comes from DmSnapshotFlag1Getter.
     */
    public static boolean isFlag1Enabled() {
        return (Boolean) flag1Lazy.getValue();
    }
}
