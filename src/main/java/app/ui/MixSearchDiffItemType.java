package app.ui;

/**
 * Search item subtype with no members beyond what it inherits.
 */
public final class MixSearchDiffItemType extends MixSearchItem {
}
