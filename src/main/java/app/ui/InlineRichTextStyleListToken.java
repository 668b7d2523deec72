/*
 * Captures List<? extends InlineRichTextStyleData> as a runtime Type so Gson can deserialize into
 * that generic list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.editSticker.text.bean.InlineRichTextStyleData;

import java.util.List;

public final class InlineRichTextStyleListToken extends TypeToken<List<? extends InlineRichTextStyleData>> {
}
