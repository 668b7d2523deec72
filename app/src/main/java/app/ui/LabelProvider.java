package app.ui;

public interface LabelProvider {
    /**
     * Returns display text for index i. CharSequence allows styled text.
     */
    CharSequence getLabel(int i);
}
