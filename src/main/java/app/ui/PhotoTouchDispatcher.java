/*
 * Receives touch events from the photo pager and drops them while the comment service reports
 * ready for the component's context. Otherwise the pager records the touch first, then the same
 * event goes to every registered PhotoTouchInterceptorProtocol listener in list order.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoTouchInterceptorProtocol;

import java.util.ArrayList;
import java.util.List;

public final class PhotoTouchDispatcher implements TouchEventListener3 {
    public final PhotoSlideViewPagerComponent component;
    public final PhotoSlideViewPager pager;

    public PhotoTouchDispatcher(PhotoSlideViewPagerComponent component, PhotoSlideViewPager pager) {
        this.component = component;
        this.pager = pager;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        CommentService commentService = ServiceManager.get().getService(CommentService.class);
        Context context = component.getContext();
        // A ready comment state swallows the event: neither the pager nor any interceptor sees it.
        if (commentService.isCommentReady(context)) {
            return;
        }
        pager.trackTouchOnImage(event);
        List list = ProtocolRegistry.getProtocols(AbilityResolver.getScope(component), PhotoTouchInterceptorProtocol.class);
        if (list != null) {
            // Each listener receives the same MotionEvent instance, so changes one listener makes
            // are seen by those after it.
            for (TouchEventListener3 listener : (ArrayList<TouchEventListener3>) list) {
                listener.onTouchEvent(event);
            }
        }
    }
}
