/*
 * Gson type token capturing ArrayList<MsgNotifyRecord> so such generic lists can be deserialized.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public
class MsgNotifyRecordListType extends TypeToken<ArrayList<MsgNotifyRecord>> {
}
