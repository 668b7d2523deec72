/*
 * Caches the social-video tag in a Kotlin lazy; isEnabled accepts positive tags except 4, so 1
 * passes while 0, 4 and -1 fail.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SocialVideoTagHolder {
    public static final Lazy<Integer> tagLazy = LazyKt.lazy(new SocialVideoTagGetter());

    public static int getTag() {
        return tagLazy.getValue();
    }

    public static boolean isEnabled() {
        return getTag() > 0 && getTag() != 4;
    }
}
