/*
 * Updates a two-dot page indicator and a title in a carousel holder when a page is selected;
 * scroll events are ignored.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.tiktok.lite.R;

public final class PageIndicatorListener implements LiveRoomPageListener {
    public final IntroPagerAdapter host;
    public final CarouselHolder2 holder;
    public final Context context;

    public PageIndicatorListener(IntroPagerAdapter introPagerAdapter, CarouselHolder2 carouselHolder2, EcTakePhotoActivity ecTakePhotoActivity) {
        this.host = introPagerAdapter;
        this.holder = carouselHolder2;
        this.context = ecTakePhotoActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Both dots are first reset to bm1 so only the selected one shows bm0; the loop needs at
        // least two dots, and i must index one of them.
        for (int i2 = 0; i2 < 2; i2++) {
            ListProtector.get(this.holder.dots, i2).setImageDrawable(this.context.getDrawable(R.drawable.bm1));
        }
        ListProtector.get(this.holder.dots, i).setImageDrawable(this.context.getDrawable(R.drawable.bm0));
        // Page 1 shows string a8j and any other page shows hvc; selecting 0, for example, makes
        // dot 0 bm0, dot 1 bm1 and the title hvc.
        if (i == 1) {
            this.holder.titleView.setText(this.context.getText(R.string.a8j));
        } else {
            this.holder.titleView.setText(this.context.getText(R.string.hvc));
        }
    }
}
