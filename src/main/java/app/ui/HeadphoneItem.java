/*
 * LiveTip for the headphone category at priority P2, with a label read from a string resource and
 * a close icon. All of these values are fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class HeadphoneItem extends LiveTip {

    public final PriorityType priority;
    public final TipCategory audioType;
    public final CharSequence label;

    public HeadphoneItem() {
        this.priority = PriorityType.PRIORITY_TYPE_P2;
        this.audioType = TipCategory.HEADPHONE;
        this.label = DisplayUtils3.getStringResource(R.string.pjz);
        // icon is inherited from LiveTip and is set here to a CLOSE icon slot.
        this.icon = new CloseIconSlotF();
    }

    @Override
    public PriorityType getPriority() {
        return this.priority;
    }

    @Override
    public CharSequence getLabel() {
        return this.label;
    }

    @Override
    public TipCategory getAudioType() {
        return this.audioType;
    }
}
