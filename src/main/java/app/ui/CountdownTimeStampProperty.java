/*
 * A singleton property reference to CountDownPresenter's countdownTimeStamp, whose getter
 * signature returns long (J); get casts the receiver and returns the field.
 */
package app.ui;

public final class CountdownTimeStampProperty extends PropertyReference3 {
    public static final CountdownTimeStampProperty INSTANCE = new CountdownTimeStampProperty();

    public CountdownTimeStampProperty() {
        super(CountDownPresenter.class, "countdownTimeStamp", "getCountdownTimeStamp()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CountDownPresenter) obj).countdownTimeStamp;
    }
}
