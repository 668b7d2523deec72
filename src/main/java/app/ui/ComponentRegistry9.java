/*
 * Creates MynaView managers for element types within a TemplateSession, and keeps static per-type
 * option tables. createComponent tries a custom factory registered under the element id first,
 * then the built-in type switch. For unknown types it tries the host next, and last a FallbackView
 * whose creation is reported as an error. The components map registers three option objects by
 * type name; the nested map starts empty.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class ComponentRegistry9 {
    public static final Map<String, DefaultOptions2> components;
    public static final HashMap<String, HashMap<String, DefaultOptions2>> nestedComponents;

    static {
        // The created map is not kept.
        new ConcurrentHashMap<>();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<String, DefaultOptions2>("text", new TextComponentType());
        pairs[1] = new Pair<String, DefaultOptions2>("image", new ImageComponentType());
        pairs[2] = new Pair<String, DefaultOptions2>("view", new ViewComponentType());
        components = MapUtilsKt.mapOfPairs(pairs);
        nestedComponents = new HashMap<String, HashMap<String, DefaultOptions2>>();
    }

    public static MynaView createComponent(String id, TemplateSession session, String type, boolean requiredView) {
        MynaView viewManager = null;
        // The lookup uses the id, not the type, so a factory can override a single element; a
        // factory that returns null falls through to the type switch.
        CustomViewFactory factory = (CustomViewFactory) MynaCore.getCustomViewFactories().get(id);
        if (factory != null) {
            viewManager = factory.createCustomView(session, type);
        }
        if (viewManager == null) {
            // Switching on a String throws NullPointerException for a null type, which happens
            // here whenever no factory supplied a manager.
            switch (type) {
                case "text":
                    // enableLeafFlatten chooses between two implementations only for text and
                    // image; every other type ignores it.
                    viewManager = session.config.enableLeafFlatten ? new TextNode3(session) : new TextElementRenderer(session);
                    break;
                case "x-countdown":
                    viewManager = new TimerElement2(session);
                    break;
                case "image":
                    viewManager = session.config.enableLeafFlatten ? new ImageViewManager(session) : new RenderImageViewManager(session);
                    break;
                case "svg":
                    viewManager = new ContentComponent(session);
                    break;
                case "view":
                    viewManager = new MynaRowView(session);
                    break;
                case "scroll":
                    viewManager = new ScrollHost(session);
                    break;
                // A FallbackView is created and the miss reported, with type, template name and
                // biz info, only when there is no host or the host returns null.
                default:
                    MynaHost host = MynaCore.host;
                    if (host != null) {
                        viewManager = host.createCustomView(session, type);
                        if (viewManager != null) {
                            break;
                        }
                    }
                    viewManager = new FallbackView(session);
                    MynaAssert.reportNotReach(null, new StringBuilder().append("createViewByType happen error,unknown element type:").append(type).append(",template name:").append(session.getTemplateName()).append(",biz:").append(session.config.bizInfo).append(' ').toString());
                    break;
            }
        }
        // When requiredView is set the manager is only flagged and getView is not called here;
        // otherwise the view is tagged with its manager under a resource id, so the manager can be
        // fetched from the view.
        if (requiredView) {
            viewManager.skipTag = true;
        } else {
            viewManager.getView().setTag(R.id.oej, viewManager);
        }
        return viewManager;
    }
}
