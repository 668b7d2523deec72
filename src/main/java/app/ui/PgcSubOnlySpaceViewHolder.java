/*
 * Row for an empty feed item that sizes itself from the item's count, then fills a title and an
 * image. Subscribed viewers get rich text with one clickable phrase when the preview setting is on
 * and the state is not marked preview, and a plain string otherwise. Viewers who are not
 * subscribed get another string. Every bind of an EmptyItem loads the same image.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;
import kotlin.text.u;

public final class PgcSubOnlySpaceViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final ScalableTextView2 titleView;
    public final AvatarView6 imageView;
    public final SubSpaceFeedVM viewModel;

    public PgcSubOnlySpaceViewHolder(View view, SubSpaceFeedVM viewModel) {
        super(view);
        this.itemView = view;
        this.viewModel = viewModel;
        titleView = view.findViewById(R.id.j_1);
        imageView = view.findViewById(R.id.go_);
    }

    @Override
    public void bind(SpaceFeedItem item, ExtraParamMarker extra) {
        if (!(item instanceof EmptyItem)) {
            return;
        }

        EmptyItem emptyItem = (EmptyItem) item;

        if (emptyItem != null) {
            // extra is used only when it is a SpaceFeedState; otherwise postInfo is null and photo
            // below is false.
            SpaceFeedState postInfo = extra instanceof SpaceFeedState ? (SpaceFeedState)extra : null;

            // The view must already have layout params; count becomes the height in pixels.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = emptyItem.count;
            ViewUtils5.applyLayoutParams(itemView, layoutParams);
            itemView.requestLayout();

            // The view model's subscription state chooses between the two title branches.
            if (viewModel.isSubscribed()) {
                ScalableTextView2 scalableTextView = titleView;
                boolean photo = postInfo != null ? postInfo.preview : false;
                CharSequence stringResource;
                // If styling fails, the text keeps the spans applied so far.
                buildText:
                {
                    // Rich text needs both the preview setting enabled and photo false; either
                    // failing gives the plain R.string.ps0 text.
                    if (LiveSubOnlySpacePreviewSetting.INSTANCE.enable() && !photo) {
                        SpannableStringBuilder input = new SpannableStringBuilder();
                        // stringResource refers to the builder before it is filled, so the text
                        // set later is this same builder.
                        stringResource = input;
                        String fullText = DisplayUtils3.getStringResource(R.string.t8t);
                        // clickableText is cut from fullText between the positions a0.LJJIL gives
                        // for "[" (plus one) and "]"; substring throws if that end comes before
                        // the start.
                        String clickableText = fullText.substring(a0.LJJIL(fullText, "[", 0, false, 6) + 1, a0.LJJIL(fullText, "]", 0, false, 6));
                        String replacement = u.LJJI(u.LJJI(fullText, "[", "", false), "]", "", false);
                        // clickableIndex is where a0.LJJIL places clickableText in replacement;
                        // every span covers clickableText.length() characters from there.
                        int clickableIndex = a0.LJJIL(replacement, clickableText, 0, false, 6);
                        input.append(replacement);
                        // Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, which is also the literal 33
                        // used for the link span.
                        int defaultFlag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                        ClickableLinkSpan2 clickableLinkSpan;
                        int clickableEnd;
                        // An Exception from the typeface or color step is logged and leaves
                        // buildText before the link span is created.
                        try {
                            SpanUtils.applyTypefaceSpan(input, clickableIndex, clickableText.length() + clickableIndex, defaultFlag, 500);
                            // The color comes from theme attribute R.attr.esh resolved with this
                            // row's context.
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveColor(R.attr.esh, itemView.getContext()));
                            int i = clickableText.length() + clickableIndex;
                            // Only a failure in setting the color is swallowed here, so the link
                            // span is still attempted.
                            try {
                                input.setSpan(colorSpan, clickableIndex, i, defaultFlag);
                            } catch (Throwable ignored) {
                            }
                            clickableLinkSpan = new ClickableLinkSpan2();
                            clickableEnd = clickableText.length() + clickableIndex;
                        } catch (Exception e) {
                            ViewUtils5.logException(e);
                            break buildText;
                        }
                        // A failure to set the link span is swallowed; the text is still set.
                        try {
                            input.setSpan(clickableLinkSpan, clickableIndex, clickableEnd, 33);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        stringResource = DisplayUtils3.getStringResource(R.string.ps0);
                    }
                }
                scalableTextView.setText(stringResource);
                // LinkMovementMethod lets the link span respond to taps; both subscribed branches
                // set it.
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // This branch sets only the text and leaves the movement method unchanged.
                titleView.setText(DisplayUtils3.getStringResource(R.string.xlv));
            }
            // The image loads with fixed string arguments and CENTER_CROP, whichever text was
            // chosen.
            ImageLoader9.load(imageView, "tiktok_live_subscription_demand_1", "ttlive_sub_only_space_creator_voice.png", ImageView.ScaleType.CENTER_CROP, null);
        }
    }
}
