/*
 * Holds a shared, mutable static list of ShareEffectListener callbacks.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class EffectRegistry {
    public static final List<ShareEffectListener> callbacks = new ArrayList<>();
}
