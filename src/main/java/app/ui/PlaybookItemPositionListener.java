/*
 * Declares one callback receiving a position and the entity there.
 */
package app.ui;

public interface PlaybookItemPositionListener {
	void onItemPositioned(int position, BasePlaybookEntity entity);
}
