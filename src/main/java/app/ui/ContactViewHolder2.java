/*
 * Holder for a contact row: the constructor keeps the root view, the click action and a container
 * found by id. setSelectedState shows or hides an inner layout inside that container and, when
 * showing it, gives three of its child views one shared rounded-rectangle background.
 */
package app.ui;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactViewHolder2 extends RecyclerView.ViewHolder {

    public final View container;
    public final Function1<IMContact, Unit> clickAction;
    public final View root;

    public ContactViewHolder2(View view, ContactClickAction contactClickAction) {
        super(view);

        this.root = view;
        this.clickAction = contactClickAction;
        // Looked up once; setSelectedState searches inside this container on every call, so a
        // missing id here makes later calls throw.
        this.container = view.findViewById(R.id.iqn);
    }

    public final void setSelectedState(boolean selected) {
        // If the layout is absent, both branches do nothing.
        LinearLayout layout = (LinearLayout) this.container.findViewById(R.id.x4m);
        if (selected) {
            if (layout != null) {
                // Show the layout
                ViewUtils5.setVisibility(0, layout);
                
                // Get views with rounded background
                List<View> viewsToRound = ListUtils16.asList(new View[]{
                    layout.findViewById(R.id.fqc),
                    layout.findViewById(R.id.fqd),
                    layout.findViewById(R.id.fqe)
                });

                Context context = layout.getContext();
                // Corner radius of 4dp and an 8dp square, each converted to pixels by dpToPx.
                float borderRadius = TextHighlighter.dpToPx(4, context);
                float width = TextHighlighter.dpToPx(8, context);
                float height = TextHighlighter.dpToPx(8, context);
                
                Path path = new Path();
                path.addRoundRect(new RectF(0.0f, 0.0f, width, height), borderRadius, borderRadius, Path.Direction.CW);
                
                ShapeDrawable drawable = new ShapeDrawable();
                // The standard size equals the path size, so the path stretches to each view: a
                // 16dp by 8dp view gets corners 8dp wide and 4dp tall.
                drawable.setShape(new PathShape(path, TextHighlighter.dpToPx(8, context), TextHighlighter.dpToPx(8, context)));
                
                // All three views share the same drawable instance; each id must resolve inside
                // the layout, since a null view throws NullPointerException here.
                for (View view : viewsToRound) {
                    view.setBackground(drawable);
                }
            }
        } else {
            if (layout != null) {
                ViewUtils5.setVisibility(8, layout);
            }
        }
    }
}
