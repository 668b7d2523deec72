package app.ui;

import kotlin.Lazy;

public final class ImQuoteModeSerializeDeserializeHolder {

    /**
     * Holds a Boolean; the flag's final argument differs from most flags here.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new ImQuoteModeSerializeDeserializeFlag());
}
