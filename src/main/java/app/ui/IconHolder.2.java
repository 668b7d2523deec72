package app.ui;

// Marker interface for panel items whose icons can be prefetched
public interface IconHolder {
}
