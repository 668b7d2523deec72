/*
 * Gson type token that keeps the List<? extends SetSticker> type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;

import java.util.List;

public final class StickerSetListTypeToken extends TypeToken<List<? extends SetSticker>> {
}
