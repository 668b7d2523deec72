package app.ui;

@ClassMarker
public final class BooleanFlag3 implements StateToggle {
    public boolean enabled;

    @Override
    public final boolean isActive3() {
        return enabled;
    }

    // Returns true when the stored value actually changed.
    @Override
    public final boolean setActive(boolean active) {
        // Example: with false stored, setActive(true) stores true and returns true; calling it
        // again returns false.
        boolean last = enabled;
        enabled = active;
        return last != active;
    }
}
