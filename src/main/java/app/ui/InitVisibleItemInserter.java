/*
 * Inserts a HiddenAweme with initVisible cleared, placed just before the first square-type item,
 * or at the end of the list when there is none.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class InitVisibleItemInserter extends AwemeInterceptor<Unit> {
    public InitVisibleItemInserter() {
        super(/* state= */ Unit.INSTANCE);
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        int i = 0;
        // If a HiddenAweme or DividerAweme appears before any square item, the method returns
        // without inserting, so repeated calls do not stack hidden items ahead of the square.
        for (Aweme next : (ArrayList<Aweme>) list) {
            if (next instanceof HiddenAweme) {
                return;
            }
            if (next instanceof DividerAweme) {
                return;
            }
            if (AwemeExtKt.isMDPSquareType(next)) {
                break;
            }
            i++;
        }
        // i is the index of the square item, or the list size when there is none; for example [A,
        // B, Square] inserts at 2.
        HiddenAweme hiddenAweme = new HiddenAweme();
        hiddenAweme.setInitVisible(false);
        ListProtector.add(list, i, hiddenAweme);
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }
}
