/*
 * Click listener that opens a user's profile through the action handler service and then reports
 * the visit to an optional callback. The holder, user, callback and post are fixed at
 * construction. On a click it builds an sslocal profile URI from the user's id and secure id, gets
 * IActionHandlerService from ServiceLocator26, and hands it the URI with the holder's item view
 * context.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.mt.protector.impl.UriProtector;

public final class ProfileClickListener3 extends DebouncedClickListener9 {
    public final SpaceCommentLegacyHolder holder;
    public final User user;
    public final ReportCallback2 callback;
    public final SpacePost post;

    public ProfileClickListener3(
            SpaceCommentLegacyHolder holder,
            User user,
            ReportCallback2 callback,
            SpacePost post
    ) {
        // 300L is handed to the base class, whose onThrottledClick callback is implemented here.
        super(300L);
        this.holder = holder;
        this.user = user;
        this.callback = callback;
        this.post = post;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null view returns before either navigation or reporting.
        if (view == null) {
            return;
        }

        SpaceCommentLegacyHolder holder = this.holder;
        User user = this.user;
        
        // Open profile with specific query parameters
        Uri.Builder builder = UriProtector.parse("sslocal://user/profile").buildUpon()
                .appendQueryParameter("uid", String.valueOf(user.getId()));
        
        String secUid = user.getSecUid();
        
        Uri uri = builder.appendQueryParameter("sec_user_id", secUid)
                .appendQueryParameter("enter_from", "sub_only_space")
                .build();

        IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);
        Context context = holder.itemView.getContext();
        // Navigation happens before the report, so a null callback only skips the report.
        service.handle(context, uri.toString());

        // Notify callback
        ReportCallback2 callback = this.callback;
        // The report passes the stored post, which may be null, with the fixed action name
        // enter_homepage.
        if (callback != null) {
            callback.onReport(post, "enter_homepage");
        }
    }
}
