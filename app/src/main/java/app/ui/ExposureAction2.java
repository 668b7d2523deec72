package app.ui;

// A single action bound to a feed item.
public interface ExposureAction2 {
	/**
	 * No arguments or result; needed state must live in the implementation.
	 */
	void run();
}
