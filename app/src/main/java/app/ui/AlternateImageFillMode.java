/*
 * Lists two alternate-image fill modes, each with a fixed int code: 0 for hidden and 1 for fill.
 */
package app.ui;

public enum AlternateImageFillMode {
	ALTERNATE_IMAGE_HIDDEN_MODE(0),
    ALTERNATE_IMAGE_FILL_MODE(1);

	public final int value;
    
    public int getValue() {
        return this.value;
    }
    
    AlternateImageFillMode(int value) {
        this.value = value;
    }
}
