/*
 * Binds a link-mic anchor guide message to an avatar, a guide text and an action button. The views
 * are looked up once in the constructor and reused by each bind call. bind loads the user's
 * avatar, formats the guide text with the user's name and sets up the button click. It reports a
 * follow event only when the item's state type is 1.
 */
package app.ui;

import app.listeners.ViewClickListener;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkMicGuideBinder implements ViewBinder {
    public final ImageView avatar;
    public final ScalableTextView2 actionButton;
    public final ScalableTextView2 guideText;

    public LinkMicGuideBinder(View view) {
        this.avatar = (ImageView) view.findViewById(R.id.ee6);
        this.guideText = (ScalableTextView2) view.findViewById(R.id.ix2);
        this.actionButton = (ScalableTextView2) view.findViewById(R.id.kjm);
    }

    @Override // app.ui.ViewBinder
    public final void bind(MessageContext3 messageContext, LinkMicAnchorGuideItem linkMicAnchorGuideItem) {
        // The message's user may be null. In that case the avatar request gets a null model and
        // the placeholder is used.
        User user = ((LinkMicAnchorGuideMessage) linkMicAnchorGuideItem.message).user;
        ImageRequestBuilder4 request = ImageLoader2.getInstance().withModel(user != null ? user.getAvatarThumb() : null);
        // The load is progressive, with R.drawable.el7 as the placeholder while it loads.
        request.progressiveEnabled = Boolean.TRUE;
        request.placeholderResId = R.drawable.el7;
        request.into(this.avatar);
        // guideContent is used as the format string, and the formatted user name is its only
        // argument.
        this.guideText.setText(ViewUtils5.formatString(((LinkMicAnchorGuideMessage) linkMicAnchorGuideItem.message).guideContent, new Object[]{UserNameFormatter.format(user)}));
        this.actionButton.setText(messageContext.context.getString(R.string.v_z));
        // The listener gets the user, this binder and the message context. The 8 is passed through
        // to ViewClickListener.
        ViewUtils5.setClickListener(this.actionButton, new ViewClickListener(user, this, messageContext, 8));
        // The follow event is sent only for items whose state type is 1, with the channel, context
        // id and isFollowRival.
        if (linkMicAnchorGuideItem.state.type == 1) {
            FollowEventReporter.reportFollowEvent(messageContext.channel, String.valueOf(messageContext.getId()), ((LinkMicAnchorGuideMessage) linkMicAnchorGuideItem.message).isFollowRival);
        }
    }
}
