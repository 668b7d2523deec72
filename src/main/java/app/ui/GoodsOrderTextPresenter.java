/*
 * Turns a goods-order message into colored public-area text: the sender's display name followed by
 * a formatted order string. Building the text also posts a GoodsOrderClickEvent when the message's
 * user is the current user and the message carries an order. The current user is read once, when
 * the presenter is created.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.XGGoodsOrderMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class GoodsOrderTextPresenter extends PublicAreaMessageItem<XGGoodsOrderMessage> {
    public final User currentUser = CurrentUserProvider2.getCurrentUser();

    @Override
    public final User getUser() {
        return ((XGGoodsOrderMessage) this.message).user;
    }

    @Override
    public final CharSequence buildText() {
        User user = this.currentUser;
        if (user != null) {
            User user2 = ((XGGoodsOrderMessage) this.message).user;
            // The order message belongs to the current user
            if (user2 != null && user.getId() == user2.getId() && ((XGGoodsOrderMessage) this.message).goodsOrder != null) {
                EventBus10.getInstance().post(new GoodsOrderClickEvent());
            }
        }
        User user3 = ((XGGoodsOrderMessage) this.message).user;
        XGGoodsOrderMessage.GoodsOrder goodsOrder = ((XGGoodsOrderMessage) this.message).goodsOrder;
        String formatDisplayName = user3 != null ? UserNameFormatter.formatDisplayName(user3) : null;
        String valueOf = goodsOrder != null ? String.valueOf(goodsOrder.goodsRoomOrder) : null;
        // No text is returned when the display name or the order value is missing or empty.
        if (TextUtils.isEmpty(formatDisplayName) || TextUtils.isEmpty(valueOf)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(formatDisplayName);
        sb.append(DisplayUtils3.getString(R.string.wqf, valueOf));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.toString());
        // The name and tail spans use color a_b, or resource id 0 when the current user or the
        // message user is null.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(DisplayUtils3.getColorResource((this.currentUser == null || ((XGGoodsOrderMessage) this.message).user == null) ? 0 : R.color.a_b));
        int length = formatDisplayName.length();
        try {
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a span's start
            // takes its color.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, 17);
        } catch (Throwable unused) {
        }
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(DisplayUtils3.getColorResource(R.color.a_a));
        int length2 = formatDisplayName.length();
        // The middle span covers the six characters after the name: a name of length 3 gives the
        // range 3 to 9, and the tail then runs from 9 to the end.
        int length3 = formatDisplayName.length() + 6;
        try {
            // If the text is shorter than the name plus six, setSpan throws
            // IndexOutOfBoundsException, which is caught so that span is simply left out.
            spannableStringBuilder.setSpan(foregroundColorSpan2, length2, length3, 17);
        } catch (Throwable unused2) {
        }
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(DisplayUtils3.getColorResource((this.currentUser == null || ((XGGoodsOrderMessage) this.message).user == null) ? 0 : R.color.a_b));
        int length4 = formatDisplayName.length() + 6;
        int length5 = spannableStringBuilder.length();
        try {
            spannableStringBuilder.setSpan(foregroundColorSpan3, length4, length5, 17);
        } catch (Throwable unused3) {
        }
        return spannableStringBuilder;
    }

    public GoodsOrderTextPresenter(XGGoodsOrderMessage xGGoodsOrderMessage) {
        super(xGGoodsOrderMessage);
    }
}
