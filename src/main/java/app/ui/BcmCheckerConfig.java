/*
 * Singleton holder for three lazily resolved, possibly null checker dependencies. Each lazy field
 * is paired with a property descriptor in properties at a fixed index. checkerDepend is a mutable
 * static slot that is separate from those wrappers.
 */
package app.ui;

import com.bytedance.android.btm.api.util.LazyKt;
import com.bytedance.android.btm.api.util.LazyNullable;

public final class BcmCheckerConfig {
    public static final BcmCheckerConfig INSTANCE;
    public static CheckerDepend checkerDepend;
    /**
     * Index order is part of the contract: bcmCheckerGeckoDepend is at 0, bcmConfigGeckoDepend at
     * 1 and expressRunner at 2.
     */
    public static final PropertyDescriptor<Object>[] properties;

    static {
        PropertyDescriptor[] descriptors = new PropertyDescriptor[3];
        descriptors[0] = new PropertyRef(BcmCheckerConfig.class, "bcmCheckerGeckoDepend",
                "getBcmCheckerGeckoDepend()Lcom/bytedance/android/bcm/api/depend/IResourceDepend;", 0);
        descriptors[1] = new PropertyRef(BcmCheckerConfig.class, "bcmConfigGeckoDepend",
                "getBcmConfigGeckoDepend()Lcom/bytedance/android/bcm/api/depend/IResourceDepend;", 0);
        descriptors[2] = new PropertyRef(BcmCheckerConfig.class, "expressRunner",
                "getExpressRunner()Lcom/bytedance/android/bcm/api/checker/IExpressionRunner;", 0);
        properties = descriptors;
        // INSTANCE is built inside this block, before the lazy fields below are assigned, because
        // static initializers run in textual order.
        INSTANCE = new BcmCheckerConfig();
    }

    /**
     * These three wrappers are assigned after the static block, so code that runs during that
     * block would still see them as null.
     */
    public static final LazyNullable bcmCheckerGeckoDepend = LazyKt.INSTANCE.lazyNullable(new BcmCheckerConfig$bcmCheckerGeckoDepend$2());
    public static final LazyNullable bcmConfigGeckoDepend = LazyKt.INSTANCE.lazyNullable(new BcmCheckerConfig$bcmConfigGeckoDepend$2());
    public static final LazyNullable expressRunner = LazyKt.INSTANCE.lazyNullable(new BcmCheckerConfig$expressRunner$2());
}
