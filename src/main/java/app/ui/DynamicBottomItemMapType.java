/*
 * Gson TypeToken that captures the generic type Map<String, ? extends DynamicBottomItem> for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.ugc.android.editor.base.bottombar.DynamicBottomItem;

import java.util.Map;

public final class DynamicBottomItemMapType extends TypeToken<Map<String, ? extends DynamicBottomItem>> {}
