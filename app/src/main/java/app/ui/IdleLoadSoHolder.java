/*
 * Holds a static kotlin.Lazy created by LazyFactory.createLazy around IdleLoadSoValueProvider.
 */
package app.ui;

import kotlin.Lazy;

public final class IdleLoadSoHolder {
    public static final Lazy idleLoadSoValue = LazyFactory.createLazy(new IdleLoadSoValueProvider());
}
