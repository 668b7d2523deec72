/*
 * Applies a recommended board template in one of two ways, chosen by a setting. With the setting
 * on, it launches EditTemplateBoardCoroutine on a scope built from the IO dispatcher and returns
 * at once. With it off, it works synchronously. First it prefetches from the page source, the
 * state's template list and the current item list. Then it applies the template's board item with
 * mode 1 through the effect service's display manager. Last, it sets
 * BoardDataManager.cachedVersion to 1 and tells the host the board was applied. The invoke
 * argument is not used.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.setting.OptLiveBoardEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecTemplatesAction extends LambdaBase implements Function1 {
    public final RecBoardTemplatesPageViewModel model;
    public final Context context;
    public final RecommendTemplateItem pillHolder;
    public final RecBoardTemplatesPageState state;

    @Override
    public final Object invoke(Object obj) {
        if (OptLiveBoardEffectService.INSTANCE.getValue()) {
            CoroutineDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.instance), null, null, new EditTemplateBoardCoroutine(this.context, this.model, this.pillHolder, this.state, null), 3);
        } else {
            // The prefetch is skipped when the list is null, but applying the board still goes
            // ahead.
            List<RecommendTemplateItem> listGetAll = this.model.listGetAll();
            if (listGetAll != null) {
                RecBoardTemplatesPageViewModel viewModel = this.model;
                RecBoardTemplatesPageState pageState = this.state;
                viewModel.prefetchAbility.prefetch(viewModel.pageSource, pageState.templateList, listGetAll);
            }
            // If the effect service or its display manager is missing, nothing is applied, yet the
            // cached version and host callback still run.
            IEffectService iEffectService = ServiceLocator26.getService(IEffectService.class);
            if (iEffectService != null) {
                BoardsDisplayStateManager boardsDisplayStateManager = iEffectService.getBoardsDisplayStateManager();
                if (boardsDisplayStateManager != null) {
                    boardsDisplayStateManager.applyItem(this.pillHolder.boardItem, 1, null);
                }
            }
            BoardDataManager.cachedVersion = 1;
            this.model.host.onBoardApplied();
        }
        return Unit.INSTANCE;
    }

    public RecTemplatesAction(RecBoardTemplatesPageViewModel model, Context context, RecommendTemplateItem pillHolder, RecBoardTemplatesPageState state) {
        super(1);
        this.model = model;
        this.context = context;
        this.pillHolder = pillHolder;
        this.state = state;
    }
}
