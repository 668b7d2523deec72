package app.ui;

import Y.ACListenerS125S0200000_26;

import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemViewHolder24 extends EoyBaseViewHolder<PickerItem> {
    public final Function1<PickerItem, Unit> onItemClick;

    @Override
    public final void bind(int position, Object item) {
        PickerItem pickerItem = (PickerItem) item;
        View findViewById = this.itemView.findViewById(R.id.jxy);
        // The row's size is read at bind time and copied into the image's layout params, so the
        // image always fills the current row dimensions.
        findViewById.getLayoutParams().width = ViewSizeUtils4.getWidth(this.itemView);
        findViewById.getLayoutParams().height = ViewSizeUtils4.getHeight(this.itemView);
        CheckableView2 checkableView2 = (CheckableView2) this.itemView.findViewById(R.id.s0c);
        // The checked state is applied before this bind's listener is attached.
        checkableView2.setChecked(pickerItem.selected);
        ViewUtils5.setCheckedListener(checkableView2, new CheckedChangeDispatcher2(this, 11));
        // Each bind issues a new load for the item's path.
        ImageRequest imageRequest = ImageLoader2.getInstance().load(new LocalFile(pickerItem.path));
        imageRequest.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageRequest.into(findViewById);
        ViewUtils5.setItemClickListener(new ACListenerS125S0200000_26(this, pickerItem, 62), this.itemView);
    }

    public ItemViewHolder24(View view, Function1<? super PickerItem, Unit> function1) {
        super(view);
        // The caller's Function1 over any PickerItem supertype is narrowed to this field's type
        // with an unchecked cast.
        this.onItemClick = (Function1<PickerItem, Unit>) function1;
    }
}
