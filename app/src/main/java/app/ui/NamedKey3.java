package app.ui;

/**
 * Base class holding a name.
 */
public abstract class NamedKey3 {
    public final String name;

    /**
     * The name is stored as given, with no null or empty check.
     */
    public NamedKey3(String name) {
        this.name = name;
    }
}
