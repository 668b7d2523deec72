package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.text.a0;

public final class CustomViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final TextView textView;
    public final SubSpaceNewPostVM viewModel;

    public CustomViewHolder(View view, SubSpaceNewPostVM viewModel) {
        super(view);
        itemView = view;
        this.viewModel = viewModel;
        textView = view.findViewById(R.id.f2v);
    }

    @Override
    public void bind(SpaceFeedItem item, ExtraParamMarker param) {
        SpannableStringBuilder input = new SpannableStringBuilder();
        String topicText = DisplayUtils3.getStringResource(R.string.prz);
        String template = DisplayUtils3.getStringResource(R.string.prx);
        Object[] args = new Object[]{topicText};
        // The template gets topicText as its only argument, so the topic string appears inside the
        // formatted text.
        String formattedString = ViewUtils5.format(template, Arrays.copyOf(args, args.length));
        input.append(formattedString);
        // startIndex is what a0.LJJIL returns for topicText in the built text; endIndex adds the
        // topic length, e.g. start 12 with a 6-char topic gives the range 12 to 18.
        int startIndex = a0.LJJIL(input, topicText, 0, false, 6);
        int endIndex = topicText.length() + startIndex;
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take
        // the spans.
        int defaultFlag = 33;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveColor(R.attr.eps, itemView.getContext()));
        // A failure to set the color span is swallowed, so the typeface span, text and click
        // handler are still applied.
        try {
            input.setSpan(colorSpan, startIndex, endIndex, 33);
        } catch (Throwable ignored) {
        }
        // The same range and flag as the color span are used.
        SpanUtils.applyTypefaceSpan(input, startIndex, endIndex, defaultFlag, 700);
        textView.setText(input);
        ViewUtils5.bindClick(textView, new PgcNewPostClickListener(this));
    }
}
