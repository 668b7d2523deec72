/*
 * Registration function applied to a RegistryBuilder. It lets GreenScreenMaterial and
 * RecordStickerSegmentInfo register their own entries, then registers five more keys, each paired
 * with its value class.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.shortvideo.model.RecordStickerSegmentInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerfTagRegistrar extends LambdaBase implements Function1 {
    public PerfTagRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object registerTags) {
        RegistryBuilder r = (RegistryBuilder) registerTags;
        GreenScreenMaterial.Companion.register(r);
        RecordStickerSegmentInfo.Companion.register(r);
        // Each key is bound to the class its values must have; prop_customized_pic_cnt uses the
        // primitive int type and prop_et_groups uses a raw ArrayList.
        r.registerKey(String.class, "extra_key_ibe_info");
        r.registerKey(Integer.TYPE, "prop_customized_pic_cnt");
        r.registerKey(String.class, "prop_tab_id");
        r.registerKey(String.class, "stackable_item_list");
        r.registerKey(ArrayList.class, "prop_et_groups");
        return Unit.INSTANCE;
    }
}
