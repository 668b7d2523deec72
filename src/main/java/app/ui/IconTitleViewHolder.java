/*
 * Holds the title text and icon of a list item view. Each is found by its id first. If the id is
 * missing and the item is a ViewGroup, the first descendant of the right type is used instead.
 * Either field may still end up null.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

import X._05qC;

public final class IconTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public final ImageView imageView;

    public IconTitleViewHolder(View view) {
        super(view);
        TextView title = (TextView)view.findViewById(R.id.w_q);
        // without the expected id, fall back to the first matching view in the hierarchy
        if (title == null)
            title = (view instanceof ViewGroup) ? (TextView)findChildOfType((ViewGroup)view, TextView.class) : null;
        this.textView = title;
        ImageView icon = (ImageView)view.findViewById(R.id.waw);
        if (icon == null && view instanceof ViewGroup)
            icon = (ImageView)findChildOfType((ViewGroup)view, ImageView.class);
        this.imageView = icon;
    }

    // Depth-first search for the first descendant whose class is assignable to the given type.
    public static Object findChildOfType(ViewGroup group, Class type) {
        Iterator<View> iterator = new _05qC(group).iterator();
        while (iterator.hasNext()) {
            View child = (View)iterator.next();
            // Testing before recursing returns a matching ViewGroup ahead of its children.
            // Subclasses match too, so a Button counts as a TextView.
            if (type.isAssignableFrom(child.getClass()))
                return child;
            if (child instanceof ViewGroup) {
                Object found = findChildOfType((ViewGroup)child, type);
                if (found != null)
                    return found;
            }
        }
        // Null for an empty group or when nothing matches.
        return null;
    }
}
