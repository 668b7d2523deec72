/*
 * Binds an offline invitation banner into a RecyclerView row. It inflates the row layout into an
 * InviteViewHolder, fills the title and description through TextFormatter, and loads the icon. It
 * then hands the row to the invitation status binder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.ss.android.ugc.tiktok.lite.R;

public final class OffliveBannerItemBinder extends BaseItemBinder {
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        InviteViewHolder viewHolder = (InviteViewHolder) holder;
        OffliveBannerItem offliveBannerItem = (OffliveBannerItem) item;
        RivalsListsData.OffliveInvitationBanner offliveInvitationBanner = offliveBannerItem.banner;
        TextView textView = (TextView) viewHolder.primaryView.getValue();
        Text text = offliveInvitationBanner.title;
        String str = null;
        // A null title still reaches the formatter, together with a null default pattern.
        textView.setText(TextFormatter.format(text, text != null ? text.defaultPattern : null));
        TextView textView2 = (TextView) viewHolder.descriptionView.getValue();
        Text text2 = offliveInvitationBanner.description;
        // str stays null unless a description exists, which matches the title's null handling.
        if (text2 != null) {
            str = text2.defaultPattern;
        }
        textView2.setText(TextFormatter.format(text2, str));
        ImageRequestBuilder withModel = ImageLoader.getInstance().withModel(offliveInvitationBanner.icon);
        // Center crop fills the icon view, trimming the image edges rather than leaving empty
        // space.
        withModel.scaleType = ImageView.ScaleType.CENTER_CROP;
        withModel.into((View) viewHolder.iconView.getValue());
        // Status binding runs last, after the text and icon are set.
        CoHostInvitationStatusBinder.bind(viewHolder, offliveBannerItem);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = LiveUtils.inflate(layoutInflater, R.layout.gox, viewGroup, false);
        return new InviteViewHolder(inflate);
    }
}
