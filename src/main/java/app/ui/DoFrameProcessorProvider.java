/*
 * Picks the frame message processor: a DoFrameHandler around DoFrameController.LIZLLL when that
 * field is set, otherwise a DefaultDoFrameMessageProcessor.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.common.jato.gfx.DoFrameController;
import com.ss.android.ugc.aweme.ui.doframe.impl.DefaultDoFrameMessageProcessor;

import kotlin.jvm.functions.Function0;

public final class DoFrameProcessorProvider
extends LambdaBase
implements Function0 {

    public DoFrameProcessorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The static field is read on every invoke, so a value set later changes the choice the
        // next time.
        Handler handler = DoFrameController.LIZLLL;
        Object doFrameProcessor = handler == null ? new DefaultDoFrameMessageProcessor() : new DoFrameHandler(handler);
        return doFrameProcessor;
    }
}
