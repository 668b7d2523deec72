package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON number literal, stored as a Float, Double, Integer or Long depending on its text.
 */
public final class NumberValue implements ExpressionNode {

    public final Number value;

    public NumberValue(String numberInJson) {
        // The presence of '.' or an exponent selects the floating path. numberInJson must not be null.
        if(numberInJson.indexOf('.') > -1 || numberInJson.indexOf('e') > -1 || numberInJson.indexOf('E') > -1) {
            Float floatValue = CastFloatProtector.valueOf(numberInJson);
            // Use a double when the value does not fit in a float
            if(Float.isInfinite(floatValue.floatValue())) {
                // For example, "1.0e39" is above float's maximum of about 3.4e38, so it is kept as
                // a Double.
                value = CastDoubleProtector.valueOf(numberInJson);
            } else {
                value = floatValue;
            }
        } else {
            Number parsed;
            // Use a long when the value does not fit in an int
            try {
                parsed = CastIntegerProtector.valueOf(numberInJson);
            } catch(NumberFormatException e) {
                // For example, "2147483648" is Integer.MAX_VALUE + 1, so it ends up as a Long.
                parsed = CastLongProtector.valueOf(numberInJson);
            }
            value = parsed;
        }
    }

    @Override
    public final Object evaluate(Map<String, JSONObject> input) {
        return this.value;
    }

    @Override
    public final JsonType getType() {
        return NodeType.NUMBER;
    }

    @Override
    public final String asString() {
        return this.value.toString();
    }

    @Override
    public String toString() {
        return this.asString();
    }
}
