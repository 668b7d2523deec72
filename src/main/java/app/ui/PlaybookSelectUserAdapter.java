/*
 * List delegate that creates and binds rows for selectable users in a playbook. Each new row
 * receives the selection callback. Binding either fully binds an item or applies a partial payload
 * update.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybookSelectUserAdapter
extends BaseDelegate {
    public final Function2<UserSelectionItem, Boolean, Unit> onUserSelected;

    /**
     * The callback receives the user item and a Boolean. It is cast to exact type arguments so it
     * can be handed to the view holder.
     */
    public PlaybookSelectUserAdapter(Function2<? super UserSelectionItem, ? super Boolean, Unit> function2) {
        this.onUserSelected = (Function2<UserSelectionItem, Boolean, Unit>) function2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = ViewUtils.inflate(layoutInflater, R.layout.h91, viewGroup, false);
        // Each holder gets the same selection callback.
        return new PlaybookSelectUserViewHolder(view, this.onUserSelected);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder relativeHolder, Object object, List list) {
        PlaybookSelectUserViewHolder viewHolder = (PlaybookSelectUserViewHolder) relativeHolder;
        UserSelectionItem userSelectionItem = (UserSelectionItem) object;
        // An empty payload list means a full bind of the item.
        if (list.isEmpty()) {
            viewHolder.getLayoutPosition();
            viewHolder.bind(userSelectionItem);
        } else {
            Object o = ListUtils.firstOrNull(list);
            // An Integer first payload updates only the selection state; for example, payload [1]
            // calls updateSelectionState(1). Any other payload falls back to bindItem.
            if (o instanceof Integer) {
                int i = (Integer) ListUtils.first(list);
                LiveLogger.info("PlaybookSelectUserViewHolder", "updatePayload selectedState:" + i);
                viewHolder.updateSelectionState(i);
            } else {
                bindItem(viewHolder, userSelectionItem);
            }
        }
    }
}
