package app.ui;

/**
 * Supplies two boxed Integer values, primary and secondary; ChipAdapter3 hands the whole object to
 * each ChipView.
 */
public interface ChipSelectionStyle {
    Integer getPrimaryValue();

    Integer getSecondaryValue();
}
