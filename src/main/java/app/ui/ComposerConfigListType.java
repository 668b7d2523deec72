/*
 * A Gson TypeToken that captures List<LiveEffect.ComposerConfig> so the generic type survives
 * erasure.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ComposerConfigListType extends TypeToken<List<LiveEffect.ComposerConfig>> {
}
