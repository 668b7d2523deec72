/*
 * Interface extending ComponentMarker that declares no further members.
 */
package app.ui;

public interface RecordStateApi extends ComponentMarker {
}
