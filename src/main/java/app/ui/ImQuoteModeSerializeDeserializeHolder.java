package app.ui;

public final class ImQuoteModeSerializeDeserializeHolder {

    /**
     * Holds a Boolean; the flag's final argument differs from most flags here.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new ImQuoteModeSerializeDeserializeFlag());
}
