/*
 * Callback interface that receives PageCloseBackData through report.
 */
package app.ui;

public interface MetricListener {
    void report(PageCloseBackData data);
}
