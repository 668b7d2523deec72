package app.ui;

import kotlin.Lazy;

public final class TakoMixPicEnableFlag {
    /**
     * Holds an Integer, not a Boolean, so callers compare values themselves.
     */
    public static final Lazy<Integer> value = LazyFactory2.create(new TakoMixPicEnable());
}
