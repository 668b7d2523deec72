/*
 * Singleton Kotlin property reference registered under the name evenCountDown; get casts its
 * argument to EmotePollDetailState and returns that state's countDown field.
 */
package app.ui;

public final class EvenCountDownProperty extends PropertyReferenceBase {
    public static final EvenCountDownProperty INSTANCE = new EvenCountDownProperty();

    @Override
    public final Object get(Object obj) {
        return ((EmotePollDetailState) obj).countDown;
    }

    public EvenCountDownProperty() {
        super(EmotePollDetailState.class, "evenCountDown", "getEvenCountDown()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
