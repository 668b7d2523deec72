/*
 * Accessor contract for one SEI payload: its app data and DSL, key list, owner, session, type,
 * timestamp and version, plus string-keyed maps of positions, SeiVoiceInfo entries and nested
 * string extras.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiDsl;

import java.util.List;
import java.util.Map;

public interface LinkMicSeiData {
	SeiAppData getAppData();

	SeiDsl getDsl();

	List<String> getKeys();

	String getOwnerId();

	Map<String, Integer> getPositionMap();

	String getSeiType();

	String getSessionId();

	long timestamp();

	int version();

	Map<String, SeiVoiceInfo> getVoiceInfos();

	Map<String, Map<String, String>> getExtras();
}
