/*
 * Builds the creator-video section of the Sea PDP list and writes two values back into the view
 * model. The DTO is used only when the AsyncState is a SuccessResult. It is wrapped in a
 * CreatorVideoModule that is added even when the DTO is null. Its creator_video_cnt is added to
 * the count already stored in LazyPdpData, and the creatorVideoCounted flag limits that to one
 * merge per view model. A request_body string from the node's card fields is then copied into
 * creatorVideoHelper.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoModuleDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

// ---------------------------------------------------------------------------
// CreatorVideoCountModuleProvider – Extracts SeaPdpCreatorVideoModuleDTO from
// the ViewModel, reads the creator_video_cnt from daInfo, builds a module,
// and merges the updated count into LazyPdpData once.
// ---------------------------------------------------------------------------

public final class CreatorVideoCountModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        SeaPdpViewModel vm = (SeaPdpViewModel) viewModel;
        ArrayList<Object> list = new ArrayList<Object>();

        // 1. Extract DTO from AsyncState
        AsyncState<SeaPdpCreatorVideoModuleDTO> videoState = vm.creatorVideoHelper.creatorVideoState;
        SeaPdpCreatorVideoModuleDTO dto = null;
        // Loading or failed states leave dto null, and the module below is still built with that
        // null.
        if (videoState instanceof SuccessResult) {
            dto = videoState.getValue();
        }

        // 2. Build CreatorVideoModule VO
        CreatorVideoModule videoModule = new CreatorVideoModule(dto);
        list.add(videoModule);

        // 3. Extract creator_video_cnt from DTO daInfo
        int rawCount = 0;
        if (dto != null) {
            Map<String, Object> daInfo = dto.daInfo;
            if (daInfo != null) {
                Object v = daInfo.get("creator_video_cnt");
                // Only a Double is read; any other type, an Integer included, leaves rawCount at
                // 0. The cast truncates, so 3.9 becomes 3.
                if (v instanceof Double) {
                    rawCount = (int) ((Double) v).doubleValue();
                }
            }
        }

        // 4. Merge count into LazyPdpData if not yet counted
        if (!vm.creatorVideoCounted && rawCount > 0) {
            Map<String, Object> lazyFields = vm.getLazyPdpData().getFields();
            int existing = 0;
            if (lazyFields != null) {
                // The cast needs getFields() to return a LinkedHashMap. Only an Integer value
                // counts as existing. Example: rawCount 5 and an existing Integer 2 merge a total
                // of 7.
                Object v = ((LinkedHashMap<?, ?>) lazyFields).get("creator_video_cnt");
                if (v instanceof Integer) {
                    existing = (Integer) v;
                }
            }
            int total = rawCount + existing;
            vm.getLazyPdpData().mergeFields(
                    MapFactory.mapOf(
                            new Pair<>("creator_video_cnt", total)
                    )
            );
            vm.creatorVideoCounted = true;
        }

        // 5. Update request body from GodaNode cardData
        GodaNode node = this.context;
        // Only a String request_body overwrites the helper's body; a missing or non-String value
        // leaves the previous body in place.
        if (node != null) {
            GodaCardData cardData = node.cardData;
            if (cardData != null) {
                Map<String, Object> fields = cardData.fields;
                if (fields != null) {
                    Object body = fields.get("request_body");
                    if (body instanceof String) {
                        String requestBody = (String) body;
                        vm.creatorVideoHelper.requestBody = requestBody;
                    }
                }
            }
        }

        return list;
    }
}
