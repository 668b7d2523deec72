/*
 * Singleton accessor for the int value property of DisclaimerType; get casts the receiver and
 * returns getValue() boxed, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.DisclaimerType;

import X._18oh;

public final class DisclaimerValueProperty extends _18oh {

    public static final DisclaimerValueProperty instance = new DisclaimerValueProperty();

    public DisclaimerValueProperty() {
        super(DisclaimerType.class, "value", "getValue()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((DisclaimerType) receiver).getValue();
    }
}
