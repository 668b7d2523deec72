/*
 * Chat message list that forces a reversed linear layout and samples draw performance. On a
 * sampled draw, the view times super.draw and collects the visible holders from a
 * ChatLinearLayoutManager. It gathers the Integer message type tag and the String scene tag from
 * each visible row. These are joined and sent with the duration as the
 * im_messagelist_draw_breakdown event. Every other draw simply calls through.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public final class ChatRecyclerView2 extends SafeRecyclerView {
    public ChatRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRecyclerView2(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // The superclass constructor with three arguments already adds a
        // RecyclerScrollAttachListener, so each instance gets a second one here.
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final void draw(Canvas canvas) {
        // Only a sample of draws is timed and reported
        if (MathUtils4.random(RandomSource2.Default, new IntRange(1, 10000)) == 10) {
            // Only super.draw is timed. Collecting tags and tracking the event happen after the
            // duration is taken, so they are not counted in it.
            long ts = System.currentTimeMillis();
            super.draw(canvas);

            long duration = System.currentTimeMillis() - ts;
            ServiceLocator15.instance.prepare();

            List vhs;
            RecyclerView.LayoutManager lm = this.getLayoutManager();
            ChatLinearLayoutManager clm;
            // Falls back to an empty list if the layout manager is not a ChatLinearLayoutManager
            // or returns no holder list. The event is then sent with empty tag strings.
            if (!(lm instanceof ChatLinearLayoutManager) || (clm = (ChatLinearLayoutManager) lm) == null || (vhs = clm.LJIILL(this)) == null) {
                vhs = EmptyList2.INSTANCE;
            }

            ArrayMap tracker = new ArrayMap();
            tracker.put("duration", String.valueOf(duration));

            ArrayList views = new ArrayList();
            for (Object element : vhs) {
                // 0 is View.VISIBLE, so holders whose row is INVISIBLE or GONE are skipped.
                if (((RecyclerView.ViewHolder) element).itemView.getVisibility() == 0) {
                    views.add(element);
                }
            }

            ArrayList views2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(views, 10));
            for (RecyclerView.ViewHolder holder : (Iterable<RecyclerView.ViewHolder>) views) {
                views2.add(holder.itemView);
            }

            ArrayList msgType = new ArrayList();
            for (View view : (Iterable<View>) views2) {
                Object tag = view.getTag(R.id.jwi);
                // Rows without an Integer tag under this key add nothing. The joined string can
                // therefore have fewer entries than there are visible rows.
                if (tag instanceof Integer && tag != null) {
                    msgType.add(tag);
                }
            }

            tracker.put("message_type", ListUtils17.joinToString(msgType, ",", ",", ",", null, 56));
            ArrayList scene = new ArrayList();
            for (View view : (Iterable<View>) views2) {
                Object tag = view.getTag(R.id.jwj);
                // Scene tags follow the same rule, keeping only String values.
                if (tag instanceof String && tag != null) {
                    scene.add(tag);
                }
            }

            tracker.put("scene", ListUtils17.joinToString(scene, ",", ",", ",", null, 56));
            EventTracker43.trackEventAll("im_messagelist_draw_breakdown", tracker);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager linearLayoutManager;
        // A null manager or one that is not a LinearLayoutManager is ignored entirely, and the
        // view keeps whatever manager it already had.
        if (!(layoutManager instanceof LinearLayoutManager) || (linearLayoutManager = (LinearLayoutManager) layoutManager) == null) {
            return;
        }

        // Reverse layout is forced before attaching, so adapter position 0 is placed at the end of
        // the list instead of the start.
        linearLayoutManager.setReverseLayout(true);
        super.setLayoutManager(layoutManager);
    }
}
