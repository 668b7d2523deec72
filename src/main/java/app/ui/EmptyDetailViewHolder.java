/*
 * Detail holder that ignores the bound item, position and bundle, and only refreshes the
 * advertiser footer in its root layout; recycle and detach do nothing.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyDetailViewHolder extends AwemeViewHolder {

    public final View rootView;

    public EmptyDetailViewHolder(View view) {
        super(view);
        rootView = view;
    }

    @Override
    public final void bindData(Aweme aweme, int position, boolean muteGuideShowed, Bundle bundle) {
        // The footer is looked up again on every bind rather than kept in a field.
        AdvertiserFooter advertiserFooter = rootView.findViewById(R.id.n1o);
        advertiserFooter.refresh();
    }

    @Override
    public final void onRecycle() {

    }

    @Override
    public final void onDetach() {

    }
}
