/*
 * Row holder that shows a header item's title in text view znl, setting it again on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookTitleViewHolder extends BaseViewHolder4<HeaderItem> {
	public final TextView titleText;

	public PlaybookTitleViewHolder(View itemView) {
		super(itemView);
		this.titleText = (TextView) itemView.findViewById(R.id.znl);
	}

	@Override
	public final void bind(int i, Object obj) {
		HeaderItem item = (HeaderItem) obj;
		this.titleText.setText(item.title);
	}
}
