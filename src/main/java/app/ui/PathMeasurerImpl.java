/*
 * Implements PathMeasurer on android.graphics.PathMeasure, unwrapping PathWrapper to its native
 * Path both for the measured path and for the segment target.
 */
package app.ui;

import android.graphics.PathMeasure;

public final class PathMeasurerImpl implements PathMeasurer {
	public final PathMeasure measure;

	public PathMeasurerImpl(PathMeasure pathMeasure) {
		this.measure = pathMeasure;
	}

	@Override
	public final void setPath(PathWrapper path) {
		// A null wrapper passes null, leaving the measure with no path. forceClosed is false, so
		// an open contour is measured as drawn.
		measure.setPath(path != null?path.nativePath:null, false);
	}

	@Override
	public final boolean getSegment(float startD, float stopD, PathBuilder2 dst) {
		PathMeasure pathMeasure = measure;
		android.graphics.Path target;

		// Only paths backed by an android.graphics.Path can receive the segment.
		if(dst instanceof PathWrapper) {
			target = ((PathWrapper)dst).nativePath;
		} else {
			throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
		}

		// startWithMoveTo is true, so the segment starts a new contour in the target instead of
		// joining its last point.
		return pathMeasure.getSegment(startD, stopD, target, true);
	}

	@Override
	public final float getLength() {
		return measure.getLength();
	}
}
