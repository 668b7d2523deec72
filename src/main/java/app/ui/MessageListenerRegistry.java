/*
 * Process-wide list of send callbacks, created empty when the class first loads; the copy-on-write
 * list lets readers iterate while others add.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageListenerRegistry {
	public static final CopyOnWriteArrayList<MessageSendCallback> listeners;

	static {
		new MessageTaskFactory();
		listeners = new CopyOnWriteArrayList<>();
	}
}
