/*
 * Row holder for one AI playbook summary. Each bind looks up the avatar, title, room title and
 * time views, loads the cover image into the avatar and fills in the texts. It also attaches a
 * click listener that reports this summary to the select listener. bind only casts its item and
 * calls bindSummary, so both entry points do the same work.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multilive.model.AiPlaybookSummary;
import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

public final class AiPlaybookSummaryViewHolder extends EoyBaseViewHolder<AiPlaybookSummary> {
    public final AiPlaybookSelectListener listener;
    public AvatarView6 avatarView;
    public ScalableTextView2 timeView;
    public ScalableTextView2 titleView;
    public ScalableTextView2 roomTitleView;

    public AiPlaybookSummaryViewHolder(View itemView, AiPlaybookSelectListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public final void bind(int pos, Object item) {
        bindSummary((AiPlaybookSummary) item);
    }

    public final void bindSummary(AiPlaybookSummary summary) {
        AiPlaybookSummary data = summary;
        // The views are looked up on every bind rather than in the constructor, so these fields
        // stay null until the first bind.
        this.avatarView = (AvatarView6) this.itemView.findViewById(R.id.q3h);
        this.titleView = (ScalableTextView2) this.itemView.findViewById(R.id.q3j);
        this.roomTitleView = (ScalableTextView2) this.itemView.findViewById(R.id.q3g);
        this.timeView = (ScalableTextView2) this.itemView.findViewById(R.id.q3i);
        // Options such as the placeholder are set on the request before into() hands it to the
        // avatar view.
        ImageRequestBuilder request = ImageLoader2.getInstance().withModel(ImageModel.genBy(data.coverUrl));
        request.rgb565Override = Boolean.TRUE;
        request.placeholderRes = R.drawable.f3f;
        request.into(this.avatarView);
        TextView textView = this.titleView;
        // findViewById returns null when the id is missing from the inflated layout, so each text
        // view is checked before it is set.
        if (textView != null) {
            textView.setText(data.title);
        }
        TextView textView2 = this.roomTitleView;
        if (textView2 != null) {
            textView2.setText(data.roomTitleDescription);
        }
        TextView textView3 = this.timeView;
        if (textView3 != null) {
            // The creation time is formatted with the pattern LLL in the device's default locale,
            // so the text follows the user's language settings.
            textView3.setText(new BDDateFormat("LLL").format(data.liveCreateTime, Locale.getDefault()));
        }
        // A new listener that captures this summary is attached on each bind, so a recycled row
        // reports the summary it currently shows.
        ClickBinder2.bindClickListener(new AiPlaybookSummaryClickListener(this, data), this.itemView);
    }
}
