/*
 * Fieldless value type: every instance equals every other and hashes to 0.
 */
package app.ui;

public final class OperateRequestTaskParamModel {

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OperateRequestTaskParamModel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        // Text is a constant, showing a null operationType and requestTaskId 0 for any instance.
        return "OperateRequestTaskParamModel(operationType=" + null + ", requestTaskId=" + 0 + ")";
    }
}
