package app.ui;

/**
 * Empty marker interface that adds nothing beyond ComponentMarker itself.
 */
public interface RecordApiComponent2 extends ComponentMarker {
}
