/*
 * Gson type token that captures the generic type List<InteractStickerStruct>, so deserialization
 * keeps the element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.List;

public class InteractStickerListTypeToken extends TypeToken<List<InteractStickerStruct>> {
}
