/*
 * Property reference reading shouldShowExitDialog from AIPlaygroundBackStates; its signature says
 * the getter returns a UIEvent rather than a plain boolean flag.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExitDialogProperty extends PropertyReference1Impl {
    public static final ExitDialogProperty INSTANCE = new ExitDialogProperty();
    public ExitDialogProperty() {
        super(
                AIPlaygroundBackStates.class,
                "shouldShowExitDialog",
                "getShouldShowExitDialog()Lcom/bytedance/als/ui/state/UIEvent;",
                0
        );
    }
    /**
     * Goes through the state's own getter, so any logic inside getShouldShowExitDialog runs on
     * each read.
     */
    @Override
    public final Object get(Object backState) {
        return ((AIPlaygroundBackStates) backState).getShouldShowExitDialog();
    }
}
