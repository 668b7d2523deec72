/*
 * Card config base; each instance gets a slot key from createSlotKey and starts in INITIAL scope.
 */
package app.ui;

public abstract class BaseCardConfig {

    public AssemSlotKey key = SearchServiceDelegate.INSTANCE.createSlotKey();

    public AssemActiveState scope = AssemActiveState.INITIAL;
}
