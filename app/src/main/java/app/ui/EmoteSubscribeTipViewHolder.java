/*
 * Holder for the subscribe tip row, whose bind switches its single text view between two strings
 * based on SubscribeTipModel.isSubscribed.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmoteSubscribeTipViewHolder extends BaseEmoteViewHolder<SubscribeTipModel> {
    public final ScalableTextView2 tipText;

    public EmoteSubscribeTipViewHolder(@NonNull View itemView) {
        super(itemView);
        tipText = itemView.findViewById(R.id.yh6);
    }

    @Override
    public final void bind(int position, SubscribeTipModel item) {
        // The text is set again on every bind, so a reused holder never keeps the previous item's
        // state.
        tipText.setText(DisplayUtils3.getString(item.isSubscribed ?
                R.string.v9i : R.string.v9k));
    }
}
