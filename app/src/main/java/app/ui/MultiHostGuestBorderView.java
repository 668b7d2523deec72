/*
 * Plain View that carries a link-mic id and a slot position so that the log line written on window
 * detach can identify which guest border went away. It adds no drawing code of its own.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class MultiHostGuestBorderView extends View {

    public final String TAG = "MultiHostGuestBorderView";

    public String linkmicId;

    public int pos;

    public MultiHostGuestBorderView(Context context) {
        super(context);

        // -1 marks a border that has not yet been given a position, until setPos replaces it.
        this.pos = -1;
    }

    public final String getLinkmicId() {

        return this.linkmicId;
    }

    public final void setLinkmicId(String linkmicId) {

        this.linkmicId = linkmicId;
    }

    public final int getPos() {

        return this.pos;
    }

    public final void setPos(int pos) {

        this.pos = pos;
    }

    @Override
    public final void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        // hashCode tells instances apart in the log even while linkmicId is still null and pos is
        // still -1.
        Logger.i(this.TAG, "onDetachedFromWindow, hashCode = " + this.hashCode() + ", linkmicId = " + this.linkmicId + ", pos = " + this.pos);
    }

}
