/*
 * Kotlin property reference to the story-page-selected event of a HolderEventSource, shared
 * through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnStoryPageSelectedEventRef extends PropertyReference1Impl {
    public static final OnStoryPageSelectedEventRef INSTANCE = new OnStoryPageSelectedEventRef();

    public OnStoryPageSelectedEventRef() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        // Reads the field directly, although the super constructor is given a getter signature.
        return ((HolderEventSource) holderEventSource).onStoryPageSelectedEvent;
    }
}
