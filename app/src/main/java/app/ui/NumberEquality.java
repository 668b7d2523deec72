/*
 * Tests two boxed numbers for numeric equality with ==, picking a branch by the runtime type of
 * each. The first operand is unboxed to int, long, float or double. The second is then compared
 * after Java's binary numeric promotion. Any other Number subclass, such as BigDecimal, throws an
 * UnsupportedOperationException naming its class.
 */
package app.ui;

public final class NumberEquality {
    /**
     * Mixed types compare by promoted value rather than by equals, so Integer 1 and Double 1.0 are
     * equal. Promotion can round: Long 16777217 becomes the float 16777216 when compared with a
     * Float, so it equals Float 16777216f, while Float 0.1f widened to double differs from Double
     * 0.1. NaN equals nothing, not even itself.
     */
    public static boolean numbersEqual(Number valA, Number valB) {
        if (valA instanceof Integer || valA instanceof Short || valA instanceof Byte) {
            int objA = valA.intValue();
            if (valB instanceof Integer || valB instanceof Short || valB instanceof Byte) {
                return (objA == valB.intValue());
            } else if (valB instanceof Long) {
                return (objA == valB.longValue());
            } else if (valB instanceof Float) {
                return (objA == valB.floatValue());
            } else if (valB instanceof Double) {
                return (objA == valB.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valB.getClass().getName()).append("This type of addition operation is not supported")));
        } else if (valA instanceof Long) {
            long objA = valA.longValue();
            if (valB instanceof Integer || valB instanceof Short || valB instanceof Byte) {
                return (objA == valB.intValue());
            } else if (valB instanceof Long) {
                return (objA == valB.longValue());
            } else if (valB instanceof Float) {
                return (objA == valB.floatValue());
            } else if (valB instanceof Double) {
                return (objA == valB.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valB.getClass().getName()).append("This type of addition operation is not supported")));
        } else if (valA instanceof Float) {
            float objA = valA.floatValue();
            if (valB instanceof Integer || valB instanceof Short || valB instanceof Byte) {
                return (objA == valB.intValue());
            } else if (valB instanceof Long) {
                return (objA == valB.longValue());
            } else if (valB instanceof Float) {
                return (objA == valB.floatValue());
            } else if (valB instanceof Double) {
                return (objA == valB.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valB.getClass().getName()).append("This type of addition operation is not supported")));
        } else if (valA instanceof Double) {
            double objA = valA.doubleValue();
            if (valB instanceof Integer || valB instanceof Short || valB instanceof Byte) {
                return (objA == valB.intValue());
            } else if (valB instanceof Long) {
                return (objA == valB.longValue());
            } else if (valB instanceof Float) {
                return (objA == valB.floatValue());
            } else if (valB instanceof Double) {
                return (objA == valB.doubleValue());
            }
            throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valB.getClass().getName()).append("This type of addition operation is not supported")));
        }
        // An unsupported first operand is reported before the second is examined, and a null first
        // operand fails with NullPointerException here.
        throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(valA.getClass().getName()).append("This type of addition operation is not supported")));
    }
}
