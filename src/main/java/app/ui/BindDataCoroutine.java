/*
 * Runs the body of a suspend block that binds a showcase anchor to its business object. It stores
 * the page context, fills the view model from that context and the anchor struct, then creates,
 * attaches and initialises the anchor view. Afterwards it collects the view model's anchorMap as
 * strings plus the showcase content as JSON, and notifies the offline e-commerce service that the
 * anchor was bound. create copies the captured business, context and struct into a new instance,
 * and invoke runs create and then invokeSuspend. TraceLogger begin and end calls bracket the work
 * under one label.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.viewmodel.ECommerceShowcaseAnchorViewModel;
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.ecommerce.debug.IEComOfflineService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(
        c = "com.ss.android.ugc.aweme.ecommerce.anchor.showcase.view.ECommerceShowcaseCustomSingleAnchorBusiness$bindData$1",
        f = "ECommerceShowcaseCustomSingleAnchorBusiness.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BindDataCoroutine extends _0mlP implements Function2 {
    // Captured inputs, carried unchanged into each new instance that create makes.
    public final ShowcaseAnchorBusiness business;
    public final MusicPageContext pageContext;
    public final AnchorCommonStruct anchorStruct;

    public BindDataCoroutine(
            ShowcaseAnchorBusiness business,
            MusicPageContext pageContext,
            AnchorCommonStruct anchorStruct,
            _03KS<? super BindDataCoroutine> $completion
    ) {
        // The 2 passed up matches the two arguments of Function2.
        super(2, (_03KS) $completion);
        this.business = business;
        this.pageContext = pageContext;
        this.anchorStruct = anchorStruct;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
        return (_03KS<Unit>) (_03KS) new BindDataCoroutine(business, pageContext, anchorStruct, (_03KS) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        return ((BindDataCoroutine) (Object) create(scope, (_03KS) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ECommerceShowcaseCustomSingleAnchorBusiness@d761.bindData$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        business.pageContext = pageContext;
        ECommerceShowcaseAnchorViewModel vm = business.viewModel;
        AnchorCommonStruct struct = anchorStruct;
        vm.getClass();
        // A null page context leaves both the current video and the session id null.
        vm.currentAweme = pageContext != null ? pageContext.getAweme() : null;
        vm.sessionId = pageContext != null ? pageContext.getSessionId() : null;
        vm.currentStruct = struct;
        ShowcaseHelper helper = ShowcaseHelper.INSTANCE;
        helper.getClass();
        vm.showcaseContent = ShowcaseHelper.getShowcaseContent(struct);
        vm.pageContext = pageContext;
        AnchorEventParamsBuilder builder = AnchorEventParamsBuilder.instance;
        // currentAweme must already be set above, since the window type is derived from it.
        Aweme aweme = vm.currentAweme;
        builder.getClass();
        vm.dataType = AnchorEventParamsBuilder.getShowWindowType(aweme);
        (business.showcaseView = new ShowcaseAnchorView(business.viewHolder, business)).attach();
        // The view is read back from the business after being created and attached on the line
        // above, so onInit always runs after attach.
        ShowcaseAnchorView view = business.showcaseView;
        if (view != null) {
            view.onInit();
        }
        IEComOfflineService service = (IEComOfflineService) ServiceManager.get().getService(IEComOfflineService.class);
        Map<String, String> payload = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((LinkedHashMap<String, Object>) business.viewModel.anchorMap).entrySet()) {
            // Each anchorMap value must be non-null, since toString is called on it.
            payload.put(entry.getKey(), entry.getValue().toString());
        }
        helper.getClass();
        ShowcaseContent content = ShowcaseHelper.getShowcaseContent(anchorStruct);
        String json;
        // The JSON becomes an empty string when there is no showcase content or marshalling
        // returns null.
        if (content == null || (json = JsonMapUtils.marshal(content)) == null) {
            json = "";
        }
        payload.put("showcase_anchor", json);
        service.onShowcaseAnchorBind();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECommerceShowcaseCustomSingleAnchorBusiness@d761.bindData$1");
        return unit;
    }
}
