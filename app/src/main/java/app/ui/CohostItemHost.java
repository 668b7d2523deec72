/*
 * Interface for an item that exposes its data channel and its root view.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface CohostItemHost {
    DataChannel getDataChannel();

    View getItemView();
}
