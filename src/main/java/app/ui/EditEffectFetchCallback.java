/*
 * Four-argument callback for a fetch of one page of effects. Its arguments are the effect list
 * (null on failure), a has-more flag, the next page and the page size. It first hides the panel's
 * loading view. It then either records the paging state and forwards the list, or calls onError.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditEffectFetchCallback extends LambdaBase implements FourArgFunction {
    public final EditEffectPanel panel;
    public final Function2<List<? extends Effect>, Integer, Unit> onEffectsLoaded;
    public final Function0<Unit> onError;

    public EditEffectFetchCallback(EditEffectPanel editEffectPanel, Function2<? super List<? extends Effect>, ? super Integer, Unit> function2, Function0<Unit> function0) {
        super(4);
        this.panel = editEffectPanel;
        this.onEffectsLoaded = (Function2<List<? extends Effect>, Integer, Unit>) (Function2) function2;
        this.onError = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = (Boolean) obj2;
        int i = ((Number) obj3).intValue();
        int i2 = ((Number) obj4).intValue();
        StatusView4 statusView4 = this.panel.loadingView;
        // 8 is View.GONE, which also takes the view out of layout.
        ViewUtils5.setVisibility(statusView4 == null ? null : statusView4, 8);
        if (obj != null) {
            this.panel.hasMorePages = z;
            // onEffectsLoaded runs only while the host activity exists, and it receives the page
            // from before the update. For example, with page 0 and a fetch returning 1, it sees 0
            // and page becomes 1 afterwards.
            if (this.panel.host.mActivity != null) {
                ((Function2) this.onEffectsLoaded).invoke(obj, Integer.valueOf(this.panel.page));
            }
            this.panel.page = i;
            this.panel.pageSize = i2;
            return Unit.INSTANCE;
        }
        this.onError.invoke();
        return Unit.INSTANCE;
    }
}
