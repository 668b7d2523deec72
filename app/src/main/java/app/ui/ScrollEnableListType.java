/*
 * Gson TypeToken whose captured type is Boolean, used by ScrollViewManager for the scrollEnable
 * prop.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ScrollEnableListType extends TypeToken<Boolean> {
}
