/*
 * Drag-to-reorder handling for the emote preview list. When a drag starts, the device vibrates and
 * the adapter records the start position. Each move vibrates briefly and moves the item both in
 * the adapter's notifications and in its items list. When the view is cleared, the fragment is
 * told the overall from and to positions and the start position is reset to -1. Drawing keeps the
 * dragged item, allowed 25% extra height, inside the list.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import X._17zC;

public final class EmoteDragCallback extends _17zC {
    /**
     * Set once the superclass has drawn the item, so the reset animation below runs only once.
     */
    public boolean dragged;
    public final EmotePreviewAdapter2 adapter;

    public EmoteDragCallback(EmotePreviewAdapter2 emotePreviewAdapter2) {
        this.adapter = emotePreviewAdapter2;
    }

    @Override
    public void LIZJ(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        EmotePreviewAdapter2 emotePreviewAdapter = this.adapter;
        // -1 means LJIILJJIL recorded no drag, so clearing a view that was never dragged does not
        // refresh the media.
        if (emotePreviewAdapter.dragStartPosition != -1) {
            EmotePreviewHolder emotePreviewHolder = (EmotePreviewHolder) viewHolder;
            if (emotePreviewHolder.imageView != null) {
                ViewUtils5.setScaleX(emotePreviewHolder.imageView, 1.0f);
                ViewUtils5.setScaleY(emotePreviewHolder.imageView, 1.0f);
            }
            int adapterPosition = viewHolder.getAdapterPosition();
            int i = this.adapter.dragStartPosition;
            // Only the net move is reported: dragging from 1 to 3 and back to 1 never calls
            // refreshMedia.
            if (adapterPosition != i) {
                PreviewImageDialogFragment previewImageDialogFragment = this.adapter.fragment;
                if (previewImageDialogFragment != null) {
                    previewImageDialogFragment.refreshMedia(i, adapterPosition);
                }
            }
            this.adapter.dragStartPosition = -1;
        }
        super.LIZJ(recyclerView, viewHolder);
    }

    @Override
    public int LJFF(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return _17zC.LJIIIZ(15, 0);
    }

    @Override
    public void LJIIJ(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        View view = viewHolder.itemView;
        // Half the extra height of an item grown by 25%: a 200 px item grows by 50, giving 25
        // above and 25 below.
        double height = (view.getHeight() * 0.25d) / 2;
        double top = (viewHolder.itemView.getTop() - height) + f2;
        // Keeps the enlarged item inside the list's vertical bounds
        if (top < 0.0d) {
            // Example: top 10, half growth 25 and dy -50 give -65, so dy becomes 15 and the grown
            // top lands at 0.
            f2 = -((float) (viewHolder.itemView.getTop() - height));
        } else if ((1.25f * view.getHeight()) + top > recyclerView.getHeight()) {
            // Shifts the item so the grown bottom, which is bottom plus the half growth, meets the
            // list's height.
            f2 = (float) ((recyclerView.getHeight() - (view.getBottom() + height)));
        }
        // For state 2 with z false, the item is animated back to rest once and the superclass
        // drawing is skipped.
        if (i == 2 && !z) {
            if (this.dragged) {
                this.dragged = false;
                viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setDuration(_17zC.LIZLLL(recyclerView, 8)).start();
                return;
            }
            return;
        }
        super.LJIIJ(canvas, recyclerView, viewHolder, f, f2, i, z);
        this.dragged = true;
    }

    @Override
    public boolean LJIIL(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Vibrator vibrator;
        Context context = ((IHostAppContext) ServiceLocator.getService(IHostAppContext.class)).context();
        // Vibration failures are swallowed so the move still goes ahead.
        if (context != null && (vibrator = (Vibrator) ViewUtils5.getSystemService(context, "vibrator")) != null) {
            try {
                vibrator.vibrate(50L);
            } catch (Exception unused) {
            }
        }
        EmotePreviewAdapter2 emotePreviewAdapter = this.adapter;
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        // Both positions must lie inside items; otherwise nothing moves, yet true is still
        // returned.
        if (adapterPosition >= 0 && adapterPosition < emotePreviewAdapter.items.size() && adapterPosition2 >= 0 && adapterPosition2 < emotePreviewAdapter.items.size()) {
            emotePreviewAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
            // Remove then insert: moving 0 to 2 in [a, b, c] gives [b, c] and then [b, c, a].
            Object item = ListProtector.remove(emotePreviewAdapter.items, adapterPosition);
            ListProtector.add(emotePreviewAdapter.items, adapterPosition2, item);
        }
        return true;
    }

    @Override
    public void LJIILJJIL(RecyclerView.ViewHolder viewHolder, int i) {
        Vibrator vibrator;
        // The idle state and a missing holder are ignored
        if (i == 0 || viewHolder == null) {
            return;
        }
        Context context = ((IHostAppContext) ServiceLocator.getService(IHostAppContext.class)).context();
        if (context != null && (vibrator = (Vibrator) ViewUtils5.getSystemService(context, "vibrator")) != null) {
            try {
                vibrator.vibrate(100L);
            } catch (Exception unused) {
            }
        }
        EmotePreviewAdapter2 emotePreviewAdapter = this.adapter;
        EmotePreviewHolder emotePreviewHolder = (EmotePreviewHolder) viewHolder;
        if (emotePreviewHolder.imageView != null) {
            ViewUtils5.setScaleY(emotePreviewHolder.imageView, 1.0f);
            ViewUtils5.setScaleX(emotePreviewHolder.imageView, 1.0f);
        }
        // LIZJ reads this back when the view is cleared to work out the net move.
        emotePreviewAdapter.dragStartPosition = viewHolder.getAdapterPosition();
    }

    @Override
    public void LJIILL() {
    }
}
