/*
 * A two-argument function reference that passes a Board and a BoardItem to buildBoardsLogInfo on
 * the bound BoardDisplayView and returns that result.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.jvm.functions.Function2;

public final class BoardLogInfoFunction extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((BoardDisplayView)this.receiver).buildBoardsLogInfo(((Board)p0), ((BoardItem)p1));
    }

    public BoardLogInfoFunction(Object receiver) {
        // The arity, receiver, declaring class, method name and signature describe the referenced
        // method. invoke casts the receiver to BoardDisplayView, so the receiver must be one.
        super(2, receiver, BoardDisplayView.class, "buildBoardsLogInfo",
                "buildBoardsLogInfo(Lcom/bytedance/android/livesdk/model/Board;Lcom/bytedance/android/livesdk/model/BoardItem;)Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/base/BoardLogInfo;",
                0);
    }
}
