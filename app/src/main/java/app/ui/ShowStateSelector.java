/*
 * Kotlin property reference that reads the progress UI event from a ReuseTemplateSceneStates, so
 * callers can select that state through the single shared instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowStateSelector extends PropertyReference1Impl {
    public static final ShowStateSelector INSTANCE = new ShowStateSelector();

    public ShowStateSelector() {
        super(ReuseTemplateSceneStates.class, "progress", "getProgress()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object reuseTemplateSceneStates) {
        return ((ReuseTemplateSceneStates) reuseTemplateSceneStates).getProgress();
    }
}
