/*
 * Dialog that hosts an ArticleLinkStickerIABSheet in a see-through window. Every setContentView
 * overload calls the superclass first, then removes decor padding and clears the window background
 * and status bar color. A back press goes back inside the sheet's spark container while it can,
 * and otherwise dismisses the sheet. On API level 35 and above, onCreate passes the view with id
 * qts to WindowInsetsHelper3 together with the no-op insets holder.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ss.android.ugc.aweme.ogc.news.sticker.consumer.ArticleLinkStickerIABSheet;
import com.ss.android.ugc.tiktok.lite.R;

public final class ArticleLinkIabDialog extends BaseDialog4 {
    public final ArticleLinkStickerIABSheet sheet;

    public ArticleLinkIabDialog(ArticleLinkStickerIABSheet sheet, Context context) {
        super(context, R.style.mw);
        this.sheet = sheet;
    }

    /**
     * Does nothing when getWindow() returns null. Both ColorDrawable(0) and status bar color 0 are
     * fully transparent, so only the sheet's own layout is visible.
     */
    public final void makeWindowTransparent() {
        Window window = this.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setStatusBarColor(0);
        }
    }

    @Override
    public final void onBackPressed() {
        // A null container counts as unable to go back, so the press falls through to dismissing
        // the sheet.
        SparkThirdContainerView container = this.sheet.sparkContainer;
        boolean canGoBack;
        if (container != null) {
            canGoBack = container.canGoBack();
        } else {
            canGoBack = false;
        }

        if (canGoBack) {
            SparkThirdContainerView current = this.sheet.sparkContainer;
            if (current != null) {
                current.handleBackPress();
            }
        } else {
            this.sheet.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 35, or when no qts view is found, no insets handling is installed.
        if (Build.VERSION.SDK_INT >= 35) {
            View v = this.findViewById(R.id.qts);
            if (v != null) {
                final InsetsListenerHolder configAction = InsetsListenerHolder.NO_OP;
                WindowInsetsHelper3.applyInsets(v, configAction);
            }
        }

    }

    @Override
    public final void setContentView(int layoutResID) {
        // The content is set first so the window styling runs after every content change.
        super.setContentView(layoutResID);
        this.makeWindowTransparent();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.makeWindowTransparent();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.makeWindowTransparent();
    }
}
