/*
 * Handles taps in three unrelated places, chosen by switchingField. Case 0 clears a live action
 * button's red dot and dismisses the action sheet. Case 1 selects a color item through an HSL
 * presenter. Case 2 forwards a stroke item to the cutout panel callback. The three Object fields
 * hold different types in each case, and each handler casts them to what it needs; any other
 * selector value does nothing.
 */
package Y;

import X.ActionSheetHolder;
import X.CutoutPanelResult;
import X.CutoutStrokeAdapter;
import X.HslAdapter;
import X.HslItemData;
import X.HslPresenter;
import X.IconItemHolder;
import X.LiveActionButton;
import X.StrokeClickHandler;
import X.StrokeItem;
import X.StrokeItemHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;

/* Shared click listener; switchingField selects which handler runs. */
public class ACListenerS103S0300000_32 implements View.OnClickListener {
    public final int switchingField;
    public Object target;
    public Object payload;
    public Object holder;

    public ACListenerS103S0300000_32(Object target, Object payload, Object holder, int i) {
        this.switchingField = i;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
    }

    public static final void onActionButtonClick(ACListenerS103S0300000_32 listener, View view) {
        LiveActionSheetDialog dialog = (LiveActionSheetDialog) listener.target;
        ActionSheetHolder actionSheetHolder = (ActionSheetHolder) listener.payload;
        LiveActionButton liveActionButton = (LiveActionButton) listener.holder;
        // Dereferences the dialog, so a null dialog throws before the red dot is cleared.
        dialog.getClass();
        liveActionButton.setIsShowRedDotView(false);
        // Dismissal goes through the holder's dismisser, which is passed the dialog to close.
        actionSheetHolder.dismisser.dismiss(dialog);
    }

    public static final void onColorItemClick(ACListenerS103S0300000_32 listener, View view) {
        HslPresenter hslPresenter = ((HslAdapter) listener.target).presenter;
        // Without a presenter the tap is ignored entirely: there is no scroll, selection or color
        // change.
        if (hslPresenter != null) {
            HslItemData itemData = HslItemData.copy$default((HslItemData) listener.payload);
            // The position is read at click time; RecyclerView returns NO_POSITION (-1) if the
            // holder is no longer bound.
            int bindingAdapterPosition = ((IconItemHolder) listener.holder).getBindingAdapterPosition();
            RecyclerView recyclerView = hslPresenter.host.getRecyclerView();
            // When the host has no RecyclerView the scroll is skipped, but the selection and the
            // color still update.
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(bindingAdapterPosition);
            }
            // The adapter selection is set before the color is applied.
            hslPresenter.host.getAdapter().setSelectedPosition(bindingAdapterPosition);
            hslPresenter.host.selectColor(itemData);
        }
    }

    public static final void onStrokeItemClick(ACListenerS103S0300000_32 listener, View view) {
        CutoutStrokeAdapter cutoutStrokeAdapter = (CutoutStrokeAdapter) listener.target;
        // dividerEnabled gates the whole handler: when it is false the tap is dropped even if a
        // click handler exists.
        if (!cutoutStrokeAdapter.dividerEnabled) {
            return;
        }
        StrokeClickHandler strokeClickHandler = cutoutStrokeAdapter.strokeClickHandler;
        if (strokeClickHandler != null) {
            StrokeItem strokeItem = StrokeItem.copy$default((StrokeItem) listener.payload, null, false, null, null, 0, null, 2047);
            // The position is read at click time and passed, together with the item, to the panel
            // result callback.
            int bindingAdapterPosition = ((StrokeItemHolder) listener.holder).getBindingAdapterPosition();
            ((CutoutPanelResult) strokeClickHandler.callbackHost.getCallback()).callback.invoke(strokeItem, bindingAdapterPosition);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                onActionButtonClick(this, view);
                return;
            case 1:
                onColorItemClick(this, view);
                return;
            case 2:
                onStrokeItemClick(this, view);
                return;
            default:
                return;
        }
    }
}
