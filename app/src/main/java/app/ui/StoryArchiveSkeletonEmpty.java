/*
 * A single shared INSTANCE of a BaseDiffItem4 subclass with no fields.
 */
package app.ui;

public final class StoryArchiveSkeletonEmpty extends BaseDiffItem4 {
    public static final StoryArchiveSkeletonEmpty INSTANCE = new StoryArchiveSkeletonEmpty();
}
