/*
 * Diff item counted as the same item as any other instance of this class, whose contents are never
 * reported equal.
 */
package app.ui;

public final class MixSearchItemDiffCallback extends MixSearchItem {
  @Override
  public final boolean areItemTheSame(DiffItem2 oldItem2) {
    return oldItem2 instanceof MixSearchItemDiffCallback;
  }

  @Override
  public final boolean areContentsTheSame(DiffItem2 oldItem2) {
    return false;
  }
}
