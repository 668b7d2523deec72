/*
 * Single-method callback that is handed a RecordOutput value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.navigation.RecordOutput;

public interface RecordOutputListener {
   void onRecordOutput(RecordOutput output);
}
