/*
 * Gson type token that captures the AlgorithmConfig type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.AlgorithmConfig;

public final class AlgorithmConfigTypeToken extends TypeToken<AlgorithmConfig> {
}
