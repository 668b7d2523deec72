/*
 * Dispatches list-item clicks for five adapters or view holders by listenerId; each handler casts
 * target and holder to its own types and uses position as the item index. Ids 0 and 4 drop rapid
 * repeat clicks, record the item and position with AnalyticsLogger3, then forward to an item click
 * listener. Id 1 toggles a single selection in a POV panel, id 2 passes an image URI string to a
 * chooser callback, and id 3 removes a state from a selection adapter and refreshes the affected
 * rows.
 */
package Y;

import app.ui.UriUtils6;
import app.ui.ClickDebouncer;
import app.ui.LambdaBase;
import app.ui.AnalyticsLogger3;
import app.ui.SharePanelItem;
import app.ui.ShareChannelAdapter2;
import app.ui.ButtonHolderB;
import app.ui.ItemViewHolder26;
import app.ui.PovPanelAdapter;
import app.ui.PovPanelClickListener;
import app.ui.PovPanelView;
import app.ui.ChooseImageAdapter;
import app.ui.SelectionViewHolder;
import app.ui.SelectionAdapter;
import app.ui.AutoCreationState;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class ACListenerS58S0201000_29 implements View.OnClickListener {
    public final int listenerId;
    public int position;
    public Object holder;
    public Object target;

    public ACListenerS58S0201000_29(Object target, int position, Object holder, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
        this.position = position;
        this.holder = holder;
    }

    public static final void onClickShareChannelItem(ACListenerS58S0201000_29 listener, View view) {
        // When ClickDebouncer reports a repeat click within its 1200 ms window, the handler
        // returns before anything is recorded.
        if (ClickDebouncer.isRapidClick(1200L, view)) {
            return;
        }
        ArrayList<JSONObject> pendingEvents = AnalyticsLogger3.pendingEvents;
        AnalyticsLogger3.recordItem(((ItemViewHolder26) listener.target).boundItem);
        AnalyticsLogger3.recordPosition(listener.position);
        ShareChannelAdapter2 shareChannelAdapter = (ShareChannelAdapter2) listener.holder;
        // The item is looked up in the adapter's list at position, so position must be a valid
        // index into that list.
        shareChannelAdapter.listener.onItemClick(ListProtector.get(shareChannelAdapter.items, listener.position), listener.position);
    }

    public static final void onClickPovPanelItem(ACListenerS58S0201000_29 listener, View view) {
        // Clicking the already selected row counts as a deselection: with row 2 selected, clicking
        // 2 gives false and clicking 5 gives true.
        boolean isNewSelection = ((PovPanelAdapter) listener.target).selectedPosition != listener.position;
        PovPanelClickListener povPanelClickListener = ((PovPanelView) listener.holder).getPovPanelClickListener();
        if (povPanelClickListener != null) {
            povPanelClickListener.onItemLongClicked(ListProtector.get(((PovPanelAdapter) listener.target).itemList, listener.position).itemId, isNewSelection);
        }
        PovPanelAdapter povPanelAdapter = (PovPanelAdapter) listener.target;
        int clickedPosition = listener.position;
        int previousPosition = povPanelAdapter.selectedPosition;
        // At most one row is selected, and -1 means none: clicking the selected row 2 sets -1 and
        // refreshes only row 2, while clicking 5 with 2 selected refreshes rows 2 and 5.
        povPanelAdapter.selectedPosition = isNewSelection ? clickedPosition : -1;
        if (previousPosition != -1) {
            povPanelAdapter.notifyItemChanged(previousPosition);
        }
        int currentPosition = povPanelAdapter.selectedPosition;
        if (currentPosition != -1) {
            povPanelAdapter.notifyItemChanged(currentPosition);
        }
    }

    public static final void onClickChooseImage(ACListenerS58S0201000_29 listener, View view) {
        // Clicks are ignored while the adapter is loading.
        if (((ChooseImageAdapter) listener.target).loading) {
            return;
        }
        // A non-negative position always passes; a negative one passes only while fewer than
        // maxCount items are selected, so with maxCount 9 and 9 selected the click is blocked.
        if (listener.position >= 0 || ((ArrayList) ((ChooseImageAdapter) listener.target).selectedItems).size() < ((ChooseImageAdapter) listener.target).maxCount) {
            LambdaBase clickCallback = ((ChooseImageAdapter) listener.target).callback;
            // A null callback makes the click a no-op; otherwise the clicked view and the holder's
            // uri as a string are passed.
            if (clickCallback != null) {
                ((Function2) clickCallback).invoke(view, UriUtils6.toUri(((SelectionViewHolder) listener.holder).uri).toString());
            }
        }
    }

    public static final void onClickSelectionRemove(ACListenerS58S0201000_29 listener, View view) {
        SelectionAdapter selectionAdapter = (SelectionAdapter) listener.target;
        AutoCreationState autoCreationState = (AutoCreationState) listener.holder;
        // The row of the state being removed is looked up and refreshed before the state leaves
        // the store, and the row at position is refreshed afterwards.
        selectionAdapter.notifyItemChanged(((Number) selectionAdapter.positionOf.invoke(autoCreationState)).intValue());
        ((SelectionAdapter) listener.target).stateStore.remove(autoCreationState);
        ((SelectionAdapter) listener.target).notifyItemChanged(listener.position);
    }

    public static final void onClickSharePanelItem(ACListenerS58S0201000_29 listener, View view) {
        if (ClickDebouncer.isRapidClick(1200L, view)) {
            return;
        }
        ArrayList<JSONObject> pendingEvents = AnalyticsLogger3.pendingEvents;
        // Here target is the SharePanelItem itself, so it is recorded and forwarded directly
        // instead of being looked up by position.
        AnalyticsLogger3.recordItem((SharePanelItem) listener.target);
        AnalyticsLogger3.recordPosition(listener.position);
        ((ButtonHolderB) listener.holder).listener.onItemClick((SharePanelItem) listener.target, listener.position);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 4 select the five handlers in the order they are declared; any other id is
        // ignored.
        switch (this.listenerId) {
            case 0:
                ACListenerS58S0201000_29.onClickShareChannelItem((ACListenerS58S0201000_29) this, view);
                return;
            case 1:
                ACListenerS58S0201000_29.onClickPovPanelItem((ACListenerS58S0201000_29) this, view);
                return;
            case 2:
                ACListenerS58S0201000_29.onClickChooseImage((ACListenerS58S0201000_29) this, view);
                return;
            case 3:
                ACListenerS58S0201000_29.onClickSelectionRemove((ACListenerS58S0201000_29) this, view);
                return;
            case 4:
                ACListenerS58S0201000_29.onClickSharePanelItem((ACListenerS58S0201000_29) this, view);
                return;
            default:
                return;
        }
    }
}
