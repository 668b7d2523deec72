/*
 * Mutable holder that pairs a layout config id with its source; the source starts as "default" and
 * the id stays null until assigned.
 */
package app.ui;

/**
 * Video layout information
 */
public final class LayoutInfo5 {
    public String configId; // layout id
    public String source = "default"; // layout source

    @Override
    public final String toString() {
        // Both values are quoted, so an unset configId prints as 'null'.
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("LayoutInfo{configId='")
                        .append(configId)
                        .append('\'')
                        .append(", source='")
                        .append(source)
                        .append('\'')
                        .append('}')
        );
    }
}
