/*
 * Row holder for the add-extra entry, showing a title with a themed icon to its left and a click
 * listener attached on each bind.
 */
package app.ui;

import app.listener.AddExtraClickListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookTagItemViewHolder extends BaseViewHolder4<PlaybookEditorAddExtraItem> {
	public final PlaybookItemClickListener2 clickListener;
	public final TextView labelText;

	public PlaybookTagItemViewHolder(View view, PlaybookItemClickListener2 playbookItemClickListener) {
		super(view);
		this.clickListener = playbookItemClickListener;
		this.labelText = (TextView) view.findViewById(R.id.znl);
		// The icon comes from theme attribute cqj and is sized to 16 by 16 dp; if the theme yields
		// none, the label shows no icon.
		Drawable themeDrawable = ThemeUtils2.getThemeDrawable(R.attr.cqj, view.getContext());
		if (themeDrawable != null) {
			themeDrawable.setBounds(0, 0, (int) ResourceUtils4.dpToPx(16.0f), (int) ResourceUtils4.dpToPx(16.0f));
		}
		this.labelText.setCompoundDrawables(themeDrawable, null, null, null);
		// A 4 dp gap separates the icon from the text.
		this.labelText.setCompoundDrawablePadding((int) ResourceUtils4.dpToPx(4.0f));
	}

	@Override
	public final void bind(int i, Object obj) {
		PlaybookEditorAddExtraItem item = (PlaybookEditorAddExtraItem) obj;
		this.labelText.setText(item.title);
		View view = this.itemView;
		// Every bind attaches a new listener built with this holder and 301 to the row view.
		ViewUtils2.setClickListener(new AddExtraClickListener(this, 301), view);
	}
}
