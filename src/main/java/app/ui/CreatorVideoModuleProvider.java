/*
 * Builds the creator-video section for the generic PdpViewModel, reading the AsyncState held by
 * favoriteHelper. The module is added whether or not a DTO exists. Its creator_video_cnt is copied
 * into BrickScope on every build: no once-only flag, no summing and no type check, unlike the Sea
 * count provider. The card's request_body string is stored on favoriteHelper.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoModuleDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

// ---------------------------------------------------------------------------
// CreatorVideoModuleProvider – Reads SeaPdpCreatorVideoModuleDTO from the
// ViewModel favoriteHelper state, builds a CreatorVideoModule VO, and syncs
// the creator_video_cnt field into BrickScope.
// ---------------------------------------------------------------------------

public final class CreatorVideoModuleProvider
        extends app.ui.BaseModule {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        PdpViewModel vm = (PdpViewModel) viewModel;
        ArrayList<Object> list = new ArrayList<Object>();

        // 1. Extract DTO from AsyncState
        AsyncState<SeaPdpCreatorVideoModuleDTO> videoState = vm.favoriteHelper.creatorVideoState;
        SeaPdpCreatorVideoModuleDTO dto = null;
        // Any state other than SuccessResult leaves dto null, and the module below is still added
        // with it.
        if (videoState instanceof SuccessResult) {
            dto = videoState.getValue();
        }
        CreatorVideoModule videoModule = new CreatorVideoModule(dto);
        list.add(videoModule);

        // 2. Sync creator_video_cnt from DTO daInfo into BrickScope
        if (dto != null) {
            Map<String, Object> daInfo = dto.daInfo;
            if (daInfo != null) {
                Object cnt = daInfo.get("creator_video_cnt");
                // Any non-null value is passed through unchanged, Double or otherwise, and is
                // merged again on each rebuild.
                if (cnt != null) {
                    vm.getBrickScope().mergeFields(
                            MapFactory.mapOf(
                                    new Pair<>("creator_video_cnt", cnt)
                            )
                    );
                }
            }
        }

        // 3. Update requestBody from GodaNode cardData
        GodaNode node = this.context;
        if (node != null) {
            GodaCardData cardData = node.cardData;
            if (cardData != null) {
                Map<String, Object> fields = cardData.fields;
                if (fields != null) {
                    // Only a String value replaces the helper's requestBody; anything else keeps
                    // the old one.
                    Object body = fields.get("request_body");
                    if (body instanceof String) {
                        String requestBody = (String) body;
                        vm.favoriteHelper.requestBody = requestBody;
                    }
                }
            }
        }

        return list;
    }
}
