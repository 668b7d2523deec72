/*
 * Gson type token for a list of lyric sticker request parameters, captured with a wildcard element
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.gamora.editor.lyric.api.LyricStickerReqInputParams;

import java.util.List;

public final class LyricStickerParamsListToken extends TypeToken<List<? extends LyricStickerReqInputParams>> {
}
