/*
 * Callbacks for loading start and end, and for a video being selected or inserted at a pager
 * position.
 */
package app.ui;

public interface PageChangeListener {
    void onLoadingStart();
    void onLoadingEnd();
    void onVideoSelected(CourseVideoViewHolder viewHolder, int position);

    void onVideoInserted(int position, int count, CourseVideoViewHolder viewHolder);
}
