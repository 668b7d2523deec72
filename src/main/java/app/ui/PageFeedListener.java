/*
 * List-change listener that forwards each change to the "page_feed" component of its host
 * activity. On every call it looks the component up through Hox. It passes the component, with
 * both lists, to HomeFeedRefresher.refresh only when it is a GroupNode2. A null host or any other
 * component type does nothing.
 */
package app.ui;

import com.bytedance.hox.Hox;

import java.util.List;

public final class PageFeedListener implements ListChangeListener2 {
    public final HostActivity hoxContext;

    public PageFeedListener(HostActivity hoxContext) {
        this.hoxContext = hoxContext;
    }

    @Override
    public final void onItemsChanged(List old, List current) {
        HostActivity context = hoxContext;
        if (context == null) {
            return;
        }
        HoxComponent component = Hox.LLJI.LIZ(context).cG2("page_feed");
        if ((component instanceof GroupNode2) && component != null) {
            HomeFeedRefresher.refresh(context, (GroupNode2) component, old, current);
        }
    }
}
