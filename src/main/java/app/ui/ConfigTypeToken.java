/*
 * Subclasses Gson's TypeToken to carry the generic Config type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Config;

public final class ConfigTypeToken extends TypeToken<Config> {}
