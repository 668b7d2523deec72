/*
 * Two-argument function reference bound to a BeautyPanelPresenter. invoke casts both arguments to
 * String and returns that presenter's checkComposerNodeExclusion array; non-String arguments throw
 * ClassCastException.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter;

import kotlin.jvm.functions.Function2;

public final class ComposerExclusionFunction extends FunctionReferenceBase implements Function2 {
    public ComposerExclusionFunction(Object host) {
        super(2, host, BeautyPanelPresenter.class, "checkComposerNodeExclusion", "checkComposerNodeExclusion(Ljava/lang/String;Ljava/lang/String;)[I", 0);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BeautyPanelPresenter) this.receiver).checkComposerNodeExclusion((String) obj, (String) obj2);
    }
}
