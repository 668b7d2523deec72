/*
 * Provides four-argument function objects, one shared instance per kind obtained through
 * getInstance. Kind 0 only casts its second and third arguments. Kind 1 sets
 * EmojiChannelRegistry.initialized. Kind 2 shows or hides the join view inside the given UIAssem's
 * container. All three return Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

public class PanelVisibilityAction extends LambdaBase implements FourArgCallback {
    // Lazily created shared instance per kind.
    public static final AtomicReferenceArray instances = new AtomicReferenceArray<>(3);
    public final int kind;

    public PanelVisibilityAction(int kind) {
        super(4);
        this.kind = kind;
    }

    public static PanelVisibilityAction getInstance(int kind) {
        PanelVisibilityAction action = (PanelVisibilityAction) instances.get(kind);
        if (action == null) {
            // If two threads race, only the first compareAndSet stores its instance. Both then
            // read back that stored instance, so callers of a kind share one object.
            instances.compareAndSet(kind, null, new PanelVisibilityAction(kind));
            return (PanelVisibilityAction) instances.get(kind);
        }
        return action;
    }

    /**
     * The only effect is the casts, which throw ClassCastException when arg2 is not a Number or
     * arg3 is not a Boolean.
     */
    public static final Object checkArgumentTypes(PanelVisibilityAction action, Object arg1, Object arg2, Object arg3, Object arg4) {
        ((Number) arg2).intValue();
        ((Boolean) arg3).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object markInitialized(PanelVisibilityAction action, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (!EmojiChannelRegistry.initialized) {
            EmojiChannelRegistry.initialized = true;
        }
        return Unit.INSTANCE;
    }

    public static Object updateJoinVisibility(PanelVisibilityAction action, Object arg1, Object arg2, Object arg3, Object arg4) {
        UIAssem assem = (UIAssem) arg1;
        boolean booleanValue = (Boolean) arg2;
        boolean booleanValue1 = (Boolean) arg3;
        boolean booleanValue2 = (Boolean) arg4;
        // The view is GONE (8) only when all three flags are false; any true flag makes it VISIBLE
        // (0). For example, false, false, true gives 0.
        ViewUtils5.setVisibility(!booleanValue && !booleanValue1 && !booleanValue2 ? 8 : 0,
                assem.getContainerView().findViewById(FanGroupJoinView.JOIN.getId()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (kind) {
            case 0:
                return checkArgumentTypes((PanelVisibilityAction) this, arg1, arg2, arg3, arg4);
            case 1:
                return markInitialized((PanelVisibilityAction) this, arg1, arg2, arg3, arg4);
            case 2:
                return updateJoinVisibility((PanelVisibilityAction) this, arg1, arg2, arg3, arg4);
            default:
                // An unknown kind returns null rather than Unit.
                return null;
        }
    }
}
