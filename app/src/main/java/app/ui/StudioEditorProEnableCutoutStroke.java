/*
 * Holds a Lazy computed on demand by StudioEditorProEnableCutoutStrokeSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class StudioEditorProEnableCutoutStroke {
    public static final Lazy value = LazyFactory.create(new StudioEditorProEnableCutoutStrokeSupplier());
}
