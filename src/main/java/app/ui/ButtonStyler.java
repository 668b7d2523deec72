/*
 * Contract for buttons that can be given text with a style variant, and a start icon.
 */
package app.ui;

public interface ButtonStyler {
    NewIconButton applyStyle(String str, ButtonStyle12 buttonStyle12);

    void setNewIcon(int i);
}
