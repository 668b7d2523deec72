/*
 * Measures a set path: its length, and a segment between two distances copied into a destination.
 */
package app.ui;

public interface PathMeasurer {

	public abstract float getLength();

	public abstract boolean getSegment(float startD, float stopD, PathBuilder2 dst);

	public abstract void setPath(PathWrapper path);
}
