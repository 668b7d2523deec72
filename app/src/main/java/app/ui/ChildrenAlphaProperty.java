/*
 * Animatable float property that fades every child of a view group together and keeps the last
 * value in a view tag. Because of that tag, get can report the value back to an animator without
 * reading any child.
 */
package app.ui;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object obj) {
        // Returns 1.0, fully opaque, when set has never stored a value on this view.
        Object tag = ((View) obj).getTag(R.id.o2f);
        return tag == null ? Float.valueOf(1.0f) : tag;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float alpha = ((Float) obj2).floatValue();
        viewGroup.setTag(R.id.o2f, Float.valueOf(alpha));
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewUtils2.setAlpha(viewGroup.getChildAt(i), alpha);
        }
    }
}
