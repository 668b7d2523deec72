/*
 * Compares two boxed numbers with Java's > operator and returns the answer as a boxed Boolean.
 * greaterThanObject branches on the runtime type of its second argument. For a Float or a numeric
 * String it passes the float to greaterThan, which branches on the other operand. Its int, long
 * and double branches compare inline. Any operand type other than Byte, Short, Integer, Long,
 * Float, Double (plus String for the second argument) ends in an UnsupportedOperationException
 * whose message starts with the offending class name.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

public final class GreaterThanCompare {
    /**
     * Returns valA > valB under binary numeric promotion. Byte, Short, Integer and Long operands
     * are converted to float, so large whole numbers can round, while a Double operand widens valA
     * to double. A null valB matches no branch and fails with NullPointerException when the
     * message reads its class.
     */
    public static Object greaterThan(float valA, Number valB) {
        if (valB instanceof Integer || valB instanceof Short || valB instanceof Byte) {
            return (valA > valB.intValue());
        } else if (valB instanceof Long) {
            return (valA > valB.longValue());
        } else if (valB instanceof Float) {
            return (valA > valB.floatValue());
        } else if (valB instanceof Double) {
            return (valA > valB.doubleValue());
        }
        throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valB.getClass().getName()).append("This type of addition operation is not supported")));
    }

    /**
     * The result is valB > valA, because the value taken from valB sits on the left of every
     * comparison. For example, valA = Integer 3 with valB = Long 5L compares 5 > 3 and gives true;
     * valB = "2.5" with valA = Double 2.0 parses to 2.5f and also gives true.
     */
    public static Object greaterThanObject(Number valA, Object valB) {
        if (valB instanceof Integer || valB instanceof Short || valB instanceof Byte) {
            int objA = ((Number) valB).intValue();
            if (valA instanceof Integer || valA instanceof Short || valA instanceof Byte) {
                return (objA > valA.intValue());
            } else if (valA instanceof Long) {
                return (objA > valA.longValue());
            } else if (valA instanceof Float) {
                return (objA > valA.floatValue());
            } else if (valA instanceof Double) {
                return (objA > valA.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valA.getClass().getName()).append("This type of addition operation is not supported")));
        } else if (valB instanceof Long) {
            long objA = (Long) valB;
            if (valA instanceof Integer || valA instanceof Short || valA instanceof Byte) {
                return (objA > valA.intValue());
            } else if (valA instanceof Long) {
                return (objA > valA.longValue());
            } else if (valA instanceof Float) {
                return (objA > valA.floatValue());
            } else if (valA instanceof Double) {
                return (objA > valA.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valA.getClass().getName()).append("This type of addition operation is not supported")));
        } else if (valB instanceof Float) {
            // The operands are delegated in the same order, so this branch still yields valB >
            // valA; an unsupported valA then fails inside greaterThan.
            return greaterThan((Float) valB, valA);
        } else if (valB instanceof Double) {
            double objA = (Double) valB;
            if (valA instanceof Integer || valA instanceof Short || valA instanceof Byte) {
                return (objA > valA.intValue());
            } else if (valA instanceof Long) {
                return (objA > valA.longValue());
            } else if (valA instanceof Float) {
                return (objA > valA.floatValue());
            } else if (valA instanceof Double) {
                return (objA > valA.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valA.getClass().getName()).append("This type of addition operation is not supported")));
        } else if (valB instanceof String) {
            try {
                // A string that does not parse is swallowed here and falls through to the final
                // throw, which then names java.lang.String.
                return greaterThan(CastFloatProtector.parseFloat((String) valB), valA);
            } catch (NumberFormatException ignored) {
            }
        }
        throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valB.getClass().getName()).append("This type of addition operation is not supported")));
    }
}
