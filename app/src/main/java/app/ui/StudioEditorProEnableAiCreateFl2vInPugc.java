/*
 * Holds a Lazy computed on demand by StudioEditorProEnableAiCreateFl2vInPugcSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class StudioEditorProEnableAiCreateFl2vInPugc {
    public static final Lazy value = LazyFactory.create(new StudioEditorProEnableAiCreateFl2vInPugcSupplier());
}
