package app.ui;

public final class ModeResolver2 {
    // Returns the known mode with this code, or a new mode for an unknown code.
    public static InteractMode resolve(Integer value) {
        // A null code yields DEFAULT, never null.
        if (value == null) return InteractMode.DEFAULT;
        InteractMode found = null;
        for (InteractMode interactMode : InteractMode.VALUES) {
            if (interactMode.code == value.intValue()) {
                found = interactMode;
                break;
            }
        }
        InteractMode our = found;
        if (our != null) return our;
        // A new instance on every call, so identity checks against VALUES fail.
        return new InteractMode(value);
    }
}
