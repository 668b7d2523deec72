/*
 * ReadableValueHolder for a String-to-String map that adds no members.
 */
package app.ui;

import java.util.Map;

public final class DefaultStringMapSetting extends ReadableValueHolder<Map<String, ? extends String>> {
}
