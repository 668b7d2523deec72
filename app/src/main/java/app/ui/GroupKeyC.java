/*
 * Holds ten runtime-generated view ids and a fixed list of three group ids built from them and
 * from GroupKeyB, all set once at class initialization.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import android.view.View;

import java.util.List;

public final class GroupKeyC {
    public static final int viewIdOne = View.generateViewId();
    public static final int viewIdTwo = View.generateViewId();
    public static final int viewIdThree = View.generateViewId();
    public static final int viewIdFour = View.generateViewId();
    public static final int viewIdFive = View.generateViewId();
    public static final int viewIdSix = View.generateViewId();
    public static final int viewIdSeven = View.generateViewId();
    public static final int viewIdEight = View.generateViewId();
    public static final int viewIdNine = View.generateViewId();
    public static final int viewIdTen = View.generateViewId();
    /**
     * Static fields initialize in declaration order, so viewIdOne and viewIdThree are already set
     * here, and reading GroupKeyB.idOne initializes that class first if needed; moving this line
     * above the ids would capture 0 for them.
     */
    public static final List<Integer> groupIds = CollectionsKt.listOf(Integer.valueOf(GroupKeyB.idOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree));
}
