package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookRankViewHolder extends BaseViewHolder4<PlaybookEditorSortItem> {
	public final TextView indexText;

	public PlaybookRankViewHolder(View view) {
		super(view);
		this.indexText = (TextView) view.findViewById(R.id.zir);
		view.findViewById(R.id.le0);
	}

	@Override
	public final void bind(int i, Object obj) {
		bindRank((PlaybookEditorSortItem) obj, i);
	}

	/**
	 * The visible number is the item's current position plus one. The text is set only when the index view was
	 * found.
	 */
	public final void bindRank(PlaybookEditorSortItem item, int i) {
		String rankLabel = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(i + 1).append('.'));
		String valueOf = String.valueOf(item.playbookStep.stepIndex);
		TextView textView = this.indexText;
		if (textView != null) {
			textView.setText(rankLabel);
		}
	}
}
