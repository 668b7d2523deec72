/*
 * Listener that receives SeiAppData payloads and also inherits the RunningCheck contract.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiAppData;

public interface SeiDataListener extends RunningCheck {
    void onSeiData(SeiAppData seiAppData); 
}
