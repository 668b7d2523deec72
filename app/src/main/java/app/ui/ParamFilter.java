package app.ui;

import java.util.Map;

/**
 * Predicate over a string-to-string parameter map; implementations decide whether a map passes.
 */
public interface ParamFilter {
    boolean accepts(final Map<String, String> params);
}
