/*
 * Works out the hammer's swing from a start point toward a target and hands the resulting
 * keyframes to a PathAnimator. The constructor does all the work. It places an anchor behind the
 * start point and picks an up direction perpendicular to the travel direction. It derives start
 * and end rotations, then maps each keyframe description through computePoint to a position and a
 * control point relative to the anchor and target. flipped mirrors the up side and the rotations.
 * halved divides the vertical offsets by distanceUpScale and, for non-vertical travel, halves the
 * end-rotation fraction.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.Vec2;

import java.util.ArrayList;
import java.util.List;

public final class HammerPathBuilder {
    public final HammerAnimationDesc config;
    public final PathAnimator pathAnimator;

    public HammerPathBuilder(HammerAnimationDesc config, Vec2 startPoint, Vec2 targetPoint, boolean flipped, boolean halved) {
        this.config = config;
        Vec2 center = new Vec2(0.5f, 0.5f);
        Vec2 up = new Vec2(0.0f, -1.0f);
        Vec2 direction = targetPoint.minus(startPoint).normalize();
        // The anchor lies anchorDistance behind the start, against the direction of travel.
        // Example: start (0.2, 0.5), target (0.8, 0.5), direction (1, 0) and anchorDistance 0.1
        // give anchor (0.1, 0.5).
        Vec2 anchor = startPoint.minus(direction.scale(config.anchorDistance));
        PointF directionPoint = targetPoint.minus(startPoint).normalize();
        Vec2 toCenter = center.minus(startPoint).normalize();
        Vec2 side = new Vec2(directionPoint.y, -directionPoint.x);
        Vec2 otherSide = new Vec2(-directionPoint.y, directionPoint.x);
        // side becomes whichever perpendicular of the direction points more toward (0.5, 0.5). A
        // tie picks otherSide.
        if (!(VectorMath.dot(toCenter, side) > VectorMath.dot(toCenter, otherSide))) {
            side = otherSide;
        }
        Vec2 upDirection;
        float startRotation;
        float endRotation;
        // Direction is (nearly) parallel to the vertical axis
        if (Math.abs((up.x * direction.y) - (up.y * direction.x)) < 0.0001f) {
            if (flipped) {
                upDirection = new Vec2(-side.x, -side.y);
            } else {
                upDirection = side;
            }
            float sideX = side.x;
            startRotation = config.horizontalStartRotation;
            // When side points left or straight along y (x not above 0), both horizontal rotations
            // change sign.
            if (!(sideX > 0.0f)) {
                startRotation = -startRotation;
            }
            endRotation = config.horizontalEndRotation;
            if (!(sideX > 0.0f)) {
                endRotation = -endRotation;
            }
            // Inside this branch the same cross-product test already holds, so the sign flip below
            // depends only on pointsUp and flipped. When the direction has positive dot with (0,
            // -1), the rotations are negated if not flipped; otherwise they are negated if
            // flipped.
            boolean parallel = Math.abs((up.x * direction.y) - (up.y * direction.x)) < 0.0001f;
            boolean pointsUp = VectorMath.dot(up, direction) > 0.0f;
            if (parallel && pointsUp) {
                if (!flipped) {
                    startRotation = -startRotation;
                    endRotation = -endRotation;
                }
            } else if (flipped) {
                startRotation = -startRotation;
                endRotation = -endRotation;
            }
        } else {
            Vec2 normal = new Vec2(direction.y, -direction.x);
            Vec2 otherNormal = new Vec2(-direction.y, direction.x);
            Vec2 vertical = new Vec2(0.0f, -1.0f);
            // Picks the perpendicular with the larger dot product with (0, -1), so the normal
            // points toward negative y. A tie picks otherNormal.
            if (!(VectorMath.dot(vertical, normal) > VectorMath.dot(vertical, otherNormal))) {
                normal = otherNormal;
            }
            if (flipped) {
                upDirection = new Vec2(-normal.x, -normal.y);
            } else {
                upDirection = normal;
            }
            // For non-vertical travel, the anchor also moves anchorCenterUpMagnitude against
            // upDirection.
            anchor = anchor.minus(upDirection.scale(config.anchorCenterUpMagnitude));
            // atan2(x, -y) gives the angle from (0, -1) toward +x in degrees. For example, (1, 0)
            // gives 90 and (0, 1) gives 180.
            startRotation = (float) Math.atan2(normal.x, -normal.y) * 180.0f / 3.1415927f;
            if (startRotation > 180.0f) {
                startRotation -= 360.0f;
            }
            float directionAngle = (float) Math.atan2(direction.x, -direction.y) * 180.0f / 3.1415927f;
            if (directionAngle > 180.0f) {
                directionAngle -= 360.0f;
            }
            float targetAngle = flipped ? -directionAngle : directionAngle;
            float fraction = config.endRotationForHorizontalFraction;
            // Interpolates from startRotation toward targetAngle. Example: start 30, target 90 and
            // fraction 0.5 give 0.5·60+30 = 60, or 0.25·60+30 = 45 when halved.
            endRotation = (halved ? fraction / 2 : fraction) * (targetAngle - startRotation) + startRotation;
        }
        HammerPathGeometry geometry = new HammerPathGeometry(startRotation, endRotation, anchor, targetPoint, upDirection);
        float distanceUpScale = config.distanceUpScale;
        List<HammerKeyframeDesc> descriptions = config.keyframeDescriptions;
        ArrayList<Keyframe> keyframes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(descriptions, 10));
        for (HammerKeyframeDesc hammerKeyframeDesc : descriptions) {
            float distanceUp = hammerKeyframeDesc.distanceUp;
            if (halved) {
                // When halved, vertical offsets shrink by the scale. For example, 0.3 with
                // distanceUpScale 2 becomes 0.15.
                distanceUp /= distanceUpScale;
            }
            Vec2 position = computePoint(hammerKeyframeDesc.distance, distanceUp, geometry.anchor, geometry.target, geometry.upDirection);
            float controlDistanceUp = hammerKeyframeDesc.controlDistanceUp;
            if (halved) {
                controlDistanceUp /= distanceUpScale;
            }
            Vec2 controlPoint = computePoint(hammerKeyframeDesc.controlDistance, controlDistanceUp, geometry.anchor, geometry.target, geometry.upDirection);
            float rotation = hammerKeyframeDesc.hasTargetRotation ? geometry.endRotation : geometry.startRotation;
            // Milliseconds are truncated to long, so a fraction like 0.3333 of 100 gives 33.
            keyframes.add(new Keyframe(position, controlPoint, (long) (this.config.totalDuration * hammerKeyframeDesc.duration), hammerKeyframeDesc.interpolation, rotation));
        }
        // The animator is built from all keyframes at once, and config.customInterpolator is used
        // by any CUSTOM_CUBIC segment.
        this.pathAnimator = new PathAnimator(this.config.customInterpolator, keyframes);
    }

    // Point at a fraction of the from-to segment, shifted along upDirection; both scaled by the segment length
    public static Vec2 computePoint(float distance, float distanceUp, Vec2 from, Vec2 to, Vec2 upDirection) {
        Vec2 direction = to.minus(from).normalize();
        PointF delta = to.minus(from);
        float x = delta.x;
        float y = delta.y;
        // Offsets scale with this length, so the curve keeps its shape whatever the distance to
        // the target. Example: from (0, 0), to (1, 0), distance 0.5, distanceUp 0.2 and
        // upDirection (0, -1) give (0.5, -0.2).
        float length = (float) Math.sqrt(x * x + y * y);
        PointF along = direction.scale(distance * length);
        PointF base = new Vec2(from.x + along.x, from.y + along.y);
        // The up offset is the unit upDirection times length times distanceUp.
        PointF offset = upDirection.scale(length).scale(distanceUp);
        return new Vec2(base.x + offset.x, base.y + offset.y);
    }
}
