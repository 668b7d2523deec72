/*
 * Defines a dismissable gift view: callers can query its gift, default text and visibility, or
 * replace the gift and text together.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.common.Text;

public interface FansGiftDisplay {
    Text getDefaultText();

    Gift getGift();

    boolean isShowing();

    void updateGift(Gift gift, Text text);

    void dismiss();
}
