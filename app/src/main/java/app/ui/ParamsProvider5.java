/*
 * Supplies a map of named parameters whose values can be any type.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider5 {
    Map<String, ?> getParams();
}
