/*
 * Picks which visible AutoPlayable2 holder in the list plays. Scrolling sums vertical movement,
 * and when the list goes idle, playAtDirection steps forward or back from the current player, or
 * takes the first or last visible one when the current player is out of view. setCurrentPlayer
 * hands the shared callback to the new player, whose onSwitchDone clears the isSwitching guard
 * against stepping again. playAtDirection selects only while isResumed is true, which onResume
 * sets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * RecyclerView scroll listener that auto-plays AutoPlayable viewholders
 * based on scroll direction (up/down/idle).
 */
public final class AutoPlayScrollListener2 extends ScrollListenerBase implements ChildAttachListener5 {
	public static boolean isEnabled = false;
	public final RecyclerView recyclerView;
	public final AutoPlayCallback callback;
	public AutoPlayable2 currentPlayer;
	public int currentPosition = -1;
	public boolean resumeRequested;
	public boolean isResumed;
	public int scrollState;
	/**
	 * Sum of dy since the last idle state.
	 */
	public int scrollDelta;
	public boolean isSwitching;

	public AutoPlayScrollListener2(final PowerList recyclerView) {
		this.recyclerView = recyclerView;
		this.callback = new AutoPlayCallback(this);
	}

	@Override
	public final void onScrollStateChanged(final RecyclerView view, final int newState) {
		this.scrollState = newState;
		// State 0 is idle: a net movement of zero or more (30 then -10 gives 20) plays forward and
		// a negative one plays backward, then the sum restarts at zero.
		if (newState == 0) {
			if (this.scrollDelta >= 0) {
				this.playAtDirection(1);
			} else {
				this.playAtDirection(-1);
			}
			this.scrollDelta = 0;
		}
	}

	@Override
	public final void onScrolled(final RecyclerView view, final int dx, final int dy) {
		this.scrollDelta += dy;
	}

	public final void onResume() {
		// Ignored unless resumeRequested is set; an existing player is re-attached, otherwise
		// direction 0 picks the first visible one.
		if (!this.resumeRequested) return;
		this.isResumed = true;

		final AutoPlayable2 player = this.currentPlayer;
		if (player != null) {
			player.attach(this.callback);
		} else {
			this.playAtDirection(0);
		}
	}

	public final void setCurrentPlayer(final AutoPlayable2 player) {
		// The new player is attached before the old one is stopped; passing null still sets
		// isSwitching and resets the position to -1.
		this.isSwitching = true;
		if (player != null) {
			player.attach(this.callback);
		}

		final AutoPlayable2 oldPlayer = this.currentPlayer;
		if (oldPlayer != null) {
			oldPlayer.stop();
		}

		this.currentPlayer = player;
		this.currentPosition = (player != null) ? player.getPosition() : -1;
	}

	public final void playAtDirection(final int direction) {
		// While not resumed, any player is stopped and dropped instead of a new one being chosen.
		if (!this.isResumed) {
			final AutoPlayable2 oldPlayer = this.currentPlayer;
			if (oldPlayer != null) {
				oldPlayer.stop();
			}
			this.currentPlayer = null;
			return;
		}

		int firstVisible = -1;
		int lastVisible = -1;

		var lm = this.recyclerView.getLayoutManager();
		// Only linear (including grid) and staggered grid managers are read; any other leaves both
		// bounds at -1.
		if (lm instanceof LinearLayoutManager) {
			var llm = (LinearLayoutManager) lm;
			firstVisible = llm.findFirstVisibleItemPosition();
			lastVisible = llm.findLastVisibleItemPosition();
			var pair = new Pair<Integer, Integer>(Integer.valueOf(firstVisible), Integer.valueOf(lastVisible));
			firstVisible = ((Integer) pair.getFirst()).intValue();
			lastVisible = ((Integer) pair.getSecond()).intValue();
		} else if (lm instanceof StaggeredGridLayoutManager) {
			var slm = (StaggeredGridLayoutManager) lm;
			// The minimum of LJIJ's values and the maximum of LJIJJ's bound the scan; a null
			// result leaves -1.
			var starts = slm.LJIJ(null);
			var ends = slm.LJIJJ(null);
			var minStart = ArrayUtils.minOrNull(starts);
			firstVisible = (minStart != null) ? minStart.intValue() : -1;
			var maxEnd = ArrayUtils.maxOrNull(ends);
			lastVisible = (maxEnd != null) ? maxEnd.intValue() : -1;
		}

		var rect = new Rect();
		this.recyclerView.getGlobalVisibleRect(rect);

		// Candidates are AutoPlayable2 holders in range that report themselves visible within the
		// list's screen rectangle, kept in adapter order.
		var visible = new ArrayList<AutoPlayable2>();
		for (int i = firstVisible; i <= lastVisible; i++) {
			var holder = this.recyclerView.findViewHolderForAdapterPosition(i);
			if (holder instanceof AutoPlayable2) {
				var player = (AutoPlayable2) holder;
				if (player.isVisibleIn(rect)) {
					visible.add(player);
				}
			}
		}

		// If the current player is still a candidate and in range, direction 1 moves to the next
		// candidate and -1 to the previous, unless a switch is pending or it is already at that
		// end; 0 keeps it. With A, B, C and B playing, direction 1 gives C.
		if (ListUtils17.contains(visible, this.currentPlayer) && this.currentPosition >= firstVisible && this.currentPosition <= lastVisible) {
			if (direction != -1) {
				if (direction == 1) {
					int idx = visible.indexOf(this.currentPlayer);
					if (idx < visible.size() - 1 && !this.isSwitching) {
						var next = (AutoPlayable2) ListProtector.get(visible, idx + 1);
						this.setCurrentPlayer(next);
					}
				}
			} else {
				int idx = visible.indexOf(this.currentPlayer);
				if (idx > 0 && !this.isSwitching) {
					var next = (AutoPlayable2) ListProtector.get(visible, idx - 1);
					this.setCurrentPlayer(next);
				}
			}
		} else if (direction != -1) {
			if (direction == 0 || direction == 1) {
				var first = (AutoPlayable2) ListUtils17.firstItem(visible);
				this.setCurrentPlayer(first);
			}
		} else {
			var last = (AutoPlayable2) ListUtils17.lastItem(visible);
			this.setCurrentPlayer(last);
		}
	}

	@Override
	public final void onChildAttached(final View view) {
		// A child attached while idle may be a new candidate.
		if (this.scrollState == 0) {
			this.playAtDirection(0);
		}
	}

	@Override
	public final void onChildDetached(final View view) {
	}
}
