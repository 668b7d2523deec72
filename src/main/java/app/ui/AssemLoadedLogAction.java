/*
 * No-arg function that builds a log message by appending the captured object's string form to a
 * fixed prefix.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.main.MainActivityLogAssem;

import kotlin.jvm.functions.Function0;

public final class AssemLoadedLogAction extends LambdaBase implements Function0<Object> {
    public final MainActivityLogAssem $assem;

    public AssemLoadedLogAction(final MainActivityLogAssem assem) {
        super(0);
        this.$assem = assem;
    }

    /**
     * The text is built on each call rather than up front, e.g. the prefix followed by the
     * captured object's toString.
     */
    @Override
    public final Object invoke() {
        String str = "onAssemLoaded ";
        StringBuilder sb = StringBuilderUtils.create();
        sb.append(str);
        sb.append($assem);
        return StringBuilderUtils.build(sb);
    }
}
