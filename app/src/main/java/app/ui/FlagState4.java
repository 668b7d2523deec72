package app.ui;

public final class FlagState4 {
    /**
     * Both fields start as false and zero until assigned.
     */
    public boolean enabled;
    public int level;

    public FlagState4() {
    }
}
