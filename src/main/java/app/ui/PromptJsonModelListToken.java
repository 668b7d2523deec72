/*
 * Gson TypeToken that captures List<? extends PromptJsonModel>, so Gson keeps the element type of
 * that list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel;

import java.util.List;

public final class PromptJsonModelListToken extends TypeToken<List<? extends PromptJsonModel>> {
    public PromptJsonModelListToken() {
        super();
    }
}
