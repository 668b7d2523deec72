/*
 * Stores nullable start and end progress floats and reads values by index.
 */
package app.ui;

public interface ProgressValueStore {
    Float getEndValue();

    Float getStartValue();

    Float getValueAt(int index);

    void setEndValue(Float progress);

    void setStartValue(Float startValue);
}
