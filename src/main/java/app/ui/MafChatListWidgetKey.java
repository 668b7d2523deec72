/*
 * Singleton TitleProvider, built with a fixed name string passed to its superclass.
 */
package app.ui;

public final class MafChatListWidgetKey extends TitleProvider {
    public static final MafChatListWidgetKey INSTANCE = new MafChatListWidgetKey();
    public MafChatListWidgetKey() {
        super("MafChatListWidget");
    }
}
