/*
 * Lists three alternate-image processing choices (none, Gaussian, config), each with a fixed int
 * code from 0 to 2.
 */
package app.ui;

public enum AlternateImageProcess {
	ALTERNATE_IMAGE_PROCESS_NONE(0),
    ALTERNATE_IMAGE_PROCESS_GAUSSIAN(1),
    ALTERNATE_IMAGE_PROCESS_CONFIG(2);

	public final int value;
    
    public int getValue() {
        return this.value;
    }
    
    AlternateImageProcess(int value) {
        this.value = value;
    }
}
