/*
 * Evaluates an addition node against a map of JSON objects keyed by string, using the results of
 * the left and right child expressions inherited from Expression. A null from either side makes
 * the sum null. A String on either side turns it into concatenation. Otherwise both results are
 * treated as Numbers and added with Java's numeric widening, so the boxed result has the wider of
 * the two operand types.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class AddExpression extends Expression {
    public AddExpression() {
        super(OperatorType.PLUS);
    }

    /**
     * Shared builder holder for concatenation; the builder it returns is emptied after each use,
     * so the next get starts at length zero.
     */
    public static final StringBuilderLocal LOCAL_BUILDER = new StringBuilderLocal();

    @Override
    public Object evaluate(Map<String, JSONObject> moduleMap) {
        // Left is evaluated first; a null there returns null at once and the right child is never
        // evaluated.
        Object leftResult = left.evaluate(moduleMap);
        if (leftResult == null) {
            return null;
        }
        Object rightResult = right.evaluate(moduleMap);
        if (rightResult == null) {
            return null;
        }
        // One String operand is enough: "a" plus 1 yields "a1", and 1 plus "a" yields "1a", each
        // side rendered through StringBuilder.append.
        if ((leftResult instanceof String) || (rightResult instanceof String)) {
            StringBuilder sb = LOCAL_BUILDER.get();
            sb.append(leftResult).append(rightResult);
            String result = sb.toString();
            // Reset after toString so old text never leaks into a later concatenation that reuses
            // the same builder.
            sb.setLength(0);
            return result;
        } else {
            // Neither side is a String here, so a non-Number result such as a Boolean fails this
            // cast with ClassCastException.
            Number leftNumber = (Number) leftResult;
            Number rightNumber = (Number) rightResult;
            // Byte and Short are grouped with Integer and widened to int, and each branch relies
            // on binary numeric promotion. Integer 2 plus Long 3 returns Long 5, Long 4 plus Float
            // 0.5f returns Float 4.5, and anything plus a Double returns a Double.
            if ((leftNumber instanceof Integer) || (leftNumber instanceof Short) || (leftNumber instanceof Byte)) {
                int leftVal = leftNumber.intValue();
                if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                    // Two int-sized values add in int arithmetic, so a sum past Integer.MAX_VALUE
                    // wraps negative rather than widening to long.
                    return leftVal + rightNumber.intValue();
                } else if (rightNumber instanceof Long) {
                    return leftVal + rightNumber.longValue();
                } else if (rightNumber instanceof Float) {
                    return leftVal + rightNumber.floatValue();
                } else if (rightNumber instanceof Double) {
                    return leftVal + rightNumber.doubleValue();
                } else {
                    throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
                }
            } else if (leftNumber instanceof Long) {
                long leftVal = leftNumber.longValue();
                if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                    return leftVal + rightNumber.intValue();
                } else if (rightNumber instanceof Long) {
                    return leftVal + rightNumber.longValue();
                } else if (rightNumber instanceof Float) {
                    return leftVal + rightNumber.floatValue();
                } else if (rightNumber instanceof Double) {
                    return leftVal + rightNumber.doubleValue();
                } else {
                    throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
                }
            } else if (leftNumber instanceof Float) {
                float leftVal = leftNumber.floatValue();
                if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                    return leftVal + rightNumber.intValue();
                } else if (rightNumber instanceof Long) {
                    return leftVal + rightNumber.longValue();
                } else if (rightNumber instanceof Float) {
                    return leftVal + rightNumber.floatValue();
                } else if (rightNumber instanceof Double) {
                    return leftVal + rightNumber.doubleValue();
                } else {
                    throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
                }
            } else if (leftNumber instanceof Double) {
                double leftVal = leftNumber.doubleValue();
                if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                    return leftVal + rightNumber.intValue();
                } else if (rightNumber instanceof Long) {
                    return leftVal + rightNumber.longValue();
                } else if (rightNumber instanceof Float) {
                    return leftVal + rightNumber.floatValue();
                } else if (rightNumber instanceof Double) {
                    return leftVal + rightNumber.doubleValue();
                } else {
                    throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
                }
            } else {
                // Number types outside Byte, Short, Integer, Long, Float and Double, for example
                // BigDecimal, end in an exception.
                throw new UnsupportedOperationException(leftNumber.getClass().getName() + "This type of addition operation is not supported");
            }
        }
    }
}
