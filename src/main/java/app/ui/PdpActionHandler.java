/*
 * Handles add-to-cart and notify-me results for product-page widgets, with kind choosing the host
 * and the reaction. Kinds 0 and 1 act only while FavoriteConfig's addCartOpt is off. They launch a
 * main-dispatcher job with the flag, the message, the third argument and an ExceptionUX from the
 * fourth. With the flag on, they just return Unit. Kind 2 works the other way round. With the flag
 * on it forces a refresh and launches a notify-me job. Otherwise it forwards to a three-argument
 * callback. The three untyped fields change meaning with each constructor.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpButtonActionHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBottomNavBarWidget;

import kotlin.Unit;

public class PdpActionHandler extends LambdaBase implements FourArgCallback {
    public final int kind;

    public static final Object invokeCase0(PdpActionHandler handler, Object p0, Object p1, Object p2, Object p3) {
        boolean addCartMonitorEnabled = ((Boolean)p0).booleanValue();
        // A second argument that is neither a String nor null fails this cast.
        String errorMessage = ((String)p1);
        // The fourth argument is read as ExceptionUX, the same order AddCartAction's fallback
        // uses: flag, message, third argument, ExceptionUX.
        ExceptionUX exceptionUX = (ExceptionUX) p3;

        if(!FavoriteConfig.getInstance().addCartOpt) {
            // The job runs in the helper's view model scope, so it is tied to that view model and
            // not to a view.
            PdpButtonActionHelper pdpButtonActionHelperImpl = (PdpButtonActionHelper) handler.target;
            PdpViewModel pdpViewModel = pdpButtonActionHelperImpl.viewModel;
            CoroutineDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
            // The result job runs on the main dispatcher inside the helper's view model scope.
            LifecycleUtils2.launchInViewModel(pdpViewModel, dispatcher, new ButtonAddCartResultJob(addCartMonitorEnabled, exceptionUX, pdpButtonActionHelperImpl, ((View) handler.view), errorMessage, ((Context) handler.context), p2, null));
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase1(PdpActionHandler handler, Object p0, Object p1, Object p2, Object p3) {
        boolean addCartMonitorEnabled = ((Boolean)p0).booleanValue();
        String errorMessage = ((String)p1);
        ExceptionUX exceptionUX = (ExceptionUX) p3;

        if(!FavoriteConfig.getInstance().addCartOpt) {
            // Kind 1 launches in the widget's lifecycle scope. With this constructor, the context
            // field holds a second View, which is passed as a View.
            LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(((PdpBottomNavBarWidget) handler.target));
            CoroutineDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher6.launch(coroutineScope, dispatcher, null, new NavBarAddCartResultJob(addCartMonitorEnabled, exceptionUX, ((PdpBottomNavBarWidget) handler.target), ((View) handler.view), ((View) handler.context), errorMessage, p2, null), 2);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase2(PdpActionHandler handler, Object p0, Object p1, Object p2, Object p3) {
        boolean requestSuccess = ((Boolean)p0).booleanValue();

        if(FavoriteConfig.getInstance().addCartOpt) {
            // Kind 2's target is a BlankPageReporter, and its view model gets forceRefresh set
            // before the job is launched.
            PdpViewModel pdpViewModel = ((BlankPageReporter) handler.target).viewModel;

            pdpViewModel.forceRefresh = true;

            // The job takes the reporter, the view kept in context and the third argument. The
            // first and second arguments are not used on this path.
            OpenNotifyMeJob openNotifyMeJob = new OpenNotifyMeJob(((BlankPageReporter)handler.target), ((View) handler.context), p2, null);
            CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(pdpViewModel), null, null, openNotifyMeJob, 3);
        }
        else {
            // The BlankPageReporter constructor leaves view null, so with that constructor this
            // branch makes no call.
            ThreeArgCallback callback = (ThreeArgCallback) handler.view;
            if(callback != null) {
                callback.invoke(requestSuccess, p1, p2);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                return invokeCase0(this, p0, p1, p2, p3);
            case 1:
                return invokeCase1(this, p0, p1, p2, p3);
            case 2:
                return invokeCase2(this, p0, p1, p2, p3);
            default: {
                return null;
            }
        }
    }

    public Object target;
    public Object view;
    public Object context;

    /**
     * Puts the view in context and nulls view, which matches kind 2 reading its View from context.
     */
    public PdpActionHandler(BlankPageReporter reporter, View view, int kind) {
        super(4);
        this.kind = kind;
        this.target = reporter;
        this.view = null;
        this.context = view;
    }

    public PdpActionHandler(PdpBottomNavBarWidget pdpBottomNavBarWidget, View view, View secondView, int kind) {
        super(4);
        this.kind = kind;
        this.target = pdpBottomNavBarWidget;
        this.view = view;
        this.context = secondView;
    }

    public PdpActionHandler(PdpButtonActionHelper pdpButtonActionHelperImpl, View view, Context context, int kind) {
        super(4);
        this.kind = kind;
        this.target = pdpButtonActionHelperImpl;
        this.view = view;
        this.context = context;
    }
}
