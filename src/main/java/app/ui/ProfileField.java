/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and uses ProfileKey as its
 * rule source.
 */
package app.ui;

public final class ProfileField extends ChatListItem4 {
    public static final ProfileField INSTANCE = new ProfileField();
    public static final ProfileKey KEY = ProfileKey.INSTANCE;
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
