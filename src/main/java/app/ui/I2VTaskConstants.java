/*
 * Holds one shared _0nDh, fetched from _0nDi.LIZ() once when the class is initialised.
 */
package app.ui;

import X._0nDh;
import X._0nDi;

public final class I2VTaskConstants {
    public static final _0nDh instance = _0nDi.LIZ();
}
