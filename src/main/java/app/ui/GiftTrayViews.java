/*
 * Read-only accessors a tray uses to reach its container, combo count text, gift icon, the image
 * model for a record, its on-screen location and its root view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;

public interface GiftTrayViews {
    ScalableTextView2 getContainerView();

    TextView getComboCount();

    GiftIconView getImageView();

    ImageModel getImageModel(GiftSendRecord giftSendRecord);

    void getLocation(int[] iArr);

    View getTrayView();
}
