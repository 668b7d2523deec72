/*
 * Builds a log line about a fragment's visibility change from the fragment name and visible flag
 * captured at construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentVisibilityLogger extends Lambda<Object> implements Function0<Object> {
    public final String $fragment;
    public final boolean $isVisibleToUser;
    public final boolean $aop;

    public FragmentVisibilityLogger(String fragment, boolean isVisibleToUser) {
        super(0);
        this.$fragment = fragment;
        this.$isVisibleToUser = isVisibleToUser;
        // No other code sets aop, so it is always false.
        this.$aop = false;
    }

    @Override
    public final Object invoke() {
        // For example, a fragment named Home that is visible gives "fragment:Home,
        // isVisibleToUser:true, aop:false".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fragment:").append(this.$fragment).append(", isVisibleToUser:").append(this.$isVisibleToUser).append(", aop:").append(this.$aop));
    }
}
