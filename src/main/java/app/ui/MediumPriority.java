package app.ui;

/**
 * Priority 2, the highest value among the subclasses shown.
 */
public final class MediumPriority extends TaskPriority {
    public MediumPriority() {
        super(2);
    }
}
