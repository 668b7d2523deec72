/*
 * Handles one callback whose behaviour is chosen by kind, using the objects captured at
 * construction. Kind 1 takes a MediaSelectionEvent for one grid item. It reports the event, then
 * either adds that media to the adapter's selection and animates the holder, or shows a toast when
 * the selection is full. Kind 0 takes a Boolean result: on true it opens the template for the
 * captured data item and tells the callback which feed item was chosen. Any other kind does
 * nothing and returns null.
 */
package Y;

import app.ui.CommonExtensions;
import app.ui.CreativeToastHelper;
import app.ui.CutsameCallback;
import app.ui.CutsameFeedItem;
import app.ui.MediaSelectAdapter;
import app.ui.MediaSelectViewHolder;
import app.ui.MediaSelectionEvent;
import app.ui.MvChooseEntryType;
import app.ui.MvTemplateNavigator;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedSelectionFunction implements Function1 {
    /**
     * Fixed at construction; only 0 and 1 do work in invoke, every other value returns null.
     */
    public final int kind;
    /**
     * The meaning of these four fields depends on kind: for 1 they are adapter, view holder, item
     * index and MediaModel; for 0 they are callback, data item, index and feed item.
     */
    public Object owner;
    public Object subject;
    public int position;
    public Object payload;

    /**
     * The parameter order differs from the field order: position comes first and kind last, so
     * callers must match this signature, not the field layout.
     */
    public FeedSelectionFunction(int position, Object subject, Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 1) {
            MediaSelectAdapter adapter = (MediaSelectAdapter) this.owner;
            MediaSelectViewHolder holder = (MediaSelectViewHolder) this.subject;
            int i = this.position;
            MediaModel mediaModel = (MediaModel) this.payload;
            MediaSelectionEvent event = (MediaSelectionEvent) obj;
            adapter.getClass();
            // The report is sent before the capacity check, so a rejected selection is reported as
            // well.
            MediaSelectAdapter.reportSelection(0, event.eventType, event.eventValue);
            List<Integer> list = adapter.selectedPositions;
            // At most 12 items can be selected
            if (list == null || ((ArrayList) list).size() < 12) {
                // Both lists are created lazily and always appended together, so index n in
                // selectedMedia and in selectedPositions refers to the same pick.
                if (adapter.selectedMedia == null) {
                    adapter.selectedMedia = new ArrayList();
                }
                if (adapter.selectedPositions == null) {
                    adapter.selectedPositions = new ArrayList();
                }
                ((ArrayList) adapter.selectedMedia).add(mediaModel);
                ((ArrayList) adapter.selectedPositions).add(Integer.valueOf(i));
                // The size after the append is the 1-based order shown on the badge. For example,
                // a third pick shows "3", and the next call stores 2, its zero-based order, at
                // slot i of selectionOrders.
                int size = ((ArrayList) adapter.selectedPositions).size();
                holder.orderText.setText(String.valueOf(size));
                holder.orderText.setBackgroundResource(R.drawable.ant);
                ListProtector.set(adapter.selectionOrders, i, ((ArrayList) adapter.selectedPositions).size() - 1);
                adapter.selectionChanged = true;
                // Pulses the content to 1.1 scale over 300 ms; the end action runs with the
                // adapter once the animation finishes.
                holder.contentView.animate().scaleY(1.1f).scaleX(1.1f).setDuration(300).withEndAction(new ARunnableS92S0100000_7(adapter, 89)).start();
                // Holders without a mask skip the fade. The mask is made visible at alpha 0 first
                // so the 300 ms fade-in to 1 can be seen.
                if (holder.maskView != null) {
                    CommonExtensions.setAlpha(holder.maskView, 0.0f);
                    CommonExtensions.setVisibility(0, holder.maskView);
                    holder.maskView.animate().alpha(1.0f).setDuration(300).start();
                }
            } else {
                // When the selection is full nothing is added; only a toast anchored on the item
                // view is shown.
                View view = holder.itemView;
                CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                creativeToastBuilder.messageRes(R.string.et2);
                CreativeToastHelper.show(view, 3014, creativeToastBuilder);
            }
            return null;
        }
        if (this.kind != 0) {
            return null;
        }
        CutsameCallback cutsameCallback = (CutsameCallback) this.owner;
        CutsameDataItem cutsameDataItem = (CutsameDataItem) this.subject;
        CutsameFeedItem feedItem = (CutsameFeedItem) this.payload;
        int index = this.position;
        // On false nothing happens, but Unit is still returned.
        if (((Boolean) obj).booleanValue()) {
            // The template is opened before the callback hears of the choice, and the callback
            // receives the same index that was captured at construction.
            MvTemplateNavigator.openTemplate(cutsameCallback.hostContext, cutsameCallback.enterFrom, cutsameDataItem, false, MvChooseEntryType.TAB);
            cutsameCallback.onTemplateSelected(feedItem, index);
        }
        return Unit.INSTANCE;
    }
}
