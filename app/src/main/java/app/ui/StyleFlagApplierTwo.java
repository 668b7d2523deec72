/*
 * State reducer holding one boolean. invoke returns a copy of the given
 * CustomizedBoardEditPageState whose fifth component, read from getEnableDone, is replaced by a
 * new OneShot of the flag, with the first four kept.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StyleFlagApplierTwo extends Lambda implements Function1 {
    public final boolean flag;

    @Override
    public Object invoke(Object state) {
        return ((CustomizedBoardEditPageState) state).copy(((CustomizedBoardEditPageState) state).getOnInitFullyCustomizedContentSet(), ((CustomizedBoardEditPageState) state).getOnInitRichTextSpannableSet(), ((CustomizedBoardEditPageState) state).getBackClicked(), ((CustomizedBoardEditPageState) state).getOnFontSelected(), new OneShot<>(flag));
    }

    public StyleFlagApplierTwo(boolean flag) {
        super(1);
        this.flag = flag;
    }
}
