/*
 * Adapter for android.util.Property in which kind picks both the value type and the get/set pair.
 * Kind 0 reads and writes a Drawable's Integer alpha, and kind 1 drives an AnimationStep's Float
 * progress. Kinds 2 and 3 handle a View's bounds and clip bounds as Rects, kind 4 goes through
 * MatrixUtils3, and kind 5 handles a View's Float alpha. The class passed to the constructor goes
 * straight to Property together with the name from propertyName.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

public class PropertyAccessor extends Property {
    public final int kind;

    public PropertyAccessor(Class cls, int i) {
        // The super call must come first, so the name is computed from the kind by a static helper
        // before the field is set. Kinds 0, 2, 3 and 4 get their own names, and any kind outside
        // 0–4, such as 5, gets "alpha".
        super(cls, propertyName(i));
        this.kind = i;
    }

    // Property name registered for each kind.
    private static String propertyName(int i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? "alpha" : "translationAlpha" : "clipBounds" : "center_bounds" : "" : "drawable_alpha";
    }

    private final Object get$0(Drawable drawable) {
        return Integer.valueOf(drawable.getAlpha());
    }

    /**
     * Reading kind 1 always yields null; only set changes the AnimationStep.
     */
    private final Object get$1(Object obj) {
        return null;
    }

    /**
     * Builds a Rect from the view's current layout edges. For example, left 10, top 20, right 110,
     * bottom 220 gives Rect(10, 20, 110, 220), which set$2 unpacks in the same order.
     */
    private final Object get$2(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private final Object get$3(View view) {
        return view.getClipBounds();
    }

    private final Object get$4(View view) {
        return MatrixUtils3.INSTANCE.getMatrixValue(view);
    }

    private final Object get$5(View view) {
        if (view != null) {
            return Float.valueOf(view.getAlpha());
        }
        return null;
    }

    private final void set$0(Drawable drawable, Object obj) {
        // The value must be a boxed Integer; a Float here fails the cast.
        drawable.setAlpha(((Integer) obj).intValue());
    }

    private final void set$1(AnimationStep animationStep, Object obj) {
        animationStep.setProgress((Float) obj);
    }

    private final void set$2(View view, Object obj) {
        Rect rect = (Rect) obj;
        int i = rect.left;
        int i2 = rect.top;
        int i3 = rect.right;
        int i4 = rect.bottom;
        MatrixUtils3.INSTANCE.setMatrixBounds(view, i, i2, i3, i4);
    }

    private final void set$3(View view, Object obj) {
        view.setClipBounds((Rect) obj);
    }

    private final void set$4(View view, Object obj) {
        MatrixUtils3.INSTANCE.setMatrixAlpha(view, ((Float) obj).floatValue());
    }

    /**
     * Accepts any Number and converts it to float. A null value or a null view is ignored instead
     * of throwing.
     */
    private final void set$5(View view, Object obj) {
        Number number = (Number) obj;
        if (number != null && view != null) {
            ViewUtils5.setViewAlpha(view, number.floatValue());
        }
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                return get$0((Drawable) obj);
            case 1:
                return get$1(obj);
            case 2:
                return get$2((View) obj);
            case 3:
                return get$3((View) obj);
            case 4:
                return get$4((View) obj);
            case 5:
                return get$5((View) obj);
            default:
                return null;
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                set$0((Drawable) obj, obj2);
                return;
            case 1:
                set$1((AnimationStep) obj, obj2);
                return;
            case 2:
                set$2((View) obj, obj2);
                return;
            case 3:
                set$3((View) obj, obj2);
                return;
            case 4:
                set$4((View) obj, obj2);
                return;
            case 5:
                set$5((View) obj, obj2);
                return;
            default:
                // Kinds outside 0–5 fall through to Property.set, which throws
                // UnsupportedOperationException.
                super.set(obj, obj2);
                return;
        }
    }
}
