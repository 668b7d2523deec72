/*
 * Selector 1 marks a ModelState as both visible and frozen, changing the passed object in place,
 * and returns Unit. Selector 0 and every other value return null without reading the argument.
 */
package Y;

import X.ModelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ModelStateFunction implements Function1 {
    public final int switching_field;

    public ModelStateFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                return null;
            case 1:
                ModelState modelState = (ModelState) obj;
                modelState.visible = true;
                modelState.frozen = true;
                Unit unit = Unit.INSTANCE;
                return (Unit) unit;
            default:
                return null;
        }
    }
}
