/*
 * Converts between a stored board position and the top-left screen point for an item of given
 * width and height. A position holds both a percentage pair and an absolute pair on a 720 by 1280
 * reference canvas. positionToPoint prefers the percentage pair when either of its values is
 * nonzero, and pointToPosition fills both pairs from the item's centre.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemPosition;

import kotlin.Pair;

public final class BoardPositionConverter {
    public static final int ORIGIN = 0;

    public static Pair positionToPoint(BoardItemPosition boardItemPosition, float f, float f2) {
        // reference canvas of 720 x 1280
        Pair pair = new Pair(720, Integer.valueOf((int) (720 / 9.0 * 16.0)));
        int iIntValue = ((Number) pair.component1()).intValue();
        int iIntValue2 = ((Number) pair.component2()).intValue();
        int screenWidth = DisplayUtils3.getScreenWidth();
        int screenHeight = DisplayUtils3.getScreenHeight();
        // Percentage mode example: screen width 1080, percentageX 50 and item width 200 give 540 -
        // 100 = 440, centring the item on that point.
        if (boardItemPosition.percentageX != 0 || boardItemPosition.percentageY != 0) {
            float f3 = 2;
            return new Pair(Float.valueOf((((float) (screenWidth * boardItemPosition.percentageX)) * 0.01f) - (f / f3)), Float.valueOf((((float) (screenHeight * boardItemPosition.percentageY)) * 0.01f) - (f2 / f3)));
        }
        // Reference-canvas fallback: x 360 of 720 maps to half the screen width before subtracting
        // half the item width.
        float f5 = (((float) boardItemPosition.x) * 1.0f) / iIntValue;
        float f7 = (((float) boardItemPosition.y) * 1.0f) / iIntValue2;
        float f8 = 2;
        return new Pair(Float.valueOf((screenWidth * f5) - (f / f8)), Float.valueOf((screenHeight * f7) - (f2 / f8)));
    }

    public static BoardItemPosition pointToPosition(float f, float f2, float f3, float f4) {
        Pair pair = new Pair(720, Integer.valueOf((int) (720 / 9.0 * 16.0)));
        int iIntValue = ((Number) pair.component1()).intValue();
        int iIntValue2 = ((Number) pair.component2()).intValue();
        int screenWidth = DisplayUtils3.getScreenWidth();
        int screenHeight = DisplayUtils3.getScreenHeight();
        float f5 = 2;
        // The item's centre as a fraction of the screen; the percentages are truncated to whole
        // numbers, so a fraction of 0.999 stores 99.
        float f6 = (f + (f3 / f5)) / screenWidth;
        float f7 = (f2 + (f4 / f5)) / screenHeight;
        BoardItemPosition boardItemPosition = new BoardItemPosition();
        boardItemPosition.x = (long) (iIntValue * f6);
        boardItemPosition.y = (long) (iIntValue2 * f7);
        float f8 = 100;
        boardItemPosition.percentageX = (long) (f6 * f8);
        boardItemPosition.percentageY = (long) (f7 * f8);
        return boardItemPosition;
    }
}
