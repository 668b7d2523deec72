/*
 * Supplies a map of named parameters whose values may be any object.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider {     
    Map<String, Object> getParams();
}
