/*
 * Holds a Lazy computed on demand by StudioEditorProEnableVideoAlphaSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class StudioEditorProEnableVideoAlpha {
    public static final Lazy value = LazyFactory.create(new StudioEditorProEnableVideoAlphaSupplier());
}
