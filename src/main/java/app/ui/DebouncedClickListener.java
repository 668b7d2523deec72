/*
 * Banner click handler that passes 500 to its DebouncedClickListener9 superclass and forwards a
 * click, with the stored position and banner, to the adapter's BannerClickListener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.BannerInRoom;

public final class DebouncedClickListener extends DebouncedClickListener9 {
    public final BannerPagerAdapter adapter;
  public final BannerInRoom room;
  public final int position;

    @Override
    public void onDebouncedClick(View view) {
        if (view != null) {
            // The listener is read at click time, so a listener set or cleared after creation
            // applies; a null view or listener does nothing.
            BannerClickListener clickListener = this.adapter.listener;
            if (clickListener != null) {

                clickListener.onBannerClick(view, this.position, this.room);
            }

        }
    }


    public DebouncedClickListener(BannerPagerAdapter adapter, int position, BannerInRoom room) {
        super(500L);
        this.adapter = adapter;
        this.position = position;
        this.room = room;
    }


}
