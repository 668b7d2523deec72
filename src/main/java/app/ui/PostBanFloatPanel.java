/*
 * Runs the post-ban floating panel. The constructor binds the cover and close views and builds a
 * message whose trailing link is clickable and recoloured. onCoverLoaded requests the draft's
 * cover through PostBanCoverCallback and logs a show event. onDismiss works only while the dialog
 * is showing: it posts a dismiss event for the draft and removes the recover path.
 */
package app.ui;

import Y.ACListenerS134S0100000_15;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.tiktok.lite.R;

public final class PostBanFloatPanel implements PublishPanel {
    public final HostActivity context;
    public final AwemeDraft draft;
    public final PublishDialog dialog;
    public final View rootView;
    public ImageView coverView;
    public ImageView closeView;

    public PostBanFloatPanel(HostActivity context,
                             AwemeDraft draft,
                             PublishDialog dialog,
                             View rootView) {
        this.context = context;
        this.draft = draft;
        this.dialog = dialog;
        this.rootView = rootView;
        this.coverView = (ImageView) rootView.findViewById(R.id.kxu);
        this.closeView = (ImageView) rootView.findViewById(R.id.kws);

        // Build clickable span text
        TextView tv = rootView.findViewById(R.id.znk);
        String prefix = context.getString(R.string.q96);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The separating space goes onto the prefix itself, so spans starting at prefix.length()
        // begin on the link's first character. For example, prefix "Abc" becomes "Abc " (length
        // 4), and link "Xy" makes a full text of length 6, so both spans cover 4 to 6.
        sb.append(prefix).append(' ');
        prefix = StringBuilderUtils.build(sb);

        String link = context.getString(R.string.ym2);
        sb = StringBuilderUtils.newBuilder();
        sb.append(prefix).append(link);
        String fullText = StringBuilderUtils.build(sb);

        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
        ActionClickableSpan clickSpan = new ActionClickableSpan(this, 4);
        int start = prefix.length();
        int end = ssb.length();
        try {
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end of the span
            // joins it. A failing setSpan is swallowed, which leaves plain text instead of
            // aborting construction.
            ssb.setSpan(clickSpan, start, end, 18);
        } catch (Throwable t) {
        }

        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(context.getResources().getColor(R.color.cs));
        int start2 = prefix.length();
        int end2 = ssb.length();
        try {
            ssb.setSpan(colorSpan, start2, end2, 18);
        } catch (Throwable t) {
        }

        tv.setText(ssb);
        // LinkMovementMethod is what lets the TextView pass taps to the clickable span; without it
        // the link would not respond.
        tv.setMovementMethod(new LinkMovementMethod());

        // Wire close button
        View close = closeView;
        ACListenerS134S0100000_15 closeListener = new ACListenerS134S0100000_15(this, 22);
        ViewUtils5.setClickListener(close, closeListener);
    }

    @Override
    public void setText(String arg1, String arg2) {
    }

    @Override
    public void onCoverLoaded(Bitmap bitmap) {
        PostBanCoverCallback callback = new PostBanCoverCallback(this);
        CoverLoader2.loadCover(draft, null, callback);

        EventParams7 params = new EventParams7();
        EventTracker43.trackEventAll("tns_ags_float_post_ban", params.params);
    }

    @Override
    public void onDismiss(boolean notifyDraft, boolean force) {
        // Both flags are ignored. The showing check means a later dismissal posts no second
        // dismiss event and writes no second log line.
        if (!dialog.isShowing()) {
            return;
        }
        ServiceLocator30.get().getPublishService().getRetryHelper();
        InternalPublishServiceImpl.post(new PublishDismissEvent(draft));
        DebugLog2.removeRecoverPath();
        ToolsLog.info("Publish | remove recover path by dismiss panel");
    }
}
