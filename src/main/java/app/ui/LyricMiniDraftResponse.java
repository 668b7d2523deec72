package app.ui;

import com.ss.android.ugc.gamora.editor.lyric.api.LyricMiniDraftRespData;
import com.ss.ugc.android.editor.base.network.BaseResponse;

/**
 * 迷你草稿响应
 */
public final class LyricMiniDraftResponse extends BaseResponse<LyricMiniDraftRespData> {
}
