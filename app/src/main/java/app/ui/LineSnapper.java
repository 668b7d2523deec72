/*
 * Turns moves into snapped values with hysteresis: a value close to a target jumps onto it and is
 * held there until the movement added up since the snap reaches a threshold. snapOffset does this
 * per axis toward zero and records which axes are held in centerState, while snapToGrid does it
 * toward multiples of a divisor. updateState resets centerState from a position and sets
 * snapActive, which snapToGrid also reads. A threshold or grid size at or below zero, as the -1
 * defaults are, turns that kind of snapping off.
 */
package app.ui;

import android.graphics.PointF;

// Snap calculations for sticker guide lines
public final class LineSnapper {
    
    /**
     * These add up |delta.x|, |delta.y| and |delta| while an axis or the grid value is held, and
     * each is reset to 0 when snapOffset or snapToGrid starts a hold.
     */
    public float horizontalSlack;
    public float verticalSlack;
    public float gridSlack;
    public boolean snapActive;
    public float lastRotation;
    public boolean snapped;
    
    public CenterLineState centerState = new CenterLineState(false, false);
    public float snapThresholdX = -1.0F;
    public float snapThresholdY = -1.0F;
    public float gridSize = -1.0F;
    public float minSnapDistance = -1.0F;

    public final PointF snapOffset(PointF point, PointF delta) {
        float newX = point.x + delta.x;
        float newY = point.y + delta.y;
        float snappedX = newX;
        float snappedY = newY;
        
        // Handle X snapping
        if (snapThresholdX > 0.0F) {
            if (centerState.isHorizontallyCentered) {
                // Example with snapThresholdX 10: newX 7 snaps to 0 and resets the slack. Later
                // deltas of 3, 4 and 4 keep x at 0 until the slack reaches 11, and x is then
                // released once |newX| is 10 or more.
                if (horizontalSlack < snapThresholdX) {
                    horizontalSlack += Math.abs(delta.x);
                    snappedX = 0.0F;
                } else if (Math.abs(snappedX) >= snapThresholdX) {
                    // Mask 2 keeps the vertical flag and clears only the horizontal one.
                    centerState = CenterLineState.copy$default(centerState, false, false, 2);
                }
            } else if (Math.abs(snappedX) < snapThresholdX) {
                centerState = CenterLineState.copy$default(centerState, true, false, 2);
                horizontalSlack = 0.0F;
                snappedX = 0.0F;
            }
        }
        
        // Handle Y snapping
        if (snapThresholdY > 0.0F) {
            if (centerState.isVerticallyCentered) {
                if (verticalSlack < snapThresholdY) {
                    verticalSlack += Math.abs(delta.y);
                    snappedY = 0.0F;
                } else if (Math.abs(snappedY) >= snapThresholdY) {
                    centerState = CenterLineState.copy$default(centerState, false, false, 1);
                }
            } else if (Math.abs(snappedY) < snapThresholdY) {
                centerState = CenterLineState.copy$default(centerState, false, true, 1);
                verticalSlack = 0.0F;
                snappedY = 0.0F;
            }
        }
        
        return new PointF(snappedX, snappedY);
    }

    public final float snapToGrid(float value, float delta, int gridDivisor) {
        float newValue = value + delta;
        if (gridSize <= 0.0F) {
            return newValue;
        } else {
            float remainder = Math.abs(newValue % gridDivisor);
            if (snapActive) {
                gridSlack += Math.abs(delta);
                // While held, the old value is returned unchanged until the summed |delta| reaches
                // gridSize.
                if (gridSlack < gridSize) {
                    return value;
                }
                if (remainder >= gridSize && remainder <= (float) gridDivisor - gridSize) {
                    snapActive = false;
                }
                return newValue;
            } else if (remainder < gridSize || remainder > (float) gridDivisor - gridSize) {
                snapActive = true;
                gridSlack = 0.0F;
                // Example with gridDivisor 90 and gridSize 5: newValue 86 has remainder 86 > 85,
                // so segments 0 plus correction 1 gives 90, and -86 gives -90 the same way.
                int segments = (int) newValue / gridDivisor;
                int correction = (remainder < gridSize) ? 0 : ((newValue < 0.0F) ? -1 : 1);
                return (float) (segments + correction) * (float) gridDivisor;
            }
            return newValue;
        }
    }

    public final void updateState(PointF point, float rotation) {
        // Centered on an axis when there is no offset along it
        centerState = new CenterLineState(point.x == 0.0F, point.y == 0.0F);
        
        // Track rotation for snap activation
        snapActive = (rotation % 90.0F) == 0.0F;
    }
}
