/*
 * Detect record with no data, which DetectTaskPoster queues ahead of its detect task.
 */
package app.ui;

public final class EmptyDetectRecord implements DetectRecord {
}
