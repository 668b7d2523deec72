/*
 * Binds an ImageDO to an AppCompatImageView using the action handler from cardInfo, then posts a
 * follow-up task on that view carrying the image model.
 */
package app.ui;

import lambdas.MergedRunnable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.stellar.base.model.ImageDO;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageCardBinder extends BaseCardHolder {
    @Override
    public final void bindData(View view, Object obj, CardTheme cardTheme) {
        super.bindData(view, (ImageDO) obj, cardTheme);
        if (!(view instanceof AppCompatImageView)) {
            // For a view of another type, bindImage receives null and no task is posted.
            view = null;
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view;
        StellarActionHandler stellarActionHandler = null;
        CardContext5 cardContext5 = cardInfo;
        if (cardContext5 != null) {
            stellarActionHandler = cardContext5.actionHandler;
        }
        StellarViewBinder.bindImage(appCompatImageView2, (ImageDO) obj, stellarActionHandler);
        if (appCompatImageView2 != null) {
            // Here view is the same image view, since the null case never enters this block.
            HandlerHook.viewPost(appCompatImageView2, new MergedRunnable(appCompatImageView2, (ImageDO) obj, view, 23));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aat;
    }
}
