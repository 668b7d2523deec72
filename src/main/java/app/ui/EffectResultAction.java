/*
 * Captures the arguments of a result-panel pick so it can run later as a Function1 over a Boolean.
 * The search id and keywords are read from the presenter's result state at invoke time, not at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// 结果为 false 时通知监听器结果页选中，再执行完成回调
public final class EffectResultAction extends LambdaBase implements Function1 {
    public final EffectSearchPresenter2 presenter;
    public final EffectModel model;
    public final int position;
    public final String keyword;
    public final boolean flag;
    public final Function0<Unit> onComplete;

    public EffectResultAction(EffectSearchPresenter2 presenter, EffectModel model, int position, String keyword, boolean flag, Function0<Unit> onComplete) {
        super(1);
        this.presenter = presenter;
        this.model = model;
        this.position = position;
        this.keyword = keyword;
        this.flag = flag;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object obj) {
        // A true argument does nothing; for false, onComplete still runs even when the presenter
        // has no listener.
        if (!((Boolean) obj).booleanValue()) {
            EffectSearchPresenter2 searchPresenter = this.presenter;
            EffectSearchCallback listener = searchPresenter.listener;
            // The listener is read once into a local, so the null check and the call see the same
            // object.
            if (listener != null) {
                listener.onEffectResultSelected(this.model, this.position, this.keyword, this.flag, ((EffectSearchResultState) searchPresenter.getResultState()).searchId, ((EffectSearchResultState) this.presenter.getResultState()).searchKeywords);
            }
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
