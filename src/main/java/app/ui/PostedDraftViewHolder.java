/*
 * Binds a posted-drafts entry row: it loads a cover, shows a count label, sets click and
 * long-click listeners, and shows or hides the count and hint. The cover comes from the file at
 * the item's hint path when that file exists. Otherwise the draft is looked up by the item's label
 * and rendered through CoverLoader2, and a CoverLoadCallback receives the result. If no draft is
 * found, an error is logged and reported, and the cover is left as it was.
 */
package app.ui;

import app.callbacks.ViewClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostedDraftViewHolder extends BaseViewHolder15 {

    public final DraftCache draftActions;
    public final Context context;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onLongClick;
    public final DraweeImageView coverView;
    public final TextView countText;
    public final View hintView;

    public PostedDraftViewHolder(View view, DraftCache actions, Function0<Unit> clickCallback, Function0<Unit> longClickCallback) {
        super(view);
        draftActions = actions;
        onClick = clickCallback;
        onLongClick = longClickCallback;
        coverView = itemView.findViewById(R.id.cover);
        countText = itemView.findViewById(R.id.qxu);
        hintView = itemView.findViewById(R.id.gsr);
        context = view.getContext();
    }

    @Override
    public final void bind(ViewItem2 viewItem, int pos) {
        DraftTextItem item = (DraftTextItem) viewItem;
        String coverPath = item.hint;
        File coverFile = new LocalFile(coverPath);
        if (coverFile.exists()) {
            Uri uri = Uri.fromFile(coverFile);
            ImageLoader7.loadImage(coverView, uri.toString(), -1, -1);
        } else {
            DraftCache cache = this.draftActions;
            String draftId = item.label;
            AwemeDraft draft = cache.getDraft(draftId);
            if (draft == null) {
                ToolsLog.error("PostedDraftEntranceViewHolder: bindDraftCover -> draft is null");
                ErrorReporter22.report("queryNull -> PostedDraftEntranceViewHolder : bindDraftCover");
            } else {
                int pixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.ss);
                // Width and height both use the same dimension, giving a square ARGB_8888 cover.
                VideoCoverConfig config = new VideoCoverConfig(pixelOffset, pixelOffset, Bitmap.Config.ARGB_8888);
                CoverLoader2.load(draft, config, new CoverLoadCallback(item, this));
            }
        }
        // The label is the resource text, then ": ", then the count; a count of 3 gives that text
        // followed by ": 3".
        StringBuilder attr = StringBuilderUtils.newBuilder().append((Object) itemView.getContext().getText(R.string.rhq)).append(": ").append(item.count);
        String result = StringBuilderUtils.toStringValue(attr);
        countText.setText(result);
        View view = itemView;
        ViewUtils5.setItemClickListener(new ViewClickListener(this, 188), view);

        // Setting the listener replaces the one from any earlier bind of this recycled holder.
        itemView.setOnLongClickListener(new LongClickListener7(this, 3));

        // Both branches set both views, so a recycled holder never keeps the previous item's
        // hidden state.
        if (item.hidden) {
            ViewUtils5.setTextViewVisibility(countText, View.GONE);
            ViewUtils5.applyVisibility(8, hintView);
        } else {
            ViewUtils5.setTextViewVisibility(countText, View.VISIBLE);
            ViewUtils5.applyVisibility(0, hintView);
        }
    }
}
