package app.ui;

/**
 * A defined event: the log it goes to, its name, an optional label, and the parameters that it
 * carries.
 */
public final class EventDefinition2 {
    public final String category;
    public final String name;
    public final String label;
    public final EventParam5[] params;

    public EventDefinition2(String category, String name, String label, EventParam5[] params) {
        this.category = category;
        this.name = name;
        this.label = label;
        this.params = params;
    }
}
