/*
 * Callback that receives multi-guest skylight update messages together with an integer type code.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.MultiGuestUpdateSkylightMessage;

public interface MultiGuestListener2 {
    void onMultiGuestUpdate(int type, MultiGuestUpdateSkylightMessage multiGuestUpdateSkylightMessage);
}
