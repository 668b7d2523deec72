/*
 * Applies the stored text to a _0nIi receiver through _0o08.LIZLLL. The $id decides whether
 * _0o08.LJFF(receiver, 5) follows.
 */
package Y;

import X._0nIi;
import X._0o08;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS44S1000000_23 implements Function1 {
    public final int $id;

    public String text;

    public AObjectS44S1000000_23(String text, int i) {
        this.$id = i;
        this.text = text;
    }

    public static final Object applyLabel(AObjectS44S1000000_23 lambda, Object obj) {
        String currentText = lambda.text;
        _0o08.LIZLLL((_0nIi) obj, currentText);
        return Unit.INSTANCE;
    }

    public static final Object applyLabelWithType(AObjectS44S1000000_23 lambda, Object obj) {
        String currentText = lambda.text;
        _0nIi receiver = (_0nIi) obj;
        _0o08.LIZLLL(receiver, currentText);
        // Runs only for id 1, and always after LIZLLL has been given the text.
        _0o08.LJFF(receiver, 5);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids other than 0 and 1 return null and pass nothing to _0o08.
        switch (this.$id) {
            case 0:
                return applyLabel(this, obj);
            case 1:
                return applyLabelWithType(this, obj);
            default:
                return null;
        }
    }
}
