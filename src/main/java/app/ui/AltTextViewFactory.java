/*
 * Builds text-input cell holders around the shared option cell view and binds them through the
 * common state binder, with disclosure-cell actions as the action type.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class AltTextViewFactory extends PublishOptionViewFactory {
    public static final int VIEW_TYPE = 0;

    @Override // app.ui.PublishOptionViewFactory
    public final DelegateViewHolder2 createViewHolder(Context context, ViewGroup viewGroup) {
        return new TextInputCellViewHolder(OptionCellInflater.inflateCell(context, viewGroup));
    }

    @Override // app.ui.PublishOptionViewFactory
    public final void bindViewHolder(DelegateViewHolder2 viewHolder, PublishOptionItemData itemData, StateHolder17 stateHolder, Object obj3) {
        // Both casts throw ClassCastException for any other type, so callers must pass a holder
        // this factory created and a DisclosureCellPublishOptionActions action.
        TextInputCellViewHolder textInputCellViewHolder = (TextInputCellViewHolder) viewHolder;
        DisclosureCellPublishOptionActions disclosureCellPublishOptionActions = (DisclosureCellPublishOptionActions) obj3;
        OptionStateBinder.INSTANCE.getClass();
        OptionStateBinder.bindCommonStates(this, textInputCellViewHolder, itemData, stateHolder, disclosureCellPublishOptionActions);
    }
}
