/*
 * Holds two callbacks: one takes a new AIGenerationType, and the other takes a string, a boolean
 * and a string. The constructor stores the given handler objects as those function types.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AIToolActionHandlers {

    public final Function1<AIGenerationType, Unit> onGenerationTypeChanged;

    public final ThreeArgCallback<String, Boolean, String, Unit> onClickEvent;

    public AIToolActionHandlers(GenerationTypeChangeHandler generationTypeChangeHandler, ClickEventHandler clickEventHandler) {
        this.onGenerationTypeChanged = generationTypeChangeHandler;
        this.onClickEvent = clickEventHandler;
    }
}
