package app.ui;

import kotlin.jvm.functions.Function1;

public abstract interface EffectListView extends ComponentMarker {

    // Method to add a single effect to the view
    void addEffect(FilterSwitchEvent2 effect);

    // Method to filter effects based on a predicate
    void filterEffects(Function1<? super FilterSwitchEvent2, Boolean> predicate);

    // Method to remove effects from the view based on a predicate
    void removeEffectsWhere(Function1<? super FilterSwitchEvent2, Boolean> predicate);

    /**
     * Declared apart from add, filter and remove, so a caller can make several changes before one
     * notification.
     */
    void notifyChanged();
}
