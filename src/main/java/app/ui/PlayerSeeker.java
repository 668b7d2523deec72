/*
 * Pauses the player and keeps its position within the current slice range. A position at or before
 * the slice start seeks into the slice, and a position at or past the slice end seeks back to just
 * before it. A position strictly inside the slice is left as it is.
 */
package app.ui;

public final class PlayerSeeker {
    public static final void seekNearSegment(EditorContext2 editorContext) {
        boolean pause = false;
        EditPlayer player = editorContext.getPlayer();
        player.pause(pause);
        long playerCurrentPos = TimelineQueries.millisToMicros(editorContext.getPlayer().getPosition());
        long[] sliceDeltas = new long[2];
        editorContext.getSliceRange(sliceDeltas);
        long sliceStart = sliceDeltas[0];
        long sliceEnd = sliceDeltas[1];
        // Seeks to sliceStart, plus 1000 unless the position is exactly 0.
        if (sliceStart >= playerCurrentPos) {
            EditPlayer player2 = editorContext.getPlayer();
            long seekOffset;
            if (playerCurrentPos == 0L) {
                seekOffset = 0;
            } else {
                seekOffset = 1000;
            }
            long targetPos = sliceStart + seekOffset;
            player2.seek(targetPos, NoOpIntListener.INSTANCE);
            return;
        }
        if (playerCurrentPos >= sliceEnd) {
            long lastFramePos = TimelineQueries.microsToMillis(playerCurrentPos);
            EditPlayer player3 = editorContext.getPlayer();
            long currentDuration = player3.getDuration();
            // When playback sits at the player's full duration and is within 1000 of sliceEnd, the
            // current position is sought again. Otherwise, for example, sliceEnd 5,000,000 gives a
            // seek to 4,999,000.
            if (lastFramePos == currentDuration && playerCurrentPos - sliceEnd <= 1000) {
                editorContext.getPlayer().seek(playerCurrentPos, NoOpIntListener.INSTANCE);
                return;
            }
            int oneFrame = 1000;
            EditPlayer player4 = editorContext.getPlayer();
            long seekPos = sliceEnd - oneFrame;
            player4.seek(seekPos, NoOpIntListener.INSTANCE);
        }
    }
}
