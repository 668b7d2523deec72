/*
 * Holds an insertion-ordered map of string request parameters, starting empty.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamsMapBuilder {

    public final Map<String, String> params = new LinkedHashMap();
}
