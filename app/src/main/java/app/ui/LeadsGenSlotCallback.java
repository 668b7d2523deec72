/*
 * Contract for a slot card: supported schemes, a URI check, lifecycle and view-model binding, and
 * card state and visibility updates.
 */
package app.ui;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.slot.IIconSlot;

public interface LeadsGenSlotCallback {
    String[] getSupportedSchemes();

    void bindSlot(LifecycleOwner lifecycleOwner, IIconSlot.SlotViewModel slotViewModel, Long slotId);

    boolean canHandle(Uri uri);

    void setCardState(int state);

    void updateCard(Long id, boolean visible);
}
