/*
 * Holds a public mutable map from string keys to font face sources.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class FontFaceRegistry {
    public final Map<String, FontFaceSource> entries = new HashMap<>();
}
