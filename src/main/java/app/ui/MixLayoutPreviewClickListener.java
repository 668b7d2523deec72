/*
 * Click handler for a debug preview screen that reads title, width, height, layout id and author
 * uid from the activity's views, then opens a debug page with those values. Nothing happens unless
 * the title is non-blank. Width and height are parsed as floats, passed through dpToPx and
 * truncated to int; a missing view, null text or unparseable number falls back to 0 or an empty
 * string. The values go into DebugParams, and DebugPageHost adds its fragment through the
 * activity's support fragment manager.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity;

public final class MixLayoutPreviewClickListener implements View.OnClickListener {

	public final MixLayoutDebugPreviewActivity activity;

	public MixLayoutPreviewClickListener(MixLayoutDebugPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MixLayoutDebugPreviewActivity activity = this.activity;
		Editable titleEditable = null;

		if (activity.titleInput != null) {
			titleEditable = TextUtils6.getEditTextText(activity.titleInput, new EncodedString("dzBzEgAuZ9/RQOmxWVuZtQLVlq+u+B38wprKYQLa8RN7FIUxsIT+USedhoguW3ZB4lsuj1uBrs11rInBq7DxKdIdqZVPt/hSsV4Oz0H21qq/FAXKhamC3TLRap5BdDR1INIWKaazi+NcTbfFtttW6xJHQ7S=", null));
		}

		String title = "";
		if (titleEditable != null) {
			String str = titleEditable.toString();
			if (str != null) {
				title = str;
			}
		}

		// A blank or absent title ends the click with no page shown, even when the other fields
		// are filled.
		if (ViewJsonUtils.isNonBlank(title)) {
			float width = 0.0f;
			int widthDp = 0;
			int height = 0;

			if (activity.widthInput != null) {
				Editable widthEditable = TextUtils6.getEditTextText(activity.widthInput, new EncodedString("dzBzEgAuZ9/RQOmxWVuZtQLVlq+u+B38wprKYQLa8RN7FIUxsIT+USedhoguW3ZB4lsuj1uBrs11rInBq7DxKdIdqZVPt/hSsV4Oz0H21qq/FAXKhamC3TLRap5BdDR1INIWKaazi+NcTbfFtttW6xJHQ7S=", null));
				if (widthEditable != null) {
					String str = widthEditable.toString();
					if (str != null) {
						Float parsed = FloatParser.parseOrNull(str);
						if (parsed != null) {
							width = parsed.floatValue();
						}
					}
				}
			}
			// Example: input "12.5" gives width 12.5, whose dpToPx result is cast to int, dropping
			// any fraction; empty text or "abc" leaves width at 0 before conversion.
			widthDp = (int) ResourceUtils4.dpToPx(width);

			float heightValue = 0.0f;
			if (activity.heightInput != null) {
				Editable heightEditable = TextUtils6.getEditTextText(activity.heightInput, new EncodedString("dzBzEgAuZ9/RQOmxWVuZtQLVlq+u+B38wprKYQLa8RN7FIUxsIT+USedhoguW3ZB4lsuj1uBrs11rInBq7DxKdIdqZVPt/hSsV4Oz0H21qq/FAXKhamC3TLRap5BdDR1INIWKaazi+NcTbfFtttW6xJHQ7S=", null));
				if (heightEditable != null) {
					String str = heightEditable.toString();
					if (str != null) {
						Float parsed = FloatParser.parseOrNull(str);
						if (parsed != null) {
							heightValue = parsed.floatValue();
						}
					}
				}
			}
			height = (int) ResourceUtils4.dpToPx(heightValue);

			String layoutId = "";
			// The layout id comes from a plain TextView, read directly rather than through the
			// helper used for the EditText fields.
			TextView layoutIdView = activity.layoutIdView;
			if (layoutIdView != null) {
				CharSequence text = layoutIdView.getText();
				if (text != null) {
					layoutId = text.toString();
				}
			}

			String authorUid = "";
			EditText authorUidInput = activity.authorUidInput;
			if (authorUidInput != null) {
				Editable uidEditable = TextUtils6.getEditTextText(authorUidInput, new EncodedString("dzBzEgAuZ9/RQOmxWVuZtQLVlq+u+B38wprKYQLa8RN7FIUxsIT+USedhoguW3ZB4lsuj1uBrs11rInBq7DxKdIdqZVPt/hSsV4Oz0H21qq/FAXKhamC3TLRap5BdDR1INIWKaazi+NcTbfFtttW6xJHQ7S=", null));
				if (uidEditable != null) {
					String str = uidEditable.toString();
					if (str != null) {
						authorUid = str;
					}
				}
			}

			// The argument order here is uid, layout id, title, width, height, which differs from
			// the order the fields were read.
			DebugParams params = new DebugParams(authorUid, layoutId, title, widthDp, height);
			DebugPageHost host = new DebugPageHost(activity, params);
			host.addFragment(activity.getSupportFragmentManager());
		}
	}
}
