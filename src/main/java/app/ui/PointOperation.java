/*
 * Operation that combines two packed longs into one. DEFAULT is ContentScale.INSTANCE.
 */
package app.ui;

public interface PointOperation {
    ContentScale DEFAULT = ContentScale.INSTANCE;

    long transform(long j, long j2);
}
