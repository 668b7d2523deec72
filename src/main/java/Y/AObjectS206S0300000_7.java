/*
 * Implements a no-argument callback whose `kind` picks one of two actions on three captured
 * objects. Kind 0 builds a notice alert dialog from string resources, attaches the given action
 * and dismiss listeners, and shows it. Kind 1 forwards a click on a media item to the adapter's
 * `onItemClick`, but only for mutable items.
 */
package Y;

import common.AlertDialogBuilder;
import common.DialogActionListener;
import common.DialogShower;
import app.ui.InflatedViewHolder;
import app.ui.MediaAdapter;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.cut_ui.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each instance performs the single action selected by `kind`; other values return null.
 */
public class AObjectS206S0300000_7 implements Function0<Object> {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public AObjectS206S0300000_7(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0 the slots must hold a `Context`, an action listener and a dismiss
                // listener, in that order.
                Context context = (Context) this.first;
                DialogActionListener dialogActionListener = (DialogActionListener) this.second;
                DialogInterface.OnDismissListener onDismissListener = (DialogInterface.OnDismissListener) this.third;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                alertDialogBuilder.setTitle(context.getResources().getString(com.ss.android.ugc.tiktok.lite.R.string.notice_dialog_title));
                alertDialogBuilder.setMessage(context.getResources().getString(com.ss.android.ugc.tiktok.lite.R.string.notice_dialog_message));
                // Both listeners are set on the builder before `DialogShower` is created from it.
                alertDialogBuilder.actionListener = dialogActionListener;
                alertDialogBuilder.onDismissListener = onDismissListener;
                new DialogShower(alertDialogBuilder).show();
                return Unit.INSTANCE;
            case 1:
                MediaItem mediaItem2 = (MediaItem) this.first;
                MediaAdapter mediaAdapter = (MediaAdapter) this.second;
                RecyclerView.ViewHolder holder = (InflatedViewHolder) this.third;
                // Clicks on items that are not mutable are ignored, but both paths still return
                // `Unit`.
                if (mediaItem2.isMutable) {
                    // The position is read at click time, so it reflects the holder's current
                    // place in the adapter. It may be `RecyclerView.NO_POSITION` if the holder is
                    // not bound.
                    int adapterPosition = holder.getAdapterPosition();
                    mediaAdapter.onItemClick.invoke(mediaItem2, adapterPosition);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
