/*
 * BooleanLiveData of string maps, built through the implicit no-argument superclass constructor.
 */
package app.ui;

import java.util.Map;

public final class StringMapSetting extends BooleanLiveData<Map<String, ? extends String>> {
}
