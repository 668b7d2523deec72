/*
 * Abstract view holder that fixes the base holder's type parameter to Aweme and adds nothing else.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class AwemeCardViewHolder extends AwemeViewHolderBase<Aweme> {
    public AwemeCardViewHolder(View view) {
        super(view);
    }
}
