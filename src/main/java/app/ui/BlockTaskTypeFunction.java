/*
 * Kotlin lambda that returns the block task type list from the slide-task block config; its first
 * call forces that config's lazy load.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.olduser.feed.SlideTaskBlockConfig;

import kotlin.jvm.functions.Function0;

public final class BlockTaskTypeFunction extends LambdaBase implements Function0 {

    public BlockTaskTypeFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((SlideTaskBlockConfig) SlideTaskBlockHolder.configLazy.getValue()).blockTaskTypeList;
    }
}
