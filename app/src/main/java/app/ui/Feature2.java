package app.ui;

// Marker interface
public interface Feature2 {
}
