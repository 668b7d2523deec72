/*
 * Calls the owner's render callback as it is at invoke time, so a later setRenderCallback still
 * takes effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RenderCallbackInvoker
extends LambdaBase
implements Function0 {
    public final RichTextBoardView owner;

    @Override
    public final Object invoke() {
        this.owner.getRenderCallback().invoke();
        return Unit.INSTANCE;
    }

    public RenderCallbackInvoker(RichTextBoardView richTextBoardView) {
        super(0);
        this.owner = richTextBoardView;
    }
}
