/*
 * Singleton property reference that reads quitDetailPage from a ChatDetailState, for code that
 * needs the property as an object.
 */
package app.ui;

public final class QuitDetailPageProperty2 extends PropertyReference {
    public static final QuitDetailPageProperty2 INSTANCE = new QuitDetailPageProperty2();

    @Override
    public final Object get(Object obj) {
        return ((ChatDetailState) obj).quitDetailPage;
    }

    public QuitDetailPageProperty2() {
        super(ChatDetailState.class, "quitDetailPage", "getQuitDetailPage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
