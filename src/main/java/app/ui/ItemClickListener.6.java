/*
 * Turns a click into an item selection by reading the Integer position stored in the view's tag
 * under R.id.u06 and passing it to the state's listener.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemClickListener implements View.OnClickListener {
    public final PickerState state;

    public ItemClickListener(PickerState state) {
        this.state = state;
    }

    @Override // onClick(view)
    public void onClick(View clickedView) {
        // When no listener is set, the click is ignored and the tag is never read.
        if (this.state.itemSelectListener != null) {
            ItemSelectListener listener = this.state.itemSelectListener;
            listener.onItemSelected((Integer) clickedView.getTag(R.id.u06));
        }
    }
}
