/*
 * Kotlin property reference that reads the fail UI event from a ReuseTemplateSceneStates, so
 * callers can select that state through the single shared instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FailStateSelector extends PropertyReference1Impl {
    public static final FailStateSelector INSTANCE = new FailStateSelector();

    public FailStateSelector() {
        super(ReuseTemplateSceneStates.class, "fail", "getFail()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReuseTemplateSceneStates) obj).getFail();
    }
}
