/*
 * Gson TypeToken subclass that captures GameDownloadResultParam as a type, so Gson can deserialize
 * into it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GameDownloadResultParam;
import com.google.gson.reflect.TypeToken;

public final class GameDownloadResultParamType extends TypeToken<GameDownloadResultParam> {
}
