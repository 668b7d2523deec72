/*
 * Keeps the director's ruleSet in step with entity states and reports a 0/1 flag to the step
 * change listener when the set turns empty or non-empty.
 */
package app.ui;

/**
 * Listener for PlaybookItemPositionListener that manages the entity state change set and triggers
 * dependent state callbacks.
 */
public final class EntityStateListener implements PlaybookItemPositionListener {
    public final PlaybookDirector director;

    public EntityStateListener(PlaybookDirector director) {
        this.director = director;
    }

    @Override
    public void onItemPositioned(int entityState, BasePlaybookEntity entity) {
        Logger26.i("PlaybookDirector", "entityState=" + entityState + ", entityName=" + entity.provideConfig().name);
        // State 0 removes the entity; any other state adds it.
        if (entityState == 0) {
            director.ruleSet.remove(entity);
        } else {
            director.ruleSet.add(entity);
        }
        // The flag is 1 for a non-empty set and 0 for an empty one. Example: from empty, a state-1
        // entity moves it from 0 to 1 and notifies; a second one keeps it at 1 and notifies
        // nothing.
        int i = 1;
        if (!(!director.ruleSet.isEmpty())) {
            i = 0;
        }
        if (director.pendingStepIndex != i) {
            director.pendingStepIndex = i;
            StateChangeListener5 stateChangeListener = director.stepChangeListener;
            if (stateChangeListener != null) {
                stateChangeListener.onStateChange(i);
            }
        }
    }
}
