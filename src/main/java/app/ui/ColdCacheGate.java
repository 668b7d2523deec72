/*
 * Holds lazy new-user and VOD experiment values. isColdCacheEnabled unwraps NewUserCheck's answer,
 * which every ColdCache*Exp ORs into its own setting.
 */
package app.ui;

public final class ColdCacheGate {
    public static final Lazy newUserVodOpt$delegate = LazyKt.lazy(new NewUserVodOptExp());
    public static final Lazy newUserCheckLazy$delegate = LazyKt.lazy(new NewUserCheck());

    // 新用户时，依赖此开关的冷缓存实验一律视为开启
    public static final boolean isColdCacheEnabled() {
        return ((Boolean) newUserCheckLazy$delegate.getValue()).booleanValue();
    }
}
