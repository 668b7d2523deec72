package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StyleFlagApplierOne extends Lambda implements Function1 {
    public final boolean flag;

    @Override
    public Object invoke(Object state) {
        // Returns a copy of the state with the flag, wrapped in a OneShot, as the third
        // component.
        return ((CustomizedBoardEditPageState) state).copy(((CustomizedBoardEditPageState) state).getOnInitFullyCustomizedContentSet(), ((CustomizedBoardEditPageState) state).getOnInitRichTextSpannableSet(), new OneShot<>(flag), ((CustomizedBoardEditPageState) state).getOnFontSelected(), ((CustomizedBoardEditPageState) state).getEnableDone());
    }

    public StyleFlagApplierOne(boolean flag) {
        super(1);
        this.flag = flag;
    }
}
