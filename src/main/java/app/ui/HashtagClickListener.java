/*
 * Handles a tap on a moments hashtag. If the data holds a hashtag name, it opens that hashtag with
 * the text view's context and then shows a toast with a fixed string. Missing data, hashtag info
 * or name makes the click do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.content.poicampaign.HashtagInfo;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsData;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class HashtagClickListener extends BaseClickListener {
    public final MyMomentsData data;
    public final MyMomentsMainElementsAssem assem;
    public final TuxTextView textView;
    public final View hostView;

    public HashtagClickListener(MyMomentsData data, MyMomentsMainElementsAssem assem, TuxTextView textView, View hostView) {
        this.data = data;
        this.assem = assem;
        this.textView = textView;
        this.hostView = hostView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view argument is ignored; every lookup uses fields captured at construction.
        MyMomentsData data = this.data;
        if (data == null) {
            return;
        }
        HashtagInfo hashtag = data.hashtagInfo;
        if (hashtag != null) {
            String hashtagName = hashtag.hashtagName;
            if (hashtagName != null) {
                TuxTextView view2 = this.textView;
                Context context = view2.getContext();
                MyMomentsMainElementsAssem.openHashtag(context, hashtagName);
                // The toast is built from FragmentManager.LJJJJLL applied to hostView and is shown
                // only after the hashtag is opened.
                ToastBuilder6 builder = new ToastBuilder6(FragmentManager.LJJJJLL(this.hostView));
                builder.setMessage(R.string.awt);
                builder.show();
            }
        }
    }
}
