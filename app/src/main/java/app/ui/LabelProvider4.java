/*
 * Abstract base that supplies a label string for each index and can refresh its data.
 */
package app.ui;

public abstract class LabelProvider4 {

    public abstract String getLabel(int index);

    public abstract void refresh();

    public LabelProvider4() {
    }

}
