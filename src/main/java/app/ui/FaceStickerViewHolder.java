/*
 * Row holder for a face sticker. The constructor looks up the cover, name, owner, badge,
 * usage-count and more-button views once and applies a dimension to the cover. onShowItem then
 * logs a prop show event for the sticker the adapter last assigned.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.tiktok.lite.R;

public final class FaceStickerViewHolder extends RecyclerView.ViewHolder implements BindableHolder {

    public final RemoteImageView coverImage;
    public final TuxTextView name;
    public final TextView owner;

    public final TextView badgeText;

    public final TextView usageCount;

    public final AppCompatImageView moreButton;

    /**
     * Assigned by the adapter on each bind; it is null until the first bind.
     */
    public NewFaceStickerBean sticker;

    public FaceStickerViewHolder(View view) {
        super(view);
        coverImage = view.findViewById(R.id.tef);
        name = view.findViewById(R.id.zjn);
        owner = view.findViewById(R.id.yqe);
        badgeText = view.findViewById(R.id.yqh);
        usageCount = view.findViewById(R.id.zpn);
        moreButton = view.findViewById(R.id.lbu);
        SizeUtils2.applyDimension(coverImage, R.dimen.b0);
    }

    @Override
    public final void onShowItem() {
        NewFaceStickerBean bean = sticker;
        // Nothing is logged before a sticker is bound; once one is, its id goes out as prop_id in
        // a collection_prop event.
        if (bean != null) {
            String propId = bean.id;
            String eventName = EventFactory5.getEventName(1);
            EventParams3 eventParams = EventFactory5.createParams("prop", "collection_prop");
            eventParams.putSanitized("prop_id", propId);
            EventLogger13.trackEventAll(eventName, eventParams.params);
        }
    }
}
