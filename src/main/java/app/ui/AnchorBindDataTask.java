/*
 * Binds an anchor panel as a coroutine body that never suspends. It first pushes the anchor
 * struct, page context, first-load flag and anchor type into the presenter's panel view model.
 * Then, if the merge flag is on, it attaches an activity-scoped common view model. It picks a
 * panel holder from the view model's page context and product list, so bindData has to run before
 * that choice. The chosen holder becomes the presenter's panel delegate and gets unbind, onInit
 * and bind with the caller's callback, in that order.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.AnchorCommonViewModel;
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.anchor.view.ECommerceCustomMultiAnchorBusiness$bindData$1", f = "ECommerceCustomMultiAnchorBusiness.kt", l = {}, m = "invokeSuspend")
public final class AnchorBindDataTask extends SuspendLambda implements Function2 {
    // Captured inputs; create copies them unchanged into each new instance, so every run binds the
    // same arguments.
    public final AnchorCommonStruct struct;
    public final AnchorPanelPresenter2 presenter;
    public final int anchorType;
    public final Function0<Unit> callback;
    public final MusicPageContext pageContext;
    public final boolean isFirstLoad;

    public AnchorBindDataTask(AnchorPanelPresenter2 presenter, AnchorCommonStruct anchorCommonStruct, MusicPageContext musicPageContext, boolean firstLoad, int anchorType, Function0<Unit> function0, Continuation<? super AnchorBindDataTask> continuation) {
        // Arity 2 matches Function2: a receiver argument plus the continuation.
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        struct = anchorCommonStruct;
        pageContext = musicPageContext;
        isFirstLoad = firstLoad;
        this.anchorType = anchorType;
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored; only the continuation is taken from the caller.
        return (Continuation<Unit>) (Continuation) new AnchorBindDataTask(presenter, struct, pageContext, isFirstLoad, anchorType, callback, (Continuation<? super AnchorBindDataTask>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body at once with Unit
        // as the resume value.
        return ((AnchorBindDataTask) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PanelDelegate delegate;
        TraceLogger.begin("ECommerceCustomMultiAnchorBusiness@4558.bindData$1");
        // The returned marker is discarded because the body has no suspension points.
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when this body is resumed with a failure result, before any binding happens.
        ResultUtils.throwOnFailure(obj);
        this.presenter.panelViewModel.bindData(this.struct, this.pageContext, this.isFirstLoad, this.anchorType, null);
        if (ViewModelMergeFlag.isViewModelMergeEnabled()) {
            AnchorPanelPresenter2 business = presenter;
            ViewGroup viewGroup = business.container;
            AnchorCommonViewModel commonViewModel = null;
            Activity findActivity = TuxDialogHelper.findActivity(viewGroup.getContext());
            // The shared view model is scoped to the hosting activity, keyed by the video's aid
            if (findActivity instanceof ViewModelStoreOwner) {
                String aid = pageContext.getAweme().getAid();
                // A null aid is passed to the factory as an empty string rather than null.
                AnchorCommonViewModelFactory navBarViewModelFactory = new AnchorCommonViewModelFactory(aid == null ? "" : aid);
                commonViewModel = new ViewModelProvider((ViewModelStoreOwner) findActivity, navBarViewModelFactory).get(AnchorCommonViewModel.class);
            }
            // When the context's activity is not a ViewModelStoreOwner, this sets commonViewModel
            // to null instead of keeping an earlier value.
            business.commonViewModel = commonViewModel;
        }
        AnchorPanelPresenter2 target = presenter;
        // Reads the page context back from the view model, which bindData just updated, rather
        // than the one held by this task.
        MusicPageContext context = presenter.panelViewModel.pageContext;
        Aweme aweme = context != null ? context.getAweme() : null;
        List<AnchorProductInfoModel> productList = presenter.panelViewModel.productList;
        // The main-anchor case is decided from the video and its product list. Everything else is
        // treated as a multi-anchor panel.
        if (AnchorConfig4.isMainAnchor(aweme, productList)) {
            ECommerceAnchorPanelViewModel panelViewModel = presenter.panelViewModel;
            panelViewModel.panelSource = "video_main_anchor";
            MusicPageContext mainContext = panelViewModel.pageContext;
            // AnchorHolder is built without the common view model; only the other two holders
            // receive it.
            if (AnchorConfig4.useAnchorHolder(mainContext != null ? mainContext.getAweme() : null)) {
                delegate = new AnchorHolder(presenter.container, presenter.panelViewModel);
            } else {
                delegate = new AnchorPanelHolderMain(presenter.container, presenter.panelViewModel, presenter.commonViewModel);
            }
        } else {
            presenter.panelViewModel.panelSource = "video_multi_anchor";
            delegate = new AnchorPanelHolderMulti(presenter.container, presenter.panelViewModel, presenter.commonViewModel);
        }
        target.panelDelegate = delegate;
        // Each step re-reads presenter.panelDelegate, so each of the three calls acts on the
        // delegate just assigned, and a null delegate skips all three.
        PanelDelegate panelDelegate = presenter.panelDelegate;
        if (panelDelegate != null) {
            panelDelegate.unbind();
        }
        PanelDelegate panelDelegate2 = presenter.panelDelegate;
        if (panelDelegate2 != null) {
            panelDelegate2.onInit();
        }
        PanelDelegate panelDelegate3 = presenter.panelDelegate;
        if (panelDelegate3 != null) {
            panelDelegate3.bind(this.callback);
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start of this body.
        TraceLogger.end("ECommerceCustomMultiAnchorBusiness@4558.bindData$1");
        return unit;
    }
}
