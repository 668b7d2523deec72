/*
 * Watches message sync for the list component. Every id change bumps the component's
 * messageChangeVersion counter, so anything observing that value sees a new number. onStart does
 * nothing.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent;

import java.util.List;

public final class MessageListObserver2 implements MessageSyncListener {
    public final PigeonMessageListComponent component;

    public MessageListObserver2(PigeonMessageListComponent pigeonMessageListComponent) {
        this.component = pigeonMessageListComponent;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onIdsChanged(List<String> list) {
        MutableValue monitor = this.component.messageChangeVersion;
        // The content of the list is ignored; each call adds exactly one, so a version of 3
        // becomes 4.
        monitor.setValue(Integer.valueOf(((Number) monitor.getValue()).intValue() + 1));
    }
}
