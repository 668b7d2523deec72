package app.ui;

/**
 * Orientation mode used by ResolutionSelector.fitToOrientation() when mapping
 * the source frame size to a resolution preset's width:height ratio.
 */
public enum Orientation6 {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    /**
     * This lowercase label is what getValue returns, not the constant name.
     */
    public final String label;

    Orientation6(String label) {
        this.label = label;
    }

    public String getValue() {
        return label;
    }

}
