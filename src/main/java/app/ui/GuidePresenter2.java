/*
 * Declares a guide presenter's lifecycle: bind a layout, receive guidance, prepare, change
 * visibility with an animator callback, and detach.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface GuidePresenter2 {
    void bindView(LayoutBizViewElement view);
    void updateGuidance(GuidenceInfo guidenceInfo);
    void prepare(Function0 show, Function1 configureAnimator);
    void setVisibleWithAnimation(Function0 show, Function1 configureAnimator,
                                 boolean display, boolean loop);
    void onDetach();
}
