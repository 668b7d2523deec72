/*
 * Row view for one entrance condition; it inflates its layout and styles itself by the condition's
 * match flag. A matched condition shows a 24dp tick icon and colors the text with one theme
 * attribute. Otherwise the icon is hidden, another child view is shown, and the text uses a
 * different theme color.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.room.EntranceConditionsPopup;

public final class EntranceConditionItemView extends ConstraintLayout {
    public EntranceConditionItemView(Context context, EntranceConditionsPopup.Condition condition) {
        super(context, null, 0);
        ViewGroup.inflate(context, R.layout.hfj, this);
        TuxIconView tuxIconView = (TuxIconView) findViewById(R.id.dea);
        TextView textView = (TextView) findViewById(R.id.np6);
        View findViewById = findViewById(R.id.zup);
        ViewUtils5.setVisibility(tuxIconView, BooleanUtils.isTrue(condition != null ? Boolean.valueOf(condition.match) : null) ? 0 : 8);
        // The match flag is read again at each of the four places instead of being cached, so a
        // change to the matching rule must be made at all four.
        if (BooleanUtils.isTrue(condition != null ? Boolean.valueOf(condition.match) : null)) {
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.resId = R.raw.icon_tick_tiny_fill;
            builder.color = Differ5.resolveColor(R.attr.est, context);
            builder.height = DimensionUtils2.toPixels(DpConverter2.dp(24));
            builder.width = DimensionUtils2.toPixels(DpConverter2.dp(24));
            tuxIconView.setTuxIcon(builder);
        }
        // The text view is null-checked, but the icon view is used directly when the condition
        // matches, so the layout must contain the icon child.
        if (textView != null) {
            textView.setText(condition != null ? condition.text : null);
            textView.setTextColor(BooleanUtils.isTrue(condition != null ? Boolean.valueOf(condition.match) : null) ? ThemeAttributeResolver.resolveColor(R.attr.esf, context) : ThemeAttributeResolver.resolveColor(R.attr.esi, context));
        }
        // This visibility is the inverse of the icon's: 8 (GONE) when matched and 0 (VISIBLE)
        // otherwise.
        ViewUtils5.setVisibilityOf(BooleanUtils.isTrue(condition != null ? Boolean.valueOf(condition.match) : null) ? 8 : 0, findViewById);
    }
}
