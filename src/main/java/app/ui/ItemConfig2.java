/*
 * Mutable holder for one item's skeleton assembler rule, which is set by configuration blocks.
 */
package app.ui;

public final class ItemConfig2 {
    public ReusedSkeletonAssembler<?, ?> rule;
}
