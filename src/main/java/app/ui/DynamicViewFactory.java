/*
 * Looks up a dynamic view producer by a composite string key and returns the view it produces, or
 * null. The key joins the source name, the listener's view name, the resolved market template name
 * and a product id with underscores. A missing producer or a non-view result is tracked, and any
 * exception is reported and turned into null.
 */
package app.ui;

import dynamicview.DynamicView;
import dynamicview.EventListener2;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class DynamicViewFactory {

    public static DynamicView createDynamicView(EventListener2 eventListener, String sourceName, Integer accessToken, String productId, int flags) {
        // Flag bit 4 drops the product id, and bit 2 drops the access token before it is mapped to
        // a biz type. For example, flags 6 gives id "" and a biz type mapped from null.
        String id = (flags & 4) != 0 ? "" : productId;
        BizType bizType = BizTypeMapper2.map((flags & 2) != 0 ? null : accessToken);
        Integer templateType = PageTemplateResolver.resolveTemplateType(PageTemplateResolver.INSTANCE, bizType, sourceName, null, null, 12);

        TemplateType3 templateType2 = PdpMarketHelper.findMarketPage(templateType, sourceName);

        // For example, source "a", view name "b", template "X" and id "7" give "a_b_X_7". With bit
        // 4 set, the key ends in "_".
        String reflectKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sourceName).append('_').append(eventListener.getViewName()).append('_').append(templateType2.name()).append('_').append(id));

        try {
            Object producerObj = ((HashMap) DynamicViewRegistry.PRODUCERS).get(reflectKey);
            if (producerObj == null) {
                // no producer registered for this key
                DynamicStyleFindResultTrack track = new DynamicStyleFindResultTrack();
                track.setListener(new InboxKeyFilter(reflectKey, 0));
                track.report(false);
                return null;
            }

            Object producerResult = null;
            // The producer is invoked only when MapUtils7.isFunction accepts it with 0. Otherwise
            // the result stays null and is tracked below with code 1.
            if (MapUtils7.isFunction(0, producerObj)) {
                Function0<?> function = (Function0<?>) producerObj;
                if (function == null) {
                    producerResult = null;
                } else {
                    producerResult = function.invoke();
                }
            }

            DynamicView result = null;
            if (producerResult instanceof DynamicView) {
                result = (DynamicView) producerResult;
            }

            if (result != null) {
                SeaPdpConfig.reportSeaCodeInContainer(result);
                return result;
            }

            // producer found but did not yield a view
            DynamicStyleFindResultTrack track = new DynamicStyleFindResultTrack();
            track.setListener(new InboxKeyFilter(reflectKey, 1));
            track.report(false);
            SeaPdpConfig.reportSeaCodeInContainer(result);
            return result;
        } catch (Exception e) {
            String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IDynamicView reflect exception: ").append(e.getMessage()));
            ErrorReporter22.report(msg);
            return null;
        }
    }
}
