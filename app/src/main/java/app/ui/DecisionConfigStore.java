/*
 * Gives shared access to the decision-config key-value repository and builds composite keys for
 * it. The repository comes from kevaLazy, so the first getKeva call runs DecisionConfigRepoFactory
 * and later calls reuse that value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;

public final class DecisionConfigStore {
    public static final Lazy kevaLazy = LazyFactory.createLazy(new DecisionConfigRepoFactory());
    public static final AtomicInteger initCount = new AtomicInteger(0);

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    /**
     * Joins the two parts with an underscore, for example "user" and "limit" give "user_limit";
     * the builder comes from StringBuilderUtils.obtain and is turned back into a String by
     * StringBuilderUtils.buildString.
     */
    public static String buildKey(String key, String key2) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(key);
        sb.append('_');
        sb.append(key2);
        return StringBuilderUtils.buildString(sb);
    }
}
