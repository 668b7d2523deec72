/*
 * ReadableValueHolder for a String-to-String map that adds no members of its own.
 */
package app.ui;

import java.util.Map;

public final class PlainStringMapSetting extends ReadableValueHolder<Map<String, ? extends String>> {
}
