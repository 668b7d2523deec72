/*
 * Gson type token that captures the effect-parser Content type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Content;

public final class ContentTypeToken extends TypeToken<Content> {
}
