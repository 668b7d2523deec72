/*
 * Binds a migration tips row. It joins the description and the call-to-action text into one string
 * and logs a show event. The text becomes a tappable highlighted link only when the description,
 * the CTA text and the CTA schema are all non-empty; otherwise it is set as plain text.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class MigrationAlertViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 textView;

    public MigrationAlertViewHolder(View itemView) {
        super(itemView);
        this.textView = (ScalableTextView2) itemView.findViewById(R.id.nsh);
    }

    @Override
    public final void bindData(PrivilegeItem item) {
        MigrationTipsItem migrationItem = (MigrationTipsItem) item;
        PGCTipsInfo info = migrationItem.info;
        // With no tips info, nothing is logged and the text view keeps whatever it showed before.
        if (info == null) return;
        String description = info.description;
        String ctaText = info.ctaText;
        String ctaSchema = info.ctaSchema;
        // The two parts are joined with no separator, so any spacing between them must already be
        // in the description.
        String combinedText = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(description).append(ctaText));
        Map<String, String> etParams = info.etParams;
        // The show event fires on every bind that has info, before the link check, so both the
        // plain and linked branches report it.
        EventLogBuilder builder = LiveEventFactory.createEvent("migration_alert_show");
        builder.setChannelGlobals();
        builder.putValue("purchase_panel", "enter_from");
        builder.putAllParams(etParams);
        builder.send();
        boolean hasAllLinkParts = !(description == null || description.length() == 0)
                && !(ctaText == null || ctaText.length() == 0)
                && !(ctaSchema == null || ctaSchema.length() == 0);
        if (!hasAllLinkParts) {
            String text = combinedText != null ? combinedText : "";
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            textView.setText(sb);
            // Clearing the movement method keeps a reused view from staying clickable after it
            // last held a link.
            textView.setMovementMethod(null);
            textView.setHighlightColor(0);
        } else {
            CharSequence sb = SubscribeTextHelper2.buildHighlightedText(
                    itemView.getContext(),
                    combinedText,
                    ctaText,
                    ctaSchema,
                    "purchase_panel",
                    etParams);
            textView.setText(sb);
            // LinkMovementMethod is what lets taps on the highlighted span reach its click
            // handling; a highlight color of 0 is transparent, so tapping shows no selection tint.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
    }
}
