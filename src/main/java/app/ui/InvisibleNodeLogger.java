/*
 * Formats a doInvisible message naming a view tree node and a duration, skipping nodes whose
 * isExcluded() returns true.
 */
package app.ui;

public final class InvisibleNodeLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logDoInvisible(ViewTreeNode node, long duration) {
        if (node.isExcluded()) {
            return;
        }

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("doInvisible node=").append(node).append(", duration=").append(duration);
        StringBuilderUtils.build(sb);
    }
}
