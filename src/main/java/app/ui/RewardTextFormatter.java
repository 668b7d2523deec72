/*
 * Builds styled dialog text by replacing placeholders with values from a map of PopContentReplace
 * entries. A replacement that has a schema becomes coloured 13dp link text, and one without a
 * schema stays plain. createButtons and getIcon both return null, so this formatter supplies no
 * buttons or icon.
 */
package app.ui;

import app.lambda.TextParams;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

// Replaces every %{key}% placeholder with its value, styled as a link when a schema is given
public final class RewardTextFormatter implements TextFormatter {

	@Override
	public SpannableStringBuilder formatText(Context context, String text, Map map, TextLinkListener listener) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		// With a null map, the text is returned without any replacements.
		if (map != null) {
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				// A key "amount" becomes "%{amount}%"; keys must be Strings and values
				// PopContentReplace, or the casts throw ClassCastException.
				String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("%{").append((String) entry.getKey()).append("}%"));
				// The search starts at index 0 and finds only the first occurrence, so each key
				// replaces one placeholder.
				int idx = a0.LJJIL(ssb, key, 0, false, 6);
				if (idx >= 0) {
					String value;
					// end is exclusive: for "%{amount}%" at index 5, end is 5 + 10 = 15.
					int end = key.length() + idx;
					CustomErrorExtra.PopContentReplace replace = (CustomErrorExtra.PopContentReplace) entry.getValue();
					String replaceValue = replace.replaceValue;
					// A null value or schema becomes empty, and an empty schema means the
					// replacement stays plain, unstyled text.
					if (replaceValue == null) {
						replaceValue = "";
					}
					value = replaceValue;
					String valueSchema = replace.valueSchema;
					String schema;
					if (valueSchema == null) {
						schema = "";
					} else {
						schema = valueSchema;
					}
					SpannableStringBuilder replacement = new SpannableStringBuilder(value);
					if (LiveUtilsKt.hasText(schema)) {
						int length = replacement.length();
						TextLinkSpan2 linkSpan = new TextLinkSpan2(listener, schema, 1);
						Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0r, context);
						ForegroundColorSpan colorSpan;
						if (color != null) {
							int colorValue = color.intValue();
							colorSpan = new ForegroundColorSpan(colorValue);
						} else {
							colorSpan = null;
						}

						SpanStyle style = new SpanStyle();
						style.start = 0;
						style.end = length;
						// 18 is SPAN_INCLUSIVE_INCLUSIVE, applied over the whole replacement.
						style.flags = 18;
						style.addSpan(colorSpan);
						// The true flag makes the size 13 density-independent pixels rather than
						// raw pixels.
						style.addSpan(new AbsoluteSizeSpan(13, true));
						style.addSpan(linkSpan);
						style.applyTo(replacement);

						TextStyleHelper.applyTextStyle(
							context, replacement, 0, length,
							33, 6, 700);
					}

					// The replacement is made in place, so later keys search text that already
					// contains earlier values.
					ssb.replace(idx, end, replacement);
				}
			}
		}
		return ssb;
	}

	@Override
	public DialogButtons createButtons(String s, TextParams t, String s1, TextParams t1) {
		return null;
	}

	@Override
	public PopupIcon getIcon() {
		return null;
	}
}
