package app.ui;

// Engine callback marker interface
public interface EngineCallback3 {
}
