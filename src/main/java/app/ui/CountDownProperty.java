/*
 * Property reference to startCountDown in VideoTemplateCountDownDataState, whose getter signature
 * returns a UIEvent, shared through one INSTANCE.
 */
package app.ui;

public final class CountDownProperty extends PropertyRef {
    public static final CountDownProperty INSTANCE = new CountDownProperty();
    public CountDownProperty() {
        super(
                VideoTemplateCountDownDataState.class,
                "startCountDown",
                "getStartCountDown()Lcom/bytedance/als/ui/state/UIEvent;",
                0
        );
    }
    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object countDownState) {
        return ((VideoTemplateCountDownDataState) countDownState).startCountDown;
    }
}
