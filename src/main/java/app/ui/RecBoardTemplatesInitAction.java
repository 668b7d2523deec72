/*
 * One-argument callback that returns Unit. When the OptLiveBoardEffectService flag is on, it
 * launches a coroutine on the IO dispatcher to create a board without a template. Otherwise it
 * stores the current template list in the prefetch cache, sets BoardDataManager's cached version
 * to 1, notifies the boards display state manager, and finally releases the page.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.setting.OptLiveBoardEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecBoardTemplatesInitAction extends LambdaBase implements Function1 {
    public final RecBoardTemplatesPageViewModel viewModel;
    public final Context context;
    public final RecBoardTemplatesPageState pageState;

    @Override
    public final Object invoke(Object selectedIds) {
        if (OptLiveBoardEffectService.INSTANCE.getValue()) {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(IoDispatcher.INSTANCE),
                null,
                null,
                new CreateBoardWithoutTemplateCoroutine(context, viewModel, pageState, null),
                3
            );
        } else {
            List<RecommendTemplateItem> items = viewModel.listGetAll();
            // A null list skips only the cache store; the version update, notification and release
            // still happen.
            if (items != null) {
                viewModel.prefetchAbility.storePage(viewModel.pageIndex, pageState.pageNumber, items);
            }
            BoardDataManager.cachedVersion = 1;
            IEffectService service = ServiceLocator26.getService(IEffectService.class);
            // Without an effect service there is no state manager, and the change notification is
            // skipped.
            BoardEditor manager = service != null ? service.getBoardsDisplayStateManager() : null;
            if (manager != null) {
                manager.notifyBoardChange(1, viewModel.boardEntrance, false);
            }
            // The page is released last, after its items have been stored and the change has been
            // announced.
            viewModel.pageAbility.releasePage();
        }
        return Unit.INSTANCE;
    }

    public RecBoardTemplatesInitAction(RecBoardTemplatesPageViewModel viewModel, Context context, RecBoardTemplatesPageState pageState) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
        this.pageState = pageState;
    }
}
