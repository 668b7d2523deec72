/*
 * Reducer that records a row selection in a CircleState. It builds a MentionItemSelectState from
 * the owner's user id, index, selected flag and search origin, wraps it in a OneShot and stores it
 * through copy.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import kotlin.jvm.functions.Function1;

public final class MentionSelectStateUpdater extends LambdaBase implements Function1 {
    public final MentionContext owner;
    public final int index;
    public final boolean isSelect;

    public MentionSelectStateUpdater(MentionContext context, int i, boolean z) {
        super(1);
        this.owner = context;
        this.index = i;
        this.isSelect = z;
    }

    @Override
    public final Object invoke(Object obj) {
        CircleState circleState = (CircleState) obj;
        User user = this.owner.data.user;
        // A missing user gives uid 0.
        long j = user != null ? user.getId() : 0L;
        int i = this.index;
        boolean z = this.isSelect;
        boolean z2 = this.owner.fromSearch;
        MentionItemSelectState selectState = new MentionItemSelectState(i, j, z, z2);
        // Mask 251 leaves only the third argument's bit clear, so every other field keeps its
        // current value.
        return CircleState.copy$default(circleState, null, false, new OneShot<>(selectState), null, 0, null, 0.0f, 251);
    }
}
