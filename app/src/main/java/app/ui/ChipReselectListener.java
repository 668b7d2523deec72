package app.ui;

/**
 * Single-method callback that ChipAdapter3.selectExclusive calls when the chip being selected was
 * already selected.
 */
public interface ChipReselectListener {
    void onReselected();
}
