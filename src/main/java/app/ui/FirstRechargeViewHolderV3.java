/*
 * Portrait first-recharge entry, version 3. The constructor registers an attach-state listener and
 * stores two title lines from one string resource, trying two separators in turn. bind shows the
 * entrance image on either the inherited selected icon or the selected view, depending on the
 * item's selected flag. It then fills the hint, price and info texts. setupTouchDelegate queues a
 * GiftDeferredTask on the root view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.text.a0;

import helper.ViewTouchHelper;

/**
 * First-recharge gift Holder — Version 3.
 */
public final class FirstRechargeViewHolderV3 extends GiftViewHolder {
    /**
     * Both lines stay null when neither separator gives exactly two entries.
     */
    public String titleLine1;
    public String titleLine2;
    public final View containerView;
    public final String logTag;
    public final String hintText;
    public boolean selectedFlag;

    public FirstRechargeViewHolderV3(View view) {
        super(view);
        logTag = "LiveGiftFirstRechargeViewHolderV3";
        this.containerView = view;
        this.hintText = ResourceUtils4.getStringResource(R.string.n9w);
        this.selectedFlag = true;
        MultiAttachStateListener cancelListener = new MultiAttachStateListener(this, 2);
        view.addOnAttachStateChangeListener(cancelListener);

        // The title is split on an escaped "\n" first, then on a real line break
        String titleStr = ResourceUtils4.getStringResource(R.string.ubn);
        // The first call gets a backslash followed by n, which matches a title stored with a
        // literal escape sequence. A two-entry result goes to the assignments after the if block.
        List parts = a0.LJJLI(titleStr, new String[]{"\\n"}, 0, 6);
        if (parts.size() != 2) {
            // Fallback with a real newline. The early return means the assignments after the if
            // block run only when the first call succeeded.
            parts = a0.LJJLI(titleStr, new String[]{"\n"}, 0, 6);
            if (parts.size() == 2) {
                this.titleLine1 = (String) ListProtector.get(parts, 0);
                this.titleLine2 = (String) ListProtector.get(parts, 1);
            }
            return;
        }
        this.titleLine1 = (String) ListProtector.get(parts, 0);
        this.titleLine2 = (String) ListProtector.get(parts, 1);
    }

    @Override
    public final void setupTouchDelegate() {
        // Task index 3 here, while FirstRechargeViewHolderV2 passes 2.
        ViewTouchHelper.runOnView(containerView, new GiftDeferredTask(this, 3));
    }

    @Override
    public final void bind(GiftPanelItem2<? extends BaseModel> item, DataChannel dataChannel, int position) {
        super.bind(item, dataChannel, position);
        GiftPanelItem2 current = this.item;
        // The flag is boxed, and null is passed when there is no item.
        boolean selected = ViewUtils.isTrue(current != null ? Boolean.valueOf(current.selected) : null);
        // prepare runs before getEntranceImage on each bind.
        FirstRechargeSetup.prepare();
        ImageModel entranceImage = FirstRechargeConfig.getEntranceImage();
        if (selected) {
            ViewUtils.setGone(selectedView);
            ViewUtils.setVisible(selectedIcon);
            ContextChecker.setImage(selectedIcon, entranceImage);
        } else {
            ViewUtils.setVisible(selectedView);
            ViewUtils.setGone(selectedIcon);
            ContextChecker.setImage(selectedView, entranceImage);
        }
        // The hint view is shown in both states, before its text and color are set.
        if (hintView != null) {
            ViewUtils.setVisible(hintView);
        }
        // Selected entries get a themed color and the selected text. Unselected entries get the
        // second title line and no color change.
        if (selected) {
            TitleTextView title = hintView;
            if (title != null) {
                title.setTextColor(ResourceUtils4.getThemedColor(R.attr.c78, containerView.getContext()));
            }
            TitleTextView title2 = hintView;
            if (title2 != null) {
                title2.setText(ResourceUtils4.getStringResource(R.string.ubo));
            }
        } else {
            TitleTextView title3 = hintView;
            if (title3 != null) {
                title3.setText(titleLine2);
            }
        }
        // The price view always gets the first title line, and the info view gets a fixed string.
        TextView name = priceView;
        if (name != null) {
            name.setText(titleLine1);
        }
        TextView tag = infoView;
        if (tag != null) {
            tag.setText(ResourceUtils4.getStringResource(R.string.ubp));
        }
        // The corner icon is bound last, after priceView has its text.
        BagItemBinder.bindIcon(cornerIcon, priceView);
    }

    @Override
    public final String getLogTag() {
        return logTag;
    }
}
