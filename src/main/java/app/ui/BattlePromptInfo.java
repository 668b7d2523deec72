/*
 * Immutable value that pairs a battle prompt with its display text and image model, all set once
 * in the constructor.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattlePrompt;

public final class BattlePromptInfo {
     public final BattlePrompt prompt;
     public final String text;
     public final ImageModel image;

    public BattlePromptInfo(BattlePrompt battlePrompt, String str, ImageModel imageModel) {
        this.prompt = battlePrompt;
        this.text = str;
        this.image = imageModel;
    }
}
