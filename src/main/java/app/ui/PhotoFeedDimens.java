/*
 * Exposes PhotoModePager's lazily computed dimension as an int through Number.intValue.
 */
package app.ui;

public final class PhotoFeedDimens {

    public static final int getIntDimension() {
        return ((Number) PhotoModePager.pagerDimensionLazy.getValue()).intValue();
    }

}
