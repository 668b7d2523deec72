/*
 * Function0 that returns the downgraded runnable queue max size from the lazily loaded slide block
 * configs.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class DowngradedQueueSizeGetter extends LambdaBase implements Function0 {
        public DowngradedQueueSizeGetter() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // blockConfigsLazy is backed by SlideConfigLoader2, so this value comes from the
            // setting or from the defaults.
            return ((SlideRunnableBlockConfigs) SlideRunnableBlockState.blockConfigsLazy.getValue())
                    .downgradedRunnableQueueMaxSize;
        }
    }
