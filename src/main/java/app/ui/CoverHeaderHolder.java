/*
 * Profile card section that shows the formatted user name in a header and reacts to scrolling.
 * bindView must run before bindUser, since bindUser sets text only when titleView was found;
 * clicking the section hides it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoverHeaderHolder extends ClickableProfileSection implements ScrollListener3 {
    public final boolean enabled = true;
    public ScalableTextView2 titleView;

    public final CardType8 cardType = CardType8.COVER_HEADER;
    public final DataChannel dataChannel;

    public CoverHeaderHolder(CardContext cardContext) {
        super(cardContext);
        this.dataChannel = cardContext.dataChannel;
    }


    @Override
    public void onSectionClick() {
        LiveUtilsKt.setGone(rootView);
    }

    @Override
    public void onScrolled(ObservableScrollView2 scrollView, int scrollY) {
        View view = rootView;
        if (view == null) return;

        // The baseline stored under the IntegerZeroState key is subtracted, defaulting to 0 when
        // absent; scrollY 300 with baseline 120 gives 180 px, converted to dp and divided by 36
        // for the offset.
        Integer zeroState = (Integer) dataChannel.get(IntegerZeroState.class);
        int relativeScroll =  scrollY - (zeroState != null ? zeroState : 0);
        ViewUtils5.setOffset(view, DisplayUtils3.px2dp(relativeScroll) / 36);

        // Visibility then follows alpha: any positive alpha shows the view, zero hides it.
        if (view.getAlpha() > 0) {
            LiveUtilsKt.setVisible(view);
        } else {
            LiveUtilsKt.setGone(view);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {}

    @Override
    public CardType8 getCardType() {
        return cardType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gxh;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean bindUser(User user, Object o) {
        // Enigma users are skipped and report false without touching the title.
        if (isEnigmaUser(user)) {
            return false;
        }
        if (titleView != null) {
            titleView.setText(UserNameFormatter.formatName(user));
        }
        return true;
    }

    @Override
    public void bindView() {
        View view = rootView;
        titleView = view != null ? view.findViewById(R.id.user_name) : null;
    }
}
