package app.ui;

/**
 * Has the same two-value shape as ChipSelectionStyle but is a separate type, so one can't stand in
 * for the other.
 */
public interface ChipSelectionStyleAlt {
    Integer getPrimaryValue();

    Integer getSecondaryValue();
}
