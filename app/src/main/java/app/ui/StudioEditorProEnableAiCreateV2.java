/*
 * Holds a Lazy computed on demand by StudioEditorProEnableAiCreateV2Supplier.
 */
package app.ui;

import kotlin.Lazy;

public final class StudioEditorProEnableAiCreateV2 {
    public static final Lazy value = LazyFactory.create(new StudioEditorProEnableAiCreateV2Supplier());
}
