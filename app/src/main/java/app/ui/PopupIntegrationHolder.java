/*
 * Caches the popup-integration setting in a Kotlin lazy value computed on first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PopupIntegrationHolder {
    public static final Lazy value = LazyKt.lazy(new PopupIntegrationSupplier());
}
