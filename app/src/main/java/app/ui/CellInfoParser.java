/*
 * Argument-free parse that returns a string-keyed map, so each implementation receives its input
 * through its constructor.
 */
package app.ui;

import java.util.Map;

public interface CellInfoParser {
    Map<String, Object> parse();
}
