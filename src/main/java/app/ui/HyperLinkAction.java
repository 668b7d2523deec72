/*
 * Routes a tap on a description's hyperlink either straight to an in-app route or into a web view.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.Description;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Opens hyperlink from description.
 */
public final class HyperLinkAction implements ClickHandler14 {
    public final Context context;
    public final Description description;

    public HyperLinkAction(Description description, Context context) {
        this.description = description;
        this.context = context;
    }

    @Override
    public void onClick() {
        // Only the first entry of the hyperlink list is used. A null list, an empty list or a null
        // first entry makes the click do nothing.
        List<String> hyperLinks = description.getHyperLink();
        if (hyperLinks != null) {
            String url = ListUtils10.firstOrNull(hyperLinks);
            if (url != null) {
                if (StringsKt.startsWith(url, "aweme://", false) ||
                        StringsKt.startsWith(url, "sslocal://", false)) {
                    SmartRouter.buildRoute(context, url).open();
                } else {
                    // Any other URL, such as an http address, is opened inside the "//webview"
                    // route, with the URL passed as its "url" parameter.
                    SmartRoute builder = SmartRouter.buildRoute(context, "//webview");
                    builder.withParam("url", url);
                    builder.open();
                }
            }
        }
    }
}
