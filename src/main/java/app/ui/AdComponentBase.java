/*
 * Shared base for ad components that holds the web model, an event router and a mutable listener
 * list. addListener appends to that list, which starts empty and keeps duplicates. onStart does
 * nothing here, so subclasses override it to react.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class AdComponentBase implements AnimationHandler2, StateListener19 {
    public final AdWebModel context;
    public final List<SheetCallback3> listeners;
    public final EventRouter3 router;

    @Override // X.AnimationHandler2
    public final void addListener(AnimationCallback6 animationCallback6) {
        this.listeners.add(animationCallback6);
    }

    @Override // X.StateListener19
    public void onStart(ComponentState2 componentState2) {
    }

    public AdComponentBase(AdWebModel adWebModel, EventRouter3 eventRouter3) {
        this.context = adWebModel;
        this.router = eventRouter3;
        this.listeners = new ArrayList();
    }
}
