/*
 * Collects add and remove operations for an EffectSet's effects list without touching the list.
 * commit applies them in the order they were recorded and emits the updated list once through the
 * set's subject.
 */
package app.ui;

import app.sticker.EffectSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OperationBatch implements EffectCallback {

    public final EffectSet effectSet;

    /**
     * Operations stay queued after commit, so calling commit again reapplies all of them.
     */
    public final List<ListUpdateOperation> operations;

    public OperationBatch(EffectSet effectSet) {
        this.effectSet = effectSet;
        this.operations = new ArrayList<>();
    }

    @Override
    public final void onFilterResult(EffectFilter filter) {
        // A filter result from the callback is queued as an addition instead of being applied
        // right away.
        operations.add(new AddFilterAction(filter));
    }

    public final void removeWhere(Function1<? super EffectFilter, Boolean> predicate) {
        operations.add(new RemoveWithPredicate(predicate));
    }

    public final void remove(EffectFilter filter) {
        operations.add(new RemoveFilterAction(filter));
    }

    /**
     * 提交所有操作，一次性更新列表并触发通知
     */
    public final void commit() {
        // 应用所有操作到列表
        for (ListUpdateOperation operation : operations) {
            // Every operation mutates the same effects list in place, so each one sees the changes
            // made by those before it.
            operation.apply(effectSet.effects);
        }

        // 触发一次通知
        effectSet.subject.onNext(effectSet.effects);
    }
}
