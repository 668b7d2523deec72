/*
 * Row holder that shows an extra item as one line of its title, a colon and its value.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookStatViewHolder extends BaseViewHolder4<PlaybookEditorExtraItem> {
	public final TextView statText;

	public PlaybookStatViewHolder(View view) {
		super(view);
		this.statText = (TextView) view.findViewById(R.id.znl);
	}

	public final void bindStat(PlaybookEditorExtraItem item) {
		// Example: title "Duration" and value 5 give the text "Duration: 5".
		String sbAppendLine = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(item.title).append(": ").append(item.value));
		// Needs view znl in the inflated layout, since statText is used unchecked.
		this.statText.setText(sbAppendLine);
	}

	@Override
	public final void bind(int i, Object obj) {
		bindStat((PlaybookEditorExtraItem) obj);
	}
}
