/*
 * Base list holder for cards; the card adapter calls releaseResources on every recycled holder,
 * and the base version does nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder6 extends RecyclerView.ViewHolder {

    public CardViewHolder6(View itemView) {
        super(itemView);
    }

    // 供子类在视图回收时释放资源
    public void releaseResources() {
    }

}
