/*
 * Single shared property reference that reads removeTimeEffect from an FTCEditEffectState; it is
 * registered with its owner class, its name and its getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.effect.FTCEditEffectState;

/**
 * Property reference to {@code FTCEditEffectState#getRemoveTimeEffect()}.
 */
public final class RemoveTimeEffectProperty extends StatePropertyReference {

    public static final RemoveTimeEffectProperty INSTANCE = new RemoveTimeEffectProperty();

    public RemoveTimeEffectProperty() {
        super(FTCEditEffectState.class,
            "removeTimeEffect",
            "getRemoveTimeEffect()Lcom/bytedance/jedi/arch/JediUnitEvent;",
            0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be an FTCEditEffectState, or the cast throws ClassCastException.
        return ((FTCEditEffectState) receiver).getRemoveTimeEffect();
    }
}
