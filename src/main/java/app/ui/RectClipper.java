/*
 * Intersects one rectangle with each rectangle of a list and returns the results in a new list, in
 * the same order. An empty list yields an empty result.
 */
package app.ui;

import java.util.ArrayList;

public final class RectClipper {
    public static final ArrayList<ObstructionRect> clipRects(ObstructionRect obstructionRect, ArrayList<ObstructionRect> list) {
        ArrayList obstructionRectList = new ArrayList(); // 返回的obstructionRectList
        for (ObstructionRect obstructionRect2 : list) {
            obstructionRectList.add(obstructionRect.intersect(obstructionRect2));
        }
        return obstructionRectList;
    }
}
