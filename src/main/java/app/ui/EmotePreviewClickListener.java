/*
 * Opens an enlarged preview of an emote in a popup above the tapped cell. It keeps at most one
 * preview open by dismissing the adapter's previous popup, then reports a privilege event through
 * the fragment.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePreviewClickListener implements View.OnClickListener {
    public final EmoteListAdapter adapter;
    public final RoundCornerView anchorView;
    public final EmoteModel emoteModel;

    public EmotePreviewClickListener(EmoteListAdapter adapter, RoundCornerView anchorView, EmoteModel emoteModel) {
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.emoteModel = emoteModel;
    }

    @Override
    public final void onClick(View view) {
        EmoteListAdapter adapterInstance = this.adapter;
        View anchorView = this.anchorView;
        EmoteModel emoteModel = this.emoteModel;

        if (emoteModel == null) {
            return;
        }

        // Closing the old popup first means only the newest preview stays on screen.
        PopupWindow existingPopup = adapterInstance.popupWindow;
        if (existingPopup != null) {
            existingPopup.dismiss();
        }

        int layoutId = R.layout.hgi;
        View popupContentView = ViewUtils5.inflate(ViewUtils5.layoutContext(adapterInstance.context), layoutId, null, false);
        // -2 is WRAP_CONTENT for both width and height.
        PopupWindow popupWindow = new PopupWindow(popupContentView, -2, -2);
        popupWindow.setOutsideTouchable(true);

        ImageModel imageModel = emoteModel.image;
        ImageLoader2.builder().withModel(imageModel).into(popupContentView.findViewById(R.id.grm));

        // The preview is 84dp. For example, a 100px anchor with an 84px preview gives xOffset
        // (100-84)/2 = 8, which centres it. With a 10px margin, yOffset is -100-84-10 = -194,
        // which lifts the preview above the cell. The anchor's width stands in for its height, so
        // this relies on square cells.
        int px = (int) DisplayUtils3.dpToPx(84.0F);
        int measuredWidth = anchorView.getMeasuredWidth();
        int xOffset = (measuredWidth - px) / 2;
        int yOffset = -measuredWidth - px - (int) DisplayUtils3.dpToPx(adapterInstance.viewHolder.popupMarginDp);
        ViewUtils5.showPopup(popupWindow, anchorView, xOffset, yOffset, 3);
        // Stored so that the next tap can dismiss it.
        adapterInstance.popupWindow = popupWindow;

        adapterInstance.fragment.reportEvent(PrivilegeEventParams.of(1).eventName, MapUtilsKt.emptyMap());
    }
}
