/*
 * Wraps a PromptModel so that it is handed out at most once. The first consume call sets the
 * public consumed flag, and from then on it returns null; setting that flag from outside has the
 * same effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;

public final class AILivePromptConsumable {
    public boolean consumed;
    public final PromptModel model;

    public AILivePromptConsumable(PromptModel model) {
        this.model = model;
    }

    // Hands out the model once; later calls return null
    public final PromptModel consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.model;
    }
}
