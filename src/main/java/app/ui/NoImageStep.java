/*
 * Step for messages without images: runs the message's optional callback, then returns a template
 * built with an empty image list paired with an empty attachment list, without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetUserCardTemplate;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoImageStep implements SuspendStep<Void, Pair<? extends BaseTemplate, ? extends List<? extends Attachment>>> {
    public final VisualPoetUserMessage message;

    public NoImageStep(VisualPoetUserMessage visualPoetUserMessage) {
        this.message = visualPoetUserMessage;
    }

    @Override
    public final Object invoke(Object input, RunSerialOnceSafeContinuation continuation) {
        // The callback may be null; when present it runs before the template is built.
        Function0<Unit> callback = this.message.callback;
        if (callback != null) {
            callback.invoke();
        }
        VisualPoetUserCardTemplate template = VisualPoetUserMessage.buildTemplate(this.message.data, EmptyList2.INSTANCE);
        return new Pair<>(template, EmptyList2.INSTANCE);
    }
}
