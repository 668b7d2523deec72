/*
 * Zero-argument function that builds a Rect for holder.view reaching across to an edge view inside
 * the tagged ancestor of anchor. It returns null when that ancestor is not a ViewGroup or when a
 * descent finds no visible child. Starting at the ancestor, it picks the child nearest the end
 * edge (rightmost left-to-right, leftmost right-to-left) and descends while that child sits flush
 * with its group's inner edge and has no click listener. The chosen view's window x bounds the
 * rect horizontally; the ancestor's offset from holder.view, its height and its bottom margin
 * bound it vertically.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class EdgeRectFinder extends LambdaBase implements Function0 {
    public final AnchorTemplate holder;
    public final View anchor;

    public EdgeRectFinder(AnchorTemplate animator, View anchor) {
        super(0);
        this.holder = animator;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke() {
        View targetView = holder.view;
        View giverLine = ViewTagUtils.findTaggedAncestor(anchor);
        if (!(giverLine instanceof ViewGroup)) {
            return null;
        }

        // Window positions: array holds the chosen edge view, array2 the ancestor and array3 the
        // target.
        int[] array = new int[2];
        int[] array2 = new int[2];
        int[] array3 = new int[2];
        targetView.getLocationInWindow(array3);
        giverLine.getLocationInWindow(array2);

        ViewGroup parentGroup = (ViewGroup) giverLine;
        // Candidate edge view. It starts as the ancestor itself and is replaced as the descent
        // narrows.
        View targetviewjusttreatasgiverline = parentGroup;
        if (targetView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            Rect rect = new Rect();
            // At this point rect and rect2 both hold the ancestor's bounds, so the test below
            // passes only when its left margin plus its left padding is zero.
            targetviewjusttreatasgiverline.getGlobalVisibleRect(rect);
            Rect rect2 = new Rect();
            giverLine.getGlobalVisibleRect(rect2);
            ViewGroup.LayoutParams layoutParams = targetviewjusttreatasgiverline.getLayoutParams();
            int i3 = 0;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                i3 = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            }
            if (rect.left + i3 == rect2.left - giverLine.getPaddingLeft()) {
                // Each pass goes down one level. A group with no children ends the loop and stays
                // the candidate.
                while (parentGroup.getChildCount() != 0) {
                    targetviewjusttreatasgiverline.getGlobalVisibleRect(rect2);
                    // Look for the leftmost visible child of the current group
                    Iterator<View> it = new ViewGroupChildren(parentGroup).iterator();
                    View keeper = null;
                    int left = Integer.MAX_VALUE;
                    while (it.hasNext()) {
                        View child = it.next();
                        if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0) {
                            child.getGlobalVisibleRect(rect);
                            // Because the test is <=, the last child iterated wins among children
                            // that share the smallest left edge.
                            if (rect.left <= left) {
                                keeper = child;
                                left = rect.left;
                            }
                        }
                    }
                    // If no child is visible with a nonzero size, the whole lookup gives up.
                    if (keeper == null) {
                        return null;
                    }
                    ViewGroup.LayoutParams edgeParams = targetviewjusttreatasgiverline.getLayoutParams();
                    int edgeMargin = 0;
                    if (edgeParams instanceof ViewGroup.MarginLayoutParams) {
                        edgeMargin = ((ViewGroup.MarginLayoutParams) edgeParams).leftMargin;
                    }
                    // A flush child with no click listener is descended into. A flush leaf ends
                    // the walk with the current group as candidate, while a clickable or inset
                    // child becomes the candidate itself.
                    if (rect.left + edgeMargin == rect2.left - targetviewjusttreatasgiverline.getPaddingLeft()
                            && !keeper.hasOnClickListeners()) {
                        if (keeper instanceof ViewGroup) {
                            parentGroup = (ViewGroup) keeper;
                            targetviewjusttreatasgiverline = parentGroup;
                            continue;
                        }
                        break;
                    }
                    targetviewjusttreatasgiverline = keeper;
                    break;
                }
            }
        } else {
            Rect rect = new Rect();
            targetviewjusttreatasgiverline.getGlobalVisibleRect(rect);
            Rect rect2 = new Rect();
            giverLine.getGlobalVisibleRect(rect2);
            ViewGroup.LayoutParams layoutParams = targetviewjusttreatasgiverline.getLayoutParams();
            int i3 = 0;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                i3 = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            }
            // Mirror of the right-to-left branch using right edges. The first test needs the
            // ancestor's right margin plus right padding to be zero.
            if (rect.right + i3 == rect2.right - giverLine.getPaddingRight()) {
                while (parentGroup.getChildCount() != 0) {
                    targetviewjusttreatasgiverline.getGlobalVisibleRect(rect2);
                    // Look for the rightmost visible child of the current group
                    Iterator<View> it = new ViewGroupChildren(parentGroup).iterator();
                    View keeper = null;
                    // Because the search starts at 0, a child whose right edge is negative is
                    // never picked. Ties on the right edge go to the last child iterated.
                    int right = 0;
                    while (it.hasNext()) {
                        View child = it.next();
                        if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0) {
                            child.getGlobalVisibleRect(rect);
                            if (rect.right >= right) {
                                keeper = child;
                                right = rect.right;
                            }
                        }
                    }
                    if (keeper == null) {
                        return null;
                    }
                    // The child's own right margin counts toward being flush with the group's
                    // inner right edge.
                    ViewGroup.LayoutParams keeperParams = keeper.getLayoutParams();
                    int keeperMargin = 0;
                    if (keeperParams instanceof ViewGroup.MarginLayoutParams) {
                        keeperMargin = ((ViewGroup.MarginLayoutParams) keeperParams).rightMargin;
                    }
                    if (rect.right + keeperMargin == rect2.right - targetviewjusttreatasgiverline.getPaddingRight()
                            && !keeper.hasOnClickListeners()) {
                        if (keeper instanceof ViewGroup) {
                            parentGroup = (ViewGroup) keeper;
                            targetviewjusttreatasgiverline = parentGroup;
                            continue;
                        }
                        break;
                    }
                    targetviewjusttreatasgiverline = keeper;
                    break;
                }
            }
        }

        targetviewjusttreatasgiverline.getLocationInWindow(array);
        // Value 1 is View.LAYOUT_DIRECTION_RTL, the same direction that chose the branch above.
        if (targetView.getLayoutDirection() == 1) {
            Rect rect = new Rect();
            // Left is the candidate's window x, and right is the target's window x plus its width.
            // With candidate x 40 and a target at x 300 that is 200 wide, the rect runs from 40 to
            // 500.
            rect.left = array[0];
            // Top is the ancestor's y offset from the target: ancestor y 300 and target y 100 give
            // 200. With height 50 and bottom margin 8, bottom becomes 258.
            rect.top = array2[1] - array3[1];
            rect.right = array3[0] + targetView.getWidth();
            int height = (array2[1] - array3[1]) + giverLine.getHeight();
            ViewGroup.LayoutParams layoutParams = giverLine.getLayoutParams();
            int i2 = 0;
            if ((layoutParams instanceof ViewGroup.MarginLayoutParams) && layoutParams != null) {
                i2 = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
            }
            rect.bottom = height + i2;
            return rect;
        }
        // The left-to-right result runs from 0 to the candidate's right edge in window x, so
        // candidate x 40 with width 120 gives right 160. Top and bottom are computed as in the
        // other branch.
        int width = array[0] + targetviewjusttreatasgiverline.getWidth();
        Rect rect2 = new Rect();
        rect2.left = 0;
        rect2.top = array2[1] - array3[1];
        rect2.right = width;
        int height2 = rect2.top + giverLine.getHeight();
        ViewGroup.LayoutParams layoutParams2 = giverLine.getLayoutParams();
        int i3 = 0;
        if ((layoutParams2 instanceof ViewGroup.MarginLayoutParams) && layoutParams2 != null) {
            i3 = ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
        }
        rect2.bottom = height2 + i3;
        return rect2;
    }
}
