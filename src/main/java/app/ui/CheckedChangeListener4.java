/*
 * Forwards a compound button's checked state to a handler picked by kind. Kind 0 passes it to the
 * TTS panel view model's onToggle, and kinds 1 and 2 set the FILLER and SILENT caption tags on the
 * same content component's API. Other kinds ignore the change.
 */
package app.ui;

import android.widget.CompoundButton;

public class CheckedChangeListener4 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public Object target;

    public CheckedChangeListener4(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        // Every branch passes the new checked state z through unchanged.
        switch (kind) {
            case 0:
                final CheckedChangeListener4 listener = this;
                ((TtsPanelViewModel) ((TtsPanelFragment) listener.target).getViewModel()).onToggle.invoke(z);
                return;
            case 1:
                final CheckedChangeListener4 listener2 = this;
                ((CaptionFillerWordContentComponent) listener2.target).getContentApi2().setTagChecked(CaptionTag.FILLER, z);
                return;
            case 2:
                final CheckedChangeListener4 listener3 = this;
                ((CaptionFillerWordContentComponent) listener3.target).getContentApi2().setTagChecked(CaptionTag.SILENT, z);
                return;
            default:
                return;
        }
    }
}
