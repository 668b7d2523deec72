/*
 * Handles clicks on two kinds of row, chosen by the type fixed at construction. Type 0 flips a
 * caption utterance's selection and shows it in the row's checkbox. It then scans the adapter's
 * utterances again to tell the selection callback whether all are selected and whether any are.
 * Type 1 runs only when the upload adapter is editable and has an item listener; it passes a value
 * built from the row's mask item, with the holder's adapter position, to the host's item editor.
 */
package Y;

import X.CaptionAdapter;
import X.CaptionItemViewHolder;
import X.ConfigHolder107;
import X.EditCallback2;
import X.MaskItemData;
import X.UploadItemAdapter;
import X.UploadItemViewHolder;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;

public class ACListenerS82S0300000_8 implements View.OnClickListener {
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    public ACListenerS82S0300000_8(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CaptionUtterance captionUtterance = (CaptionUtterance) this.first;
                // The flipped value is written to the model first, so the scans below already see
                // it.
                boolean selected = captionUtterance.isSelected = !captionUtterance.isSelected;
                ((CaptionItemViewHolder) this.second).checkBox.setChecked(selected);
                CaptionAdapter captionAdapter = (CaptionAdapter) this.third;
                EditCallback2 editCallback2 = captionAdapter.selectionCallback;
                if (editCallback2 != null) {
                    // Each scan stops at the first item that settles its result. With an empty
                    // list, all stays true and any stays false. With three utterances of which two
                    // are selected, the callback gets false for all and true for any.
                    boolean allSelected = true;
                    for (CaptionUtterance utterance : captionAdapter.utterances) {
                        if (!utterance.isSelected) {
                            allSelected = false;
                            break;
                        }
                    }
                    editCallback2.setAllSelected(allSelected);
                }
                EditCallback2 editCallback22 = captionAdapter.selectionCallback;
                if (editCallback22 != null) {
                    boolean anySelected = false;
                    for (CaptionUtterance utterance2 : captionAdapter.utterances) {
                        if (utterance2.isSelected) {
                            anySelected = true;
                            break;
                        }
                    }
                    editCallback22.setAnySelected(anySelected);
                }
                return;
            case 1:
                if (((UploadItemAdapter) this.first).editable) {
                    ConfigHolder107 configHolder107 = ((UploadItemAdapter) this.first).itemListener;
                    if (configHolder107 != null) {
                        // The editor gets the value that copy$default builds from the row's item,
                        // together with the position read at click time.
                        MaskItemData maskItemData = MaskItemData.copy$default((MaskItemData) this.second, false, null, null, null, 0, 511);
                        int bindingAdapterPosition = ((UploadItemViewHolder) this.third).getBindingAdapterPosition();
                        configHolder107.host.getItemEditor().update(maskItemData, bindingAdapterPosition);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
