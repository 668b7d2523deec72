/*
 * Offset listener that copies each offset pair into the x and y fields of the MotionInfo it holds.
 */
package app.ui;

public final class MotionPositionListener implements OffsetListener3 {
    public final MotionInfo info;

    public MotionPositionListener(MotionInfo motionInfo) {
        this.info = motionInfo;
    }

    @Override
    public void onOffsetChanged(float f, float f2) {
        MotionInfo motionInfo = this.info;
        motionInfo.x = f;
        motionInfo.y = f2;
    }
}
