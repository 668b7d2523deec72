/*
 * Builds a MixLiveCardViewHolder for a cell from its item view and fragment, with a MixLiveConfig
 * that pairs the page key with a new MixLiveCardCallback.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.live.mix.MixLiveCardViewHolder;

import kotlin.jvm.functions.Function1;

public final class MixLiveCardFactory extends LambdaBase implements Function1 {

    public MixLiveCardFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FeedCellParams feedCellParams = (FeedCellParams) obj;
        SubscribeUtils3 subscribeUtils3 = SubscribeUtils3.INSTANCE;
        View view = feedCellParams.itemView;
        String str = feedCellParams.pageKey;
        Fragment fragment = feedCellParams.fragment;
        subscribeUtils3.getClass();
        // Each call creates a new config and a new callback, so no holders share them.
        return new MixLiveCardViewHolder(view, fragment, new MixLiveConfig(str, new MixLiveCardCallback()));
    }
}
