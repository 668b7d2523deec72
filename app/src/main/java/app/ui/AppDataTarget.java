package app.ui;

/**
 * Interface for App Data event targets
 */
public interface AppDataTarget {
    // Marker interface
}
