/*
 * Captures Map<String, ? extends PicConfItem> as a runtime Type so Gson can deserialize it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.gamora.editorpro.aigc.model.PicConfItem;

import java.util.Map;

public final class PicConfItemMapToken extends TypeToken<Map<String, ? extends PicConfItem>> {
}
