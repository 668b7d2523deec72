/*
 * Three-argument click handler for a comment top bar component that always returns Boolean.TRUE.
 * It tells CommentTopBarRegistry the component was exposed, opens the action's schema through
 * SmartRouter when there is one, and logs a CLICK top bar event and a component event. Only the
 * second argument is read.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarAction;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;

public final class CommentTopBarClickAction extends LambdaBase implements TriFunction {
    public final String enterFrom;
    public final Context hostContext;
    public final CommentTopBarController presenter;
    public final CommentTopBarComponent topBarComponent;
    public final Aweme targetAweme;

    public CommentTopBarClickAction(CommentTopBarController controller, Context context, CommentTopBarComponent commentTopBarComponent, String str, Aweme aweme) {
        super(3);
        this.presenter = controller;
        this.hostContext = context;
        this.topBarComponent = commentTopBarComponent;
        this.enterFrom = str;
        this.targetAweme = aweme;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ((Number) o1).intValue();
        CommentTopBarController controller = this.presenter;
        Context context = this.hostContext;
        CommentTopBarComponent commentTopBarComponent = this.topBarComponent;
        String str2 = this.enterFrom;
        Aweme aweme = this.targetAweme;
        controller.getClass();
        // Runs before routing, so the handler registered for this biz type and name is told even
        // when the component has no action or schema.
        CommentTopBarRegistry.notifyExposed(commentTopBarComponent);
        CommentTopBarAction action = commentTopBarComponent.getAction();
        if (action != null) {
            String schema = action.getSchema();
            if (schema != null) {
                // A missing aweme leaves aid null, and that null is what gets passed as the
                // current_page value.
                String aid = aweme != null ? aweme.getAid() : null;
                // Tracking parameters are added only to a non-empty schema; an empty schema is
                // still handed to SmartRouter unchanged.
                if (schema.length() != 0) {
                    Uri.Builder buildUpon = UriProtector.parse(schema).buildUpon();
                    buildUpon.appendQueryParameter("source", "comment_activity");
                    buildUpon.appendQueryParameter("current_page", aid);
                    // The last_group_id parameter carries the enter-from string, the same value
                    // sent as enter_from and refer below.
                    buildUpon.appendQueryParameter("last_group_id", str2);
                    schema = buildUpon.build().toString();
                }
                SmartRoute buildRoute = SmartRouter.buildRoute(context, schema);
                buildRoute.withParam("enter_from", str2);
                buildRoute.withParam("refer", str2);
                buildRoute.open();
            }
        }
        EventReporter41 eventReporter41 = EventReporter41.INSTANCE;
        ShowEventType showEventType = ShowEventType.CLICK;
        String bizId = commentTopBarComponent.getBizId();
        // A bizId that does not parse as a long, such as "abc", becomes null instead of throwing;
        // "123" becomes 123L.
        Long bizIdValue = bizId != null ? StringsJVM.toLongOrNull(bizId) : null;
        eventReporter41.getClass();
        EventReporter41.logTopBarEvent(showEventType, bizIdValue, aweme, str2);
        EventReporter41.logComponentEvent(commentTopBarComponent, str2, aweme, null);
        return Boolean.TRUE;
    }
}
