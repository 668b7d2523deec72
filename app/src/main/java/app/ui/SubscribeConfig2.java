package app.ui;

/**
 * The settings of one subscription of a view's subscriber to a view model's state, typed by what
 * the subscriber receives (the state, one property, or a tuple of properties). The subscribers
 * make it with its defaults and hand it on.
 */
public class SubscribeConfig2<T> {
    public SubscribeConfig2() {
    }
}
