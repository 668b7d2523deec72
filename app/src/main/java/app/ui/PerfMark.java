/*
 * Empty marker type; TimestampMark values are stored in PerfMark fields.
 */
package app.ui;

public interface PerfMark {
}
