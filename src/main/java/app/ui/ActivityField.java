/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and returns ActivityKey as
 * its rule source.
 */
package app.ui;

public final class ActivityField extends ChatListItem4 {
    public static final ActivityField INSTANCE = new ActivityField();
    public static final ActivityKey KEY = ActivityKey.INSTANCE;
    public static final float WEIGHT = 1.0f;

    @Override
    public float getWeight() {
        return WEIGHT;
    }

    @Override
    public FieldKey getRuleSource() {
        return KEY;
    }
}
