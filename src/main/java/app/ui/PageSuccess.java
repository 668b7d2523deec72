/*
 * Success result holding the MixPageData key, a MixMallPageResponse wrapping the parsed DTO, the
 * DTO itself and a ChunkType2. Beside it, PageResponse holds a raw gson response and no chunk
 * type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

// 页面拉取成功
public final class PageSuccess extends PageResult4 {

    public final MixPageData key;
    public final MixMallPageResponse<ECMixMallPageDTO> response;
    public final ECMixMallPageDTO pageDto;
    public final ChunkType2 chunkType;

    public PageSuccess(MixPageData key, MixMallPageResponse<ECMixMallPageDTO> responseDataState, ECMixMallPageDTO pageDto, ChunkType2 chunkType) {
        this.key = key;
        this.response = responseDataState;
        this.pageDto = pageDto;
        this.chunkType = chunkType;
    }
}
