/*
 * Combines ScoreProvider with the PerfComponent lifecycle in one interface.
 */
package app.ui;

public interface PerfDataSource extends ScoreProvider, PerfComponent {
}
