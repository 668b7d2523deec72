/*
 * Routes a click to one of four behaviours, chosen by $id, each acting on the object held in
 * this$0 with the stored position. $id and this$0 must be set together at construction, because
 * every branch casts this$0 to its own type. Cases 1–3 show two patterns: report a position to an
 * optional callback, or update a list's selection and then redraw the list rows that changed.
 */
package Y;

import app.ui.EditProfileBadgeAdapter;
import app.ui.EditProfileBadgeListener;
import app.ui.EntryAction;
import app.ui.ItemHolder6;
import app.ui.ItemListAdapter6;
import app.ui.ListSelectionState;
import app.ui.ListUtils17;
import app.ui.PositionCallback;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem;

import java.util.List;

public class ACListenerS59S0101000_29 implements View.OnClickListener {
    /**
     * Selects the switch branch and so decides which type this$0 is cast to; values outside 0–3
     * make a click do nothing.
     */
    public final int $id;
    public int position;
    public Object this$0;

    /**
     * Arguments come in the order target, position, branch id.
     */
    public ACListenerS59S0101000_29(Object obj, int i, int i2) {
        this.$id = i2;
        this.this$0 = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ((EcVideoGuideAssem) this.this$0).onEntryAction(EntryAction.CLICK_SHADOW, this.position);
                return;
            case 1:
                // A null callback means the click is ignored.
                PositionCallback positionCallback = ((ItemHolder6) this.this$0).positionCallback;
                if (positionCallback != null) {
                    positionCallback.onPositionClick(this.position);
                    return;
                }
                return;
            case 2:
                ((EditProfileBadgeAdapter) this.this$0).selectedPosition = this.position;
                EditProfileBadgeAdapter editProfileBadgeAdapter = (EditProfileBadgeAdapter) this.this$0;
                EditProfileBadgeListener editProfileBadgeListener = editProfileBadgeAdapter.dialog;
                List<EditProfileBadgeModel> list = editProfileBadgeAdapter.badgeList;
                // If the adapter has no badge list, the listener receives null instead of a list
                // lookup.
                editProfileBadgeListener.onBadgeSelected(list != null ? (EditProfileBadgeModel) ListUtils17.getOrNull(this.position, list) : null);
                ((EditProfileBadgeAdapter) this.this$0).notifyDataSetChanged();
                return;
            case 3:
                ItemListAdapter6 itemListAdapter6 = (ItemListAdapter6) this.this$0;
                ListSelectionState listSelectionState = itemListAdapter6.selectionState;
                // The old selected row's index is taken before onItemSelected runs, so both the
                // old row and the clicked row can be redrawn afterwards. indexOf gives -1 when
                // selectedItem is not in items.
                int indexOf = listSelectionState.items.indexOf(listSelectionState.selectedItem);
                ((ItemListAdapter6) this.this$0).itemListener.onItemSelected(ListProtector.get(itemListAdapter6.selectionState.items, this.position));
                ((ItemListAdapter6) this.this$0).notifyItemChanged(indexOf);
                ((ItemListAdapter6) this.this$0).notifyItemChanged(this.position);
                return;
            default:
                return;
        }
    }
}
