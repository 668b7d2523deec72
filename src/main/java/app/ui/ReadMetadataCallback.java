/*
 * Singleton callback for read-side metadata checks, registered in BaseMetadataActivity.
 */
package app.ui;

import com.ss.android.vesdk.VEMetadataCheckCallBack;

public final class ReadMetadataCallback implements VEMetadataCheckCallBack {

    public static final ReadMetadataCallback INSTANCE = new ReadMetadataCallback();

    @Override // com.ss.android.vesdk.VEMetadataCheckCallBack
    public final void onInfoCallback(int i, String str) {
        // Only info code 0 is reported, as a READ failure; every other code is dropped.
        if (i == 0) {
            MetadataManager.handleCheckResult(MetadataOperation.READ, str);
        }
    }
}
