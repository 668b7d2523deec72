/*
 * Diff rules for lists of PcsCourseVideoPlayerItem: two items count as the same item only when
 * both id and getStatus() match, and as having the same contents when their ids match.
 */
package app.ui;

public final class ItemDiffCallback2 extends ItemComparator {
    @Override
    public final boolean areItemsTheSame(Object oldObj, Object newObj) {
        PcsCourseVideoPlayerItem oldItem = (PcsCourseVideoPlayerItem) oldObj;
        PcsCourseVideoPlayerItem newItem = (PcsCourseVideoPlayerItem) newObj;
        return oldItem.id == newItem.id && oldItem.getStatus() == newItem.getStatus();
    }

    @Override
    public final boolean areContentsTheSame(Object oldObj, Object newObj) {
        PcsCourseVideoPlayerItem oldItem = (PcsCourseVideoPlayerItem) oldObj;
        PcsCourseVideoPlayerItem newItem = (PcsCourseVideoPlayerItem) newObj;
        return oldItem.id == newItem.id;
    }
}
