/*
 * Keeps the player_option_read_opt integer and a derived enabled Boolean, each in its own lazy.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerOptionReadOptHolder {
    public static final Lazy value = LazyKt.lazy(new PlayerOptionReadOptSupplier());
    public static final Lazy enabled = LazyKt.lazy(new PlayerOptionReadOptEnabledSupplier());
}
