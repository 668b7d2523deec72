/*
 * Holds nine ids from View.generateViewId, each assigned once when the class first initializes;
 * other files pass them to bindGroups as group keys and use idFour as an element id.
 */
package app.ui;

import android.view.View;

public final class GroupKeyB {
    /**
     * Each call returns a new id, so the nine values differ from one another within the process,
     * but they are not fixed constants and may differ between process starts.
     */
    public static final int idOne = View.generateViewId();
    public static final int idTwo = View.generateViewId();
    public static final int idThree = View.generateViewId();
    public static final int idFour = View.generateViewId();
    public static final int idFive = View.generateViewId();
    public static final int idSix = View.generateViewId();
    public static final int idSeven = View.generateViewId();
    public static final int idEight = View.generateViewId();
    public static final int idNine = View.generateViewId();
}
