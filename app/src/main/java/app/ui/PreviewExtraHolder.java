/*
 * Mutable holder for one public map of string-keyed extras, which starts out null.
 */
package app.ui;

import java.util.Map;

public final class PreviewExtraHolder {
    public Map<String, Object> extras;
}
