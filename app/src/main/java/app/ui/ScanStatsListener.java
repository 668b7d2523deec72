package app.ui;

/**
 * ScanStatsListener - Empty interface used as a type marker
 */
public interface ScanStatsListener {
}
