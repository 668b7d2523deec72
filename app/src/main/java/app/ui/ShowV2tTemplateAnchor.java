/*
 * Holds a Lazy computed on demand by ShowV2tTemplateAnchorSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class ShowV2tTemplateAnchor {
    public static final Lazy value = LazyFactory.create(new ShowV2tTemplateAnchorSupplier());
}
