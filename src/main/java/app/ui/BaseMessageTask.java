/*
 * Turns a subclass's headers and content into a message and sends it. enqueue runs a fixed
 * sequence: a fresh builder from MessageTaskFactory gets the source tag and the headers as a
 * SparseArray, then buildMessage fills it, postProcess may swap it, createTask wraps it and build
 * produces the message. Dismissing the sticker preloads the feed and then sends with no listener.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMessageTask implements StickerDismissListener {
    public final Context context;
    public final Map<String, String> headers;
    public final String sourceTag;

    public BaseMessageTask(Context context, String str) {
        this.context = context;
        this.sourceTag = str;
        new LinkedHashMap<>();
        this.headers = new LinkedHashMap<>();
    }

    public abstract MessageBuilder buildMessage(MessageTaskBuilderImpl builder);

    public abstract MessageBuilder createTask(MessageBuilder builder);

    public abstract Map<String, String> getHeaders();

    @Override
    public final void onDismiss() {
        FeedPreloader3.preload(this.context);
        enqueue(null);
    }

    public MessageBuilder postProcess(MessageBuilder builder) {
        return builder;
    }

    public final void enqueue(SendListener sendListener) {
        // reading the registry makes sure it is initialised
        CopyOnWriteArrayList<MessageSendCallback> callbacks = MessageListenerRegistry.listeners;
        MessageTaskBuilderImpl source = MessageTaskFactory.newBuilder();
        String tag = this.sourceTag;
        source.params.sourceTag = tag;
        SparseArray attributes = LocalCacheHelper.toSparseArray(getHeaders());
        source.params.attributes = attributes;
        // The value buildMessage returns is discarded; only changes made to source itself reach
        // the sent message.
        buildMessage(source);
        MessageBuilder build = createTask(postProcess(source)).build();
        // With a listener the built message goes through consume(listener); otherwise send() is
        // called directly, which is the path onDismiss takes by passing null.
        if (sendListener != null) {
            build.consume(sendListener);
        } else {
            build.send();
        }
    }
}
