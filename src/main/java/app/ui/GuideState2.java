/*
 * Holder subclass typed to ChatMessageManager, with no initial value of its own.
 */
package app.ui;

public final class GuideState2 extends WritableValueHolder<ChatMessageManager> {
}
