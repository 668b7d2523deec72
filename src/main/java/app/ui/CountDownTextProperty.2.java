/*
 * A singleton property reference to CountDownPresenter's countDownText, which the getter signature
 * types as CountDownText; get casts the receiver and returns the field.
 */
package app.ui;

public final class CountDownTextProperty extends PropertyReference3 {
    public static final CountDownTextProperty INSTANCE = new CountDownTextProperty();

    public CountDownTextProperty() {
        super(CountDownPresenter.class, "countDownText",
                "getCountDownText()Lcom/bytedance/android/live/liveinteract/multimatch/ui/CountDownText;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CountDownPresenter) obj).countDownText;
    }
}
