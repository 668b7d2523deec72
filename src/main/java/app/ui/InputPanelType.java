/*
 * Input panel states, with a mutable panel type string for each constant.
 */
package app.ui;

public enum InputPanelType {
    Keyboard,
    Panel,
    Close;

    public String panelType = "";

    InputPanelType() {
    }

    public String getPanelType() {
        return this.panelType;
    }

    /**
     * Enum constants are shared, so this changes the type for every user of the constant; it
     * returns this for chaining.
     */
    public InputPanelType setPanelType(String str) {
        this.panelType = str;
        return this;
    }

    public boolean isEmojiPanel() {
        if (this == Panel && "emoji".equals(this.panelType)) {
            return true;
        }
        return false;
    }
}
