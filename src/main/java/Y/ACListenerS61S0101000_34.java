/*
 * Click listener whose type code picks the action at the stored position: type 0 selects a chart
 * tab, type 1 plays an item, and other types ignore the click.
 */
package Y;

import X.MusicVideoViewHolder;
import X.SelectionState3;

import android.view.View;

public class ACListenerS61S0101000_34 implements View.OnClickListener {
    public final int type;
    public Object target;
    public int position;

    /**
     * Arguments arrive as target, position, type.
     */
    public ACListenerS61S0101000_34(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((SelectionState3) this.target).selectChartTab(this.position);
                return;
            case 1:
                ((MusicVideoViewHolder) this.target).playItem(this.position);
                return;
            default:
                return;
        }
    }
}
