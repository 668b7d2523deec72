/*
 * A data class with no fields. equals treats any two instances as equal, and hashCode is the
 * constant 0 to stay consistent with that.
 */
package app.ui;

/**
 * 网络降级表数据
 */
public final class NetDegradeItem {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetDegradeItem)) {
            return false;
        }
        // Any other NetDegradeItem is equal because there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        // The text lists six fields, and each one is printed as 0.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("NetDegradeTableItem(height=").append(0).append(", width=").append(0)
                .append(", bitrate=").append(0).append(", fps=").append(0).append(", up_threshold_kbps=").append(0)
                .append(", down_threshold_kbps=").append(0).append(')'));
    }
}
