/*
 * ViewGroup whose measuring and child placement are delegated to a native layout node tree held in
 * layoutNode. onMeasure copies the parent's MeasureSpec constraints onto the root node, runs the
 * native calculation and reports the rounded result; onLayout then places each child at the box
 * its own node computed. Padding is sent to the node instead of the View, and only
 * LayoutMarginParams are accepted as child parameters. When layoutNode is null, or its node's LJ
 * is non-null, measuring falls back to ViewGroup's default and layout places nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.zenlafen.starlight.nodes.StarlightNode;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class NimbleLayout extends ViewGroup {
    /**
     * Assigned from outside this class; nothing here creates it.
     */
    public StarlightNodeWrapper layoutNode;

    private final View[] getChildren() {
        ArrayList arrayList = new ArrayList();
        Iterator it = new ViewGroupSequence(this).iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return (View[]) arrayList.toArray(new View[0]);
    }

    @Override
    public final boolean checkLayoutParams(final LayoutParams layoutParams) {
        // ViewGroup.addView checks this; parameters of any other type are converted through
        // generateLayoutParams below.
        return layoutParams instanceof LayoutMarginParams;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Children added without parameters get a fresh LayoutMarginParams from here.
        return new LayoutMarginParams();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        getClipChildren();
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final LayoutParams generateLayoutParams(final LayoutParams layoutParams) {
        // Foreign parameters are wrapped, which keeps the single-type rule of checkLayoutParams
        // true.
        return new LayoutMarginParams(layoutParams);
    }
    
    public NimbleLayout(final Context context) {
        super(context, null, 0);
    }
    
    public NimbleLayout(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    @Override
    public final void requestDisallowInterceptTouchEvent(final boolean b) {
        super.requestDisallowInterceptTouchEvent(b);
    }
    
    @Override
    public void setChildrenDrawingOrderEnabled(final boolean b) {
        super.setChildrenDrawingOrderEnabled(b);
    }
    
    @Override
    public final void setPadding(final int n, final int n2, final int n3, final int n4) {
        final StarlightNodeWrapper layoutNode = this.layoutNode;
        // super.setPadding is never called, so the View's own padding values stay as they were;
        // with no node, the call has no effect at all.
        if (layoutNode == null) {
            return;
        }
        
        // Sides are forwarded in View.setPadding's argument order: left, top, right, bottom.
        layoutNode.setPadding(n, "left");
        layoutNode.setPadding(n2, "top");
        layoutNode.setPadding(n3, "right");
        layoutNode.setPadding(n4, "bottom");
    }
    
    @Override
    public final void onMeasure(final int n, final int n2) {
        StarlightNodeWrapper layoutNode = this.layoutNode;
        // Takes the native pass only when a node exists and its LJ field is null; otherwise
        // ViewGroup's default measuring applies.
        if (layoutNode == null || layoutNode.node.LJ != null) {
            super.onMeasure(n, n2);
            return;
        }
        
        int size = MeasureSpec.getSize(n);
        int size2 = MeasureSpec.getSize(n2);
        int mode = MeasureSpec.getMode(n);
        int mode2 = MeasureSpec.getMode(n2);
        NodeHelper.attachNode(layoutNode, true);
        StarlightNode node = layoutNode.node;
        // Size and max limits are reset first, so limits from an earlier measure pass cannot
        // linger when the new spec on an axis is UNSPECIFIED.
        node.nativeSetHeightAuto(node.LIZ);
        node = layoutNode.node;
        node.nativeSetWidthAuto(node.LIZ);
        node = layoutNode.node;
        node.nativeSetMaxWidth(node.LIZ, Float.MAX_VALUE);
        node = layoutNode.node;
        node.nativeSetMaxHeight(node.LIZ, Float.MAX_VALUE);
        // 1073741824 is MeasureSpec.EXACTLY, Integer.MIN_VALUE is MeasureSpec.AT_MOST
        if (mode2 == 1073741824) {
            // EXACTLY pins the size, e.g. an EXACTLY 200 height spec sets height 200 while width
            // stays auto.
            node = layoutNode.node;
            node.nativeSetHeight(node.LIZ, size2);
        }
        if (mode == 1073741824) {
            node = layoutNode.node;
            node.nativeSetWidth(node.LIZ, size);
        }
        // AT_MOST only caps the size and leaves it auto; an UNSPECIFIED axis keeps auto with the
        // unbounded max set above.
        if (mode2 == Integer.MIN_VALUE) {
            node = layoutNode.node;
            node.nativeSetMaxHeight(node.LIZ, size2);
        }
        // For example, an AT_MOST 300 width lets the content settle anywhere up to 300.
        if (mode == Integer.MIN_VALUE) {
            node = layoutNode.node;
            node.nativeSetMaxWidth(node.LIZ, size);
        }
        node = layoutNode.node;
        // The spec constraints already live on the node, so the calculation itself is given
        // unbounded available space.
        node.nativeCalculateLayout(node.LIZ, Float.MAX_VALUE, Float.MAX_VALUE);
        node.LIZJ(node.LIZJ);
        // Index 0 of the result array becomes the measured width and index 1 the height, each
        // rounded to the nearest pixel; a null array measures as 0. For example, 250.6 by 199.4
        // reports 251 by 199.
        float[] fArr = layoutNode.node.LIZJ;
        int round = Math.round(fArr != null ? fArr[0] : 0.0f);
        float[] fArr2 = layoutNode.node.LIZJ;
        setMeasuredDimension(round, Math.round(fArr2 != null ? fArr2[1] : 0.0f));
    }
    
    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n5) {
        final StarlightNodeWrapper layoutNode = this.layoutNode;
        // Same guard as onMeasure, but here the fallback positions no children at all.
        if (layoutNode == null || layoutNode.node.LJ != null) {
            return;
        }

        // Iterates the node's children rather than this ViewGroup's child views; each child's LJII
        // must be a NimbleTemplateHost, or the cast throws.
        int n6 = layoutNode.getChildCount();

        for (int i = 0; i < n6; i++) {
            NimbleTemplateHost child = (NimbleTemplateHost) ListProtector.get(
                    layoutNode.children, i).node.LJII;
            // Reads the child's own computed box: index 2 is left, 3 top, 0 width, 1 height,
            // relative to this layout; the onLayout arguments are not used, and a null array gives
            // a zero-sized box at 0,0.
            float[] fArr1 = child.getRenderer().node.LIZJ;
            final int n7 = (int) (fArr1 != null ? fArr1[2] : 0.0f);

            float[] fArr2 = child.getRenderer().node.LIZJ;
            final int top = (int) (fArr2 != null ? fArr2[3] : 0.0f);

            float[] fArr3 = child.getRenderer().node.LIZJ;
            // Left/top and width/height are truncated separately, unlike the rounding in
            // onMeasure; e.g. box [100.7, 40.2, 10.9, 5.0] gives left 10, top 5, right 110, bottom
            // 45.
            final int n10 = n7 + (int) (fArr3 != null ? fArr3[0] : 0.0f);

            float[] fArr4 = child.getRenderer().node.LIZJ;
            final int n11 = top + (int) (fArr4 != null ? fArr4[1] : 0.0f);

            child.layout(n7, top, n10, n11);
        }
    }
}
