/*
 * Sticker configuration for canvas shares. It passes share info and mention data to ShareExtraBase
 * and adds a flag for the canvas new style, which is marked to be left out of JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.MentionStruct;
import com.ss.android.ugc.aweme.sticker.data.VideoShareInfoStruct;

/**
 * 画布贴纸配置类
 */
public class CanvasStickerConfig extends ShareExtraBase {

    // 是否使用画布新风格自定义样式
    @ExcludeFromJson
    public final boolean useCanvasNewStyle;

    /**
     * Defaults to no share info, no mention and the new style turned off.
     */
    public CanvasStickerConfig() {
        this(null, null, false);
    }

    public CanvasStickerConfig(VideoShareInfoStruct videoShareInfoStruct, MentionStruct mentionStruct, boolean useCanvasNewStyle) {
        // The third argument to the base constructor is always null from this class.
        super(videoShareInfoStruct, mentionStruct, null);
        this.useCanvasNewStyle = useCanvasNewStyle;
    }

    public final boolean getUseCanVasNewStyle() {
        return this.useCanvasNewStyle;
    }
}
