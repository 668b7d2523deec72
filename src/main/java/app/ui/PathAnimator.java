/*
 * Turns a list of keyframes into one android Path and one ValueAnimator per keyframe, played one
 * after another by a single AnimatorSet. Each animator moves a "position" value along cumulative
 * path length and a rotation value from the previous keyframe's rotation to its own. Each
 * animator's update listener receives its segment index and this instance, and one end listener is
 * attached to the set. The set is built but not started here.
 */
package app.ui;

import Y.AnimatorEndAdapter;
import Y.PathUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PathAnimator {
    public final AnimatorSet animatorSet = new AnimatorSet();
    public BooleanCallback booleanCB;
    public final List<PathSegment> segments;
    public PointCallback pointCB;
    /**
     * One Path holds every segment, so the lengths measured below are cumulative from the first
     * point.
     */
    public final Path path = new Path();

    public PathAnimator(CustomInterpolatorDesc customInterpolatorDesc, List<Keyframe> list) {
        final ArrayList<PathSegment> arrayList = new ArrayList<>();
        float position = 0.0f;
        int i = 0;
        float previousLength = 0.0f;
        for (Keyframe keyframe : list) {
            int nextIndex = i + 1;
            if (i < 0) {
                IndexUtils.throwIndexOverflow();
                throw null;
            }
            if (i == 0) {
                PointF start = keyframe.position;
                this.path.moveTo(start.x, start.y);
                // Tiny first segment so the path is not empty
                this.path.lineTo(start.x + 1.0E-5f, start.y + 1.0E-5f);
                // The first segment has length 0, so its animator holds position at 0 and only
                // rotates from 0 to the first keyframe's rotation.
                arrayList.add(new PathSegment(keyframe, 0.0f));
            } else {
                PointF controlPoint = keyframe.controlPoint;
                PointF end = keyframe.position;
                this.path.quadTo(controlPoint.x, controlPoint.y, end.x, end.y);
                // Measures the whole path so far and subtracts the previous total to get this
                // quadratic's own length. Example: totals 0.30 then 0.75 give segment lengths 0.30
                // and 0.45. The tiny lead-in line falls into the second segment, because
                // previousLength starts at 0.
                float length = new PathMeasure(this.path, false).getLength();
                arrayList.add(new PathSegment(keyframe, length - previousLength));
                previousLength = length;
            }
            i = nextIndex;
        }
        this.segments = arrayList;
        final ArrayList<Animator> arrayList2 = new ArrayList<>();
        Iterator<PathSegment> it = this.segments.iterator();
        int index = 0;
        float rotation = 0.0f;
        while (it.hasNext()) {
            PathSegment segment = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                IndexUtils.throwIndexOverflow();
                throw null;
            }
            TimeInterpolator interpolator;
            // A null interpolation throws at the switch. An enum value with no case throws
            // UnmatchedBranchException.
            switch (segment.info.interpolation) {
                case LINEAR:
                    interpolator = new LinearInterpolator();
                    break;
                case ACCELERATE:
                    interpolator = new AccelerateInterpolator();
                    break;
                case DECELERATE:
                    interpolator = new DecelerateInterpolator();
                    break;
                case ACCELERATE_DECELERATE:
                    interpolator = new AccelerateDecelerateInterpolator();
                    break;
                case CUSTOM_CUBIC:
                    // Every CUSTOM_CUBIC segment gets its own interpolator built from the same
                    // shared control points.
                    interpolator = new CustomCubicInterpolator(customInterpolatorDesc.controlPoint1X, customInterpolatorDesc.controlPoint1Y, customInterpolatorDesc.controlPoint2X, customInterpolatorDesc.controlPoint2Y);
                    break;
                default:
                    throw new UnmatchedBranchException();
            }
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setDuration(segment.info.duration);
            valueAnimator.setInterpolator(interpolator);
            // Position runs from the running total to the total plus this segment's length.
            // Example: lengths 0, 0.3 and 0.45 give ranges [0, 0], [0, 0.3] and [0.3, 0.75].
            valueAnimator.setValues(PropertyValuesHolder.ofFloat("position", position, segment.segmentLength + position), PropertyValuesHolder.ofFloat(View.ROTATION, rotation, segment.info.rotationDeg));
            valueAnimator.addUpdateListener(new PathUpdateListener(index, this, 9));
            arrayList2.add(valueAnimator);
            position += segment.segmentLength;
            // The next segment's rotation starts where this one ends, so the rotation stays
            // continuous across segments.
            rotation = segment.info.rotationDeg;
            index = nextIndex;
        }
        // Existing listeners are cleared first, so the end adapter is the only listener on the
        // set.
        this.animatorSet.removeAllListeners();
        this.animatorSet.addListener(new AnimatorEndAdapter(this, 17));
        this.animatorSet.playSequentially(arrayList2);
    }
}
